/*
 * Lists the three outcomes a push message can be reported with.
 */
package com.norrovio.lib.push;

/**
 * What the user did with a push message; its name is sent as the action type.
 */
public enum PushCallback {
    DISPLAYED, ACTION_TAKEN, DISMISSED
}
