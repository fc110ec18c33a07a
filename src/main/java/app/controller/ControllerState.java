/*
 * Holds the state TrackerController shares with its callers: the enabled flag, permission status,
 * a readiness flag and a one-shot latch, two state stores, permission grants and flags, and four
 * listener lists. Scalar state is read and written through methods synchronized on the instance.
 * The listener lists are synchronized lists that the add methods reorder without taking that lock.
 * Changing the enabled flag or the permission status notifies the matching listeners from a
 * Runnable given to the task queue. TrackerController fills this state from its profile in
 * loadProfile and registers itself as a listener only after each value is committed.
 */
package app.controller;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import state.StateStore;
import state.StateStoreFactory;
import cache.ResponseCache;
import permission.PermissionGrant;
import permission.PermissionStatus;
import queue.TaskQueue;
import util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@AnyThread
public final class ControllerState implements OrderConfirmationViewModel {
    @NonNull
    public final List<Listener> jobListeners = Collections.synchronizedList(new ArrayList<Listener>());
    /**
     * Receive onEnabledChanged from notifyStateChanged whenever setEnabled changes the value.
     */
    @NonNull
    public final List<JsonArrayFactory> stateListeners = Collections.synchronizedList(new ArrayList<JsonArrayFactory>());
    @NonNull
    public final List<LifecycleListener> lifecycleListeners = Collections.synchronizedList(new ArrayList<LifecycleListener>());
    @NonNull
    public final List<PermissionStatusListener> permissionListeners = Collections.synchronizedList(new ArrayList<PermissionStatusListener>());
    @NonNull
    public final TaskQueue executor;
    /**
     * Plain ArrayList and HashMap, unlike the listener lists; their getters copy them under the
     * instance lock, so a returned collection never reflects later changes.
     */
    @NonNull
    public final List<PermissionGrant> permissionGrants = new ArrayList<>();
    @NonNull
    public final Map<String, Boolean> permissionFlags = new HashMap<>();
    @NonNull
    public final StateStore persistentStore;
    @NonNull
    public final StateStore volatileStore;
    @Nullable
    public ResponseCache response = null;
    /**
     * Null means never set; isEnabled reads null as false, and isEnabledSet tells the two apart.
     */
    @Nullable
    public Boolean enabled;
    @NonNull
    public PermissionStatus permissionStatus = PermissionStatus.NOT_ANSWERED;
    /**
     * Created with a count of one, so a single releaseLatch call releases it and later calls leave
     * the count at zero.
     */
    @NonNull
    public CountDownLatch readyLatch = new CountDownLatch(1);
    /**
     * Separate from the latch: setReady can go back to false, while a released latch stays
     * released.
     */
    public boolean ready = false;
    /**
     * Null until set; isStarted treats null as false.
     */
    @Nullable
    public Boolean started;

    /**
     * Both stores get the same executor, maxSize and byteLimit; started and enabled begin as null,
     * meaning unset.
     */
    public ControllerState(@NonNull final TaskQueue executor,
                           int maxSize,
                           int byteLimit) {
        this.executor = executor;
        this.started = null;
        this.enabled = null;
        this.persistentStore = StateStoreFactory.create(executor, maxSize, byteLimit);
        this.volatileStore = StateStoreFactory.create(executor, maxSize, byteLimit);
    }

    /**
     * Returns the interface type, so callers depend on OrderConfirmationViewModel rather than this
     * class.
     */
    @NonNull
    public static OrderConfirmationViewModel create(@NonNull final TaskQueue executor,
                                                    int maxSize,
                                                    int byteLimit) {
        return new ControllerState(executor, maxSize, byteLimit);
    }

    @Override
    public synchronized boolean isStarted() {
        if(started == null) {
            return false;
        } else {
            return started;
        }
    }

    @Override
    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public synchronized void releaseLatch() {
        readyLatch.countDown();
    }

    @Override
    public synchronized boolean isReady() {
        return ready;
    }

    @Override
    public synchronized boolean isLatchReleased() {
        // True once releaseLatch has run at least once.
        return readyLatch.getCount() == 0;
    }

