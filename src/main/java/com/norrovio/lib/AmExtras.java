/*
 * Wraps the Bundle given at construction and returns that same instance unchanged.
 */
package com.norrovio.lib;

import android.os.Bundle;

/**
 * The extras of a push message that opened the app.
 */
public class AmExtras {

    private final Bundle extras;

    public AmExtras(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
