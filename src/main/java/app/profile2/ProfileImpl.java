/*
 * Builds and publishes the profile. initializeProfile, meant for a worker thread, creates one
 * preference store and six queues, wraps the store in six state objects, then under this object's
 * lock assigns the fields and initializes each state. Every getter first calls awaitLoaded(5000L)
 * and then reads its field under the same lock, so a reader that gets past the wait sees the
 * fields written by initializeProfile. An instance from create has all these fields null until
 * initializeProfile has run. On a first launch, initialization ends by starting a profile update
 * request.
 */
package app.profile2;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.profile.internal.ProfileLoadException;

import app.component.BaseComponent;
import app.prefs2.PrefStore;
import app.prefs2.SharedPrefStore;
import app.queue.Queue;
import app.queue.QueueFactory;
import app.task.TaskQueue;

@AnyThread
public final class ProfileImpl extends BaseComponent implements Profile
{
	/**
	 * Start time handed to InstallDataImpl and MetadataStateImpl, and to
	 * ProfileUpdateRequest.start on a first launch.
	 */
	public final long startTimeMillis;
	@Nullable public InstallData installData;
	@Nullable public RequestState requestState;
	@Nullable public DeviceState deviceState;
	@Nullable public ConfigState configState;
	@Nullable public IdentityState identityState;
	@Nullable public ClaimRequestsViewModel metadataState;
	/**
	 * Single preference store backing all six state objects.
	 */
	@Nullable public PrefStore storage;
	@Nullable public Queue eventsQueue;
	@Nullable public Queue updatesQueue;
	@Nullable public Queue identityLinkQueue;
	@Nullable public Queue sessionQueue;
	@Nullable public Queue clicksQueue;
	@Nullable public Queue tokenQueue;

	public ProfileImpl(@NonNull final Context context,
					   @NonNull final TaskQueue taskQueue,
					   final long startTimeMillis) {
		super(context, taskQueue);
		this.startTimeMillis = startTimeMillis;
	}

	@Override
	@NonNull
	public final Queue getEventsQueue() throws ProfileLoadException {
		// Reads the field only after awaitLoaded(5000L) returns normally; a ProfileLoadException
		// from it reaches the caller. The synchronized read pairs with the locked writes in
		// initializeProfile, and every other getter follows the same pattern.
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return eventsQueue;
		}
	}

	@Override
	@NonNull
	public final IdentityState getIdentityState() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return identityState;
		}
	}

	@Override
	@NonNull
	public final Queue getSessionQueue() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return sessionQueue;
		}
	}

	@Override
	@NonNull
	public final Queue getClicksQueue() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return clicksQueue;
		}
	}

	@Override
	@NonNull
	public final Queue getTokenQueue() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return tokenQueue;
		}
	}

	@Override
	@NonNull
	public final ClaimRequestsViewModel getMetadataState() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return metadataState;
		}
	}

	@Override
	@NonNull
	public final InstallData getInstallData() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return installData;
		}
	}

	@Override
	@NonNull
	public final DeviceState getDeviceState() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return deviceState;
		}
	}

	@Override
	@NonNull
	public final Queue getIdentityLinkQueue() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return identityLinkQueue;
		}
	}

	@Override
	@NonNull
	public final Queue getUpdatesQueue() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return updatesQueue;
		}
	}

	@Override
	@NonNull
	public final RequestState getRequestState() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return requestState;
		}
	}

	@Override
	@NonNull
	public final ConfigState getConfigState() throws ProfileLoadException {
		awaitLoaded(5000L);
		synchronized (this) {
			//noinspection ConstantConditions
			return configState;
		}
	}

	@Override
	@WorkerThread
	public final void initializeProfile() {
		// All six state objects share this one store, so their reads and writes go to the same
		// preferences.
		final PrefStore createdStorage = SharedPrefStore.create(context, taskQueue, "com.kochava.tracker.tracker.profile");
		// Each of the six queues gets its own name and the same argument 100.
		final Queue createdEventQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.events_queue", 100);
		final Queue createdUpdatesQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.updates_queue", 100);
		final Queue createdIdentityQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.identitylink_queue", 100);
		final Queue createdTokenQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.token_queue", 100);
		final Queue createdSessionQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.session_queue", 100);
		final Queue createdClickQueue = QueueFactory.create(context, taskQueue, "com.kochava.tracker.tracker.profile.clicks_queue", 100);

		// The state objects are constructed and assigned outside the lock; getters still read them
		// under it, and their initialize calls run inside it.
		installData = new InstallDataImpl(createdStorage, startTimeMillis);
		requestState = new RequestStateImpl(createdStorage);
		deviceState = new DeviceStateImpl(createdStorage);
		configState = new ConfigStateImpl(createdStorage);
		identityState = new IdentityStateImpl(createdStorage);
		metadataState = new MetadataStateImpl(createdStorage, startTimeMillis);

		// Holding the lock while initializing makes a getter that has passed awaitLoaded wait
		// until every state is initialized before it can read any field.
		synchronized (this) {
			storage = createdStorage;
			eventsQueue = createdEventQueue;
			updatesQueue = createdUpdatesQueue;
			identityLinkQueue = createdIdentityQueue;
			tokenQueue = createdTokenQueue;
			sessionQueue = createdSessionQueue;
			clicksQueue = createdClickQueue;

			//noinspection ConstantConditions
			installData.initialize();
			requestState.initialize();
			deviceState.initialize();
			configState.initialize();
			identityState.initialize();
			metadataState.initialize();

			// isFirstLaunch is checked only after installData.initialize(), and
			// ProfileUpdateRequest.start receives install, device and identity states that have
			// all been initialized by this point.
			if (installData.isFirstLaunch()) {
				ProfileUpdateRequest.start(context, startTimeMillis, installData, deviceState, identityState);
			}
		}
	}

	/**
	 * Returns a new, uninitialized instance; its fields stay null until initializeProfile runs.
	 */
	@NonNull
	public static Profile create(@NonNull final Context context,
								 @NonNull final TaskQueue taskQueue,
								 final long startTimeMillis) {
		return new ProfileImpl(context, taskQueue, startTimeMillis);
	}
}
