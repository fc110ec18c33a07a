/*
 * Reference-counts users of the shared DatabaseHelper, so the database stays open while any caller
 * holds a connection and closes when the last one releases it. Each openConnection must be matched
 * by one closeConnection. For example, two opens raise the count to 2; the first close leaves it
 * at 1 and open, and the second drops it to 0 and closes the helper.
 */
package com.norrovio.db;

import android.content.Context;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.concurrent.atomic.AtomicInteger;

public class DatabaseManager {
    private static DatabaseManager singleInstance;
    private static DatabaseHelper singleDatabaseHelper;
    private AtomicInteger dbCounter = new AtomicInteger(0);

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (singleInstance == null) {
            singleInstance = new DatabaseManager();
        }
        return singleInstance;
    }

    public synchronized void closeConnection() {
        try {
            dbCounter.decrementAndGet();
            if (dbCounter.get() <= 0 && singleDatabaseHelper != null) {
                singleDatabaseHelper.close();
            }
        } catch (Exception e) {
            SentryLogcatAdapter.e("NorroVio", "Couldn't close connection", e);
        }
    }

    public synchronized DatabaseHelper openConnection(Context context) {
        dbCounter.incrementAndGet();
        if (dbCounter.get() == 1) {
            singleDatabaseHelper = DatabaseHelper.getInstance(context);
        }
        return singleDatabaseHelper;
    }
}
