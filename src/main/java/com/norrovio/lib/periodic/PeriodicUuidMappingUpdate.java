/*
 * Builds the current UuidMappingProfile on the calling thread and returns if it equals the saved
 * one. Otherwise the send runs on the shared single-thread executor. The profile is saved only
 * after updateMapping reports success, so a failed send is tried again on the next call.
 */
package com.norrovio.lib.periodic;

import android.content.Context;
import android.util.Log;

import com.norrovio.lib.helper.AmExecutor;
import com.norrovio.model.UuidMappingProfile;

/**
 * Sends the device profile when it differs from the one last sent, and keeps it once sent.
 */
class PeriodicUuidMappingUpdate {

    private final BackendGatewayImpl backendGateway;

    PeriodicUuidMappingUpdate(BackendGatewayImpl backendGateway) {
        this.backendGateway = backendGateway;
    }

    void execute(final Context context) {
        final UuidMappingProfile current = new UuidMappingProfile(context);
        if (current.equals(UuidMappingProfile.read(context))) return;
        AmExecutor.Wrapper.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception is logged and ends this attempt without saving the profile.
                try {
                    if (backendGateway.updateMapping(current.toParams())) {
                        current.save(context);
                    }
                } catch (Exception e) {
                    Log.d("NorroVio", "Cannot update uuid mapping due to " + e.getMessage());
                }
            }
        });
    }
}
