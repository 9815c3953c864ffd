// Stand-in for the host framework's switch-account notifier: it hears what the login one does.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier extends LoginNotifier {
}