    @Nullable
    @Override
    public synchronized ResponseCache getResponse() {
        return response;
    }

    /**
     * The first call always notifies because enabled starts null; later calls notify only on a
     * change. For example, null to true notifies, true to true returns early, and true to false
     * notifies.
     */
    @Override
    public synchronized void setEnabled(boolean enabled) {
        if(this.enabled != null && this.enabled == enabled) {
            return;
        }

        this.enabled = enabled;

        // Notify host.
        notifyStateChanged(this.enabled);
    }

    @Override
    public synchronized boolean isEnabled() {
        if(enabled == null) {
            return false;
        } else {
            return enabled;
        }
    }

    @Override
    public synchronized boolean isEnabledSet() {
        return enabled != null;
    }

    @NonNull
    @Override
    public synchronized StateStore getPersistentStore() {
        return persistentStore;
    }

    @NonNull
    @Override
    public synchronized StateStore getVolatileStore() {
        return volatileStore;
    }

    /**
     * Compared against the current status, which starts as NOT_ANSWERED, so setting NOT_ANSWERED
     * first is a no-op and notifies nobody.
     */
    @Override
    public synchronized void setPermissionStatus(@NonNull final PermissionStatus permissionStatus) {
        if(this.permissionStatus == permissionStatus) {
            return;
        }

        this.permissionStatus = permissionStatus;

        // Notify host.
        notifyPermissionChanged(permissionStatus);
    }

    @NonNull
    @Override
    public synchronized PermissionStatus getPermissionStatus() {
        return permissionStatus;
    }

    /**
     * Removing before adding keeps one entry per equal listener and moves a re-added listener to
     * the end of the notification order. The four add methods are not synchronized on the
     * instance; each list operation goes through the synchronized list instead.
     */
    @Override
    public void addPermissionListener(@NonNull final PermissionStatusListener listener) {
        permissionListeners.remove(listener);
        permissionListeners.add(listener);
    }

    @Override
    public void addStateListener(@NonNull final JsonArrayFactory listener) {
        stateListeners.remove(listener);
        stateListeners.add(listener);
    }

    @Override
    public void addLifecycleListener(@NonNull final LifecycleListener listener) {
        lifecycleListeners.remove(listener);
        lifecycleListeners.add(listener);
    }

    @Override
    public void addJobListener(@NonNull final Listener listener) {
        jobListeners.remove(listener);
        jobListeners.add(listener);
    }

    @NonNull
    @Override
    public synchronized Map<String, Boolean> getPermissionFlags() {
        return new HashMap<>(permissionFlags);
    }

    @NonNull
    @Override
    public synchronized List<PermissionGrant> getPermissionGrants() {
        return new ArrayList<>(permissionGrants);
    }

    /**
     * Reads the listeners once through CollectionUtils.copyOf and iterates that result inside the
     * Runnable, so callbacks are made from the Runnable handed to executor.runAsync instead of
     * directly in this call. With no listeners, nothing is queued.
     */
    public void notifyStateChanged(final boolean isEnabled) {
        final List<JsonArrayFactory> listeners = CollectionUtils.copyOf(stateListeners);
        if(listeners.isEmpty()) {
            return;
        }

        executor.runAsync(new Runnable() {
            @Override
            public void run() {
                for(JsonArrayFactory listener : listeners) {
                    listener.onEnabledChanged(isEnabled);
                }
            }
        });
    }

    /**
     * Same pattern as notifyStateChanged, passing the status captured at call time to every
     * permission listener.
     */
    public void notifyPermissionChanged(final PermissionStatus permissionStatus) {
        final List<PermissionStatusListener> listeners = CollectionUtils.copyOf(permissionListeners);
        if(listeners.isEmpty()) {
            return;
        }

        executor.runAsync(new Runnable() {
            @Override
            public void run() {
                for(PermissionStatusListener listener : listeners) {
                    listener.onPermissionChanged(permissionStatus);
                }
            }
        });
    }
}
