// Stand-in for the host framework's list of the steps where an error is collected.
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
