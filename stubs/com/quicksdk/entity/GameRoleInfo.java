// Stand-in for the host framework's role entity: the adapter only takes it.
package com.quicksdk.entity;

public class GameRoleInfo {
}
