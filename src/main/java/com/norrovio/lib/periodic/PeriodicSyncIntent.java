package com.norrovio.lib.periodic;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.norrovio.lib.AmAppConfig;
import com.norrovio.lib.EndpointConnection;
import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.lib.helper.BatchSync;
import com.norrovio.lib.helper.PreferencesGateway;
import com.norrovio.net.Request;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Periodic alarm receiver. On first run it registers a uuid; on later runs it updates the uuid
 * mapping and queues a batch sync.
 */
@Instrumented
public class PeriodicSyncIntent extends WakefulBroadcastReceiver {

    /**
     * Static, so one lock is shared by every receiver instance in the process.
     */
    private static final ReentrantLock lock = new ReentrantLock();

    @Override
    public void onReceive(Context context, Intent originalIntent) {
        Log.d("NorroVio", "PeriodicSyncIntent");
        // tryLock drops a delivery that overlaps one in progress instead of blocking. The batch
        // sync itself runs on the executor after the unlock.
        if (lock.tryLock()) {
            try {
                processIntent(context);
            } finally {
                lock.unlock();
            }
        }
    }

    private void processIntent(Context context) {
        Log.d("NorroVio", "PeriodicSyncIntent executed");
        AmAppConfig config = new AmAppConfig(context);
        String appId = config.getApplicationId();
        String vendorId = config.getVendorId();

        PreferencesGateway prefs = new PreferencesGateway(context);
        String amUuid = prefs.getAmUuid();

        // Only null triggers registration. An empty uuid goes to the scheduled actions.
        if (amUuid == null) {
            registerUuid(context, appId, vendorId);
        } else {
            doScheduledActions(context);
        }
    }

    private void registerUuid(final Context context, final String applicationId, String vendorId) {
        Log.d("NorroVio", "PeriodicSyncIntent register uuid");
        EndpointConnection.createAndInit(context, applicationId, vendorId);
    }

    private void doScheduledActions(Context context) {
        new PeriodicUuidMappingUpdate(new BackendGatewayImpl(context)).execute(context);
        BatchSync sync = new BatchSync(context);
        AsyncTaskInstrumentation.executeOnExecutor(sync, AmExecutor.Wrapper.executor, new Request[0]);
    }

}
