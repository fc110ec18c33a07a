/*
 * Two checks for sync code: whether an active network is connected, and whether a stored time is
 * old enough to sync again.
 */
package com.norrovio.lib.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SyncTools {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True when the stored time (epoch milliseconds as text) is missing, unreadable or older than
     * the window.
     */
    public static boolean shouldBeSynced(String lastTime, long windowMillis) {
        try {
            // With lastTime "1000", a window of 500 and now at 2000, the gap of 1000 exceeds 500,
            // giving true; a null lastTime also lands in the catch, since parseLong throws
            // NumberFormatException for null.
            return System.currentTimeMillis() - Long.parseLong(lastTime) > windowMillis;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
