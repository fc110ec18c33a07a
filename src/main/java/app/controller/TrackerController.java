/*
 * Drives the tracker's job lifecycle around a persisted profile. The constructor builds the
 * managers and the fixed jobs; start loads the profile, and onProfileLoaded syncs the shared
 * controller state, registers listeners, starts the session, and kicks off init plus any queued
 * jobs. onJobCompleted chains the fixed jobs: init, then install, referrer and update, then
 * send-install, session and push token. It also advances six deques in which only the head job
 * runs, started by startNextJob once the profile is loaded and the job is due. applyResponse and
 * updatePrivacy copy the init response and profile values into storage and the permission manager.
 */
package app.controller;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.attribution.internal.InstallAttributionResponse;

import app.json.JsonObjectWrapper;
import app.json.ObjectValue;
import app.profile2.Profile;
import app.profile2.ProfileImpl;
import db.ClaimRequestsViewModel;
import db.Storage;
import db.StorageManager;
import deeplink2.ProcessDeeplinkJob;
import job.Job;
import job.JobListener;
import lifecycle.ForegroundListener;
import lifecycle.ForegroundMonitor;
import lifecycle.ForegroundState;
import log.Log;
import logging.LogManager;
import preferences.Preferences;
import preferences.PreferencesFactory;
import init.InitJobFactory;
import init.Response;
import install.InstallJobFactory;
import referrer.ReferrerJobFactory;
import update.UpdateJobFactory;
import tracking.SendInstallJobFactory;
import tracking.UpdateIdentityLinkJob;
import tracking.UpdateInstallJob;
import push.PushTokenJob;
import request.Request;
import request.RequestListener;
import request.RequestType;
import request.ScheduledInitJobFactory;
import attribution.AttributionJob;
import crash.CrashReportJob;
import crash.CrashReportJobFactory;
import attributionapi.AttributionRequest;
import deeplinkapi.DeeplinkCallback;
import changes.ChangeType;
import permission.PermissionGrant;
import permission.PermissionListener;
import permission.PermissionManager;
import permission.PermissionManagerFactory;
import permission.PermissionStatus;
import config.ConfigListener;
import modules.ModuleManager;
import modules.ModuleManagerFactory;
import session.SessionManager;
import session.SessionManagerFactory;
import queue.QueueListener;
import queue.TaskQueue;
import state.InitListener;
import util.CollectionUtils;
import util.TimestampUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AnyThread
public final class TrackerController
	implements TrackerHost,
			   JobListener,
			   QueueListener,
			   ConfigListener,
			   ForegroundListener,
			   RequestListener,
			   Listener,
			   PermissionStatusListener,
			   JsonArrayFactory,
			   InitListener,
			   LifecycleListener,
			   PermissionListener
{
	@NonNull
	public static final Log LOG = LogManager.getInstance().getLogger("Tracker", "Controller");
	
	@NonNull
	@VisibleForTesting
	public final Preferences preferences;
	
	@NonNull
	@VisibleForTesting
	public final Storage storage;
	
	@NonNull
	@VisibleForTesting
	public final ForegroundState requestManager;
	
	@NonNull
	@VisibleForTesting
	public final Profile dataManager;
	
	@NonNull
	@VisibleForTesting
	public final SessionManager sessionManager;
	
	@NonNull
	@VisibleForTesting
	public final PermissionManager permissionManager;
	
	@NonNull
	@VisibleForTesting
	public final ModuleManager moduleManager;
	
	/**
	 * Each deque holds pending jobs of one kind. Only the head is ever started, and a job leaves
	 * the deque only through advanceQueue after a successful completion.
	 */
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> attributionJobs = new ArrayDeque<>();
	
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> deeplinkJobs = new ArrayDeque<>();
	
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> eventJobs = new ArrayDeque<>();
	
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> pushJobs = new ArrayDeque<>();
	
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> installUpdateJobs = new ArrayDeque<>();
	
	@NonNull
	@VisibleForTesting
	public final ArrayDeque<Job> identityJobs = new ArrayDeque<>();
	
	/**
	 * Fixed jobs are created once in the constructor and started again as their conditions recur;
	 * onJobCompleted tells them apart by identity.
	 */
	@NonNull
	@VisibleForTesting
	public final Job initJob;
	
	@NonNull
	@VisibleForTesting
	public final Job installJob;
	
	@NonNull
	@VisibleForTesting
	public final Job referrerJob;
	
	@NonNull
	@VisibleForTesting
	public final Job updateJob;
	
	@NonNull
	@VisibleForTesting
	public final Job sendInstallJob;
	
	@NonNull
	@VisibleForTesting
	public final Job sessionJob;
	
	@NonNull
	@VisibleForTesting
	public final Job pushTokenJob;
	
	/**
	 * Started by scheduleUpdate instead of initJob when a new init is not yet due but the
	 * scheduled one is.
	 */
	@NonNull
	@VisibleForTesting
	public final Job scheduledInitJob;
	
	@NonNull
	public final ControllerConfig config;
	
	/**
	 * Sets itself as the executor's listener before building anything else. The managers are
	 * created before the jobs because every job factory takes some of them.
	 */
	public TrackerController(@NonNull final ControllerConfig config) {
		this.config = config;
		this.getExecutor().setListener(this);
		
		preferences = PreferencesFactory.getInstance();
		storage = StorageManager.getInstance();
		requestManager = ForegroundMonitor.create(this.getContext(), this.getExecutor());
		dataManager = ProfileImpl.create(this.getContext(), this.getExecutor(), config.getStartTime());
		sessionManager = SessionManagerFactory.create(dataManager, config, requestManager, storage);
		permissionManager = PermissionManagerFactory.create(this.getExecutor());
		moduleManager = ModuleManagerFactory.create(this.getContext());
		
		initJob = InitJobFactory.create(this, dataManager, config, storage, sessionManager);
		
		installJob = InstallJobFactory.create(this, dataManager, config);
		
		referrerJob = ReferrerJobFactory.create(this, dataManager, config);
		
		updateJob = UpdateJobFactory.create(this, config, storage, sessionManager);
		
		sendInstallJob = SendInstallJobFactory.create(this, dataManager, config, storage, sessionManager, preferences);
		
		sessionJob = UpdateInstallJob.create(this, dataManager, config, storage, sessionManager);
		
		pushTokenJob = PushTokenJob.create(this, dataManager, config, storage, sessionManager);
		
		scheduledInitJob = ScheduledInitJobFactory.create(this, dataManager, config, storage, sessionManager, preferences);
		
		// Common data is filled from config here; applyResponse later adds the profile and
		// response values.
		storage.getCommonData().setAttributionId(this.config.getAttributionId());
		storage.getCommonData().setPlatform(this.config.getPlatform());
		storage.getCommonData().setSdkVersion(this.config.getSdkVersion());
		storage.getCommonData().setVersionCode("18");
		storage.getCommonData().setAppGuid(this.config.getAppGuid());
		
		// Init modules
		if(this.config.getLinkConfig() != null) {
			moduleManager.setLinkConfig(this.config.getLinkConfig());
		}
		
		// The attribution and lifecycle modules receive this controller. The module list is
		// written to common data only after all six init calls.
		moduleManager.initConfigModule();
		moduleManager.initDeeplinkModule();
		moduleManager.initPushModule();
		moduleManager.initNotificationModule();
		moduleManager.initAttributionModule(this);
		moduleManager.initLifecycleModule(this);
		
		storage.getCommonData().setModules(moduleManager.getModules());
		LOG.trace("Registered Modules");
		LOG.trace(moduleManager.getModules());
	}
	
	@NonNull
	public static TrackerHost create(@NonNull final ControllerConfig config) {
		return new TrackerController(config);
	}
	
	@NonNull
	public final Context getContext() {
		return config.getContext();
	}
	
	/**
	 * Reports a crash only when the profile is loaded, storage allows InternalLogging requests,
	 * and an id can be found; if any condition is missing, the error is only logged.
	 */
	@Override
	public final void onUncaughtException(@NonNull final Thread thread,
										  @NonNull final Throwable throwable) {
		LOG.error("UncaughtException, " + thread.getName());
		LOG.error(throwable);
		
		if(!dataManager.isLoaded()) {
			return;
		}
		
		final ClaimRequestsViewModel profile = storage;
		final RequestType requestType = RequestType.InternalLogging;
		if(!profile.isRequestAllowed(requestType)) {
			// Internal logging requests are not allowed.
			return;
		}
		
		// The profile's id wins over the config's. For example, a null profile id with a config id
		// of "abc" reports under "abc", and both null skips the report.
		final String kochavaId = CollectionUtils.firstNonNull(dataManager.getMain().getKochavaId(), config.getKochavaId());
		if(kochavaId == null) {
			return;
		}
		
		final CrashReportJob crashReportJob = CrashReportJobFactory.create(
				this.getContext(),
				requestType.getAction(),
				kochavaId,
				thread,
				throwable
		);
		
		crashReportJob.setSdkVersion(config.getSdkVersion());
		crashReportJob.setLogLevel(LogManager.getInstance().getLogLevel());
		crashReportJob.submit(this.getExecutor());
	}
	
	/**
	 * Recopies the permission manager's two denylists into storage, the same step applyResponse
	 * does after changing permission profiles and flags.
	 */
	@Override
	public final synchronized void refreshPermissions() {
		storage.setPermissionDatapointDenylist(permissionManager.getDatapointDenylist());
		storage.setPermissionIdentityLinkDenylist(permissionManager.getIdentityLinkDenylist());
	}
	
	/**
	 * dataManager.load receives this controller as its listener; onProfileLoaded holds the rest of
	 * startup.
	 */
	@Override
	public final synchronized void start() {
		dataManager.load(this);
	}
	
	/**
	 * When initJob is not already running, RequestType.Init is restored from the profile's URL,
	 * rotation and date, and the values it then holds are written back, so the profile keeps
	 * whatever restore settled on. initJob.start() runs in both cases.
	 */
	@WorkerThread
	public final void startInit() {
		if(!initJob.isStarted()) {
			RequestType.Init.restore(
					dataManager.getInit().getInitUrl(),
					dataManager.getInit().getInitUrlRotation(),
					dataManager.getInit().getInitUrlDate()
			);
			dataManager.getInit().setInitUrl(RequestType.Init.getUrl());
			dataManager.getInit().setInitUrlRotation(RequestType.Init.getUrlRotation());
			dataManager.getInit().setInitUrlDate(RequestType.Init.getUrlDate());
			
			LogManager.logInfo(LOG, "A new kvinit " + (initJob.isDue() ?
					"will" :
					"will not") + " be sent");
		}
		
		initJob.start();
	}
	
	@Override
	@WorkerThread
	public final synchronized void onForegroundChanged(final boolean inForeground) {
		if(inForeground) {
			startInit();
			startQueuedJobs();
		} else {
			scheduleUpdate(true);
		}
	}
	
	@Override
	@WorkerThread
	public final synchronized void onIdentityLinkUpdated(@NonNull final ObjectValue newData) {
		ObjectValue data = dataManager.getInstall().getPendingIdentityLinks().copy();
		data.putAll(newData);
		dataManager.getInstall().setPendingIdentityLinks(data);
	}
	
	@Override
	@WorkerThread
	public final synchronized void onMetadataUpdated(@NonNull final ObjectValue newData) {
		ObjectValue data = dataManager.getMeta().getMetadata().copy();
		data.putAll(newData);
		dataManager.getMeta().setMetadata(data);
	}
	
	@Override
	@WorkerThread
	public final synchronized void onAttributionRequested(@NonNull final AttributionRequest attributionRequest) {
		Job job = AttributionJob.create(this, dataManager, config, storage, sessionManager, attributionRequest);
		attributionJobs.offer(job);
		
		startNextJob(attributionJobs);
	}
	
	@Override
	@WorkerThread
	public final synchronized void schedule(@NonNull final String rawDeeplink,
											final long tickets,
											@NonNull final DeeplinkCallback callback) {
		Job job = ProcessDeeplinkJob.create(this, dataManager, config, storage, this, rawDeeplink, tickets, callback);
		deeplinkJobs.offer(job);
		
		startNextJob(deeplinkJobs);
	}
	
	@Override
	@WorkerThread
	public final synchronized void onEnabledChanged(final boolean isEnabled) {
		Job job = UpdateInstallJob.createWithEnabled(this, dataManager, config, storage, sessionManager, isEnabled);
		installUpdateJobs.offer(job);
		
		startNextJob(installUpdateJobs);
	}
	
	@Override
	@WorkerThread
	public final synchronized void onSessionStateChanged(final boolean isStarted) {
		sessionManager.setActive(isStarted);
		this.onForegroundChanged(isStarted);
	}
	
	/**
	 * Unlike the synchronized callbacks around it, this one takes no lock. It stamps the new
	 * status with the current time and rebuilds the GDPR data through updatePrivacy.
	 */
	@Override
	public final void onPermissionChanged(@NonNull final PermissionStatus permissionStatus) {
		dataManager.getPrivacy().setPermissionStatus(permissionStatus);
		dataManager.getPrivacy().setPermissionStatusTime(TimestampUtils.now());
		
		this.updatePrivacy();
	}
	
	@Override
	public final synchronized void onPermissionsLoaded() {
		// Publishes the manager's readiness to the controller state, and only when ready starts
		// init and the queued jobs.
		final boolean ready = permissionManager.isReady();
		config.getControllerState().setReady(ready);
		
		if(ready) {
			this.startInit();
			this.startQueuedJobs();
		}
	}
	
	@Override
	@WorkerThread
	public final synchronized void onProfileLoaded() {
		// loadProfile runs before applyResponse, so storage receives the values just synced from
		// the controller state. Listeners are attached after both.
		LOG.trace("Persisted profile loaded");
		this.loadProfile();
		this.applyResponse();
		
		dataManager.getEngagement().setListener(this);
		dataManager.getSession().setListener(this);
		dataManager.getDeeplinks().setListener(this);
		dataManager.getIdentity().setListener(this);
		dataManager.getEvents().setListener(this);
		dataManager.getPush().setListener(this);
		
		permissionManager.setListener(this);
		
		requestManager.addListener(this);
		
		sessionManager.start();
		
		LogManager.logInfo(LOG, "This " + (dataManager.getMain().isFirstLaunch() ?
				"is" :
				"is not") + " the first tracker SDK launch");
		
		LogManager.logInfo(
				LOG,
				"The kochava device id is " + CollectionUtils.firstNonNull(
						dataManager.getMain().getDeviceIdOverride(),
						dataManager.getMain().getDeviceId()
				)
		);
		
		// Start first initialization.
		startInit();
		
		// Queued jobs, including those loadProfile added, are tried after init has been started.
		startQueuedJobs();
	}
	
	@Override
	@WorkerThread
	public final synchronized void onJobCompleted(@NonNull final Job job, boolean data) {
		// A failed job returns before any queue is advanced. It stays at the head of its deque,
		// and the jobs behind it wait until it is started again and succeeds.
		LOG.debug(job.getId() + " " + (data ?
				"succeeded" :
				"failed") + " at " + TimestampUtils.secondsSince(config.getStartTime()) + " seconds with a duration of " + TimestampUtils.toSecondsDecimal(job.getDurationMillis()) + " seconds");
		
		if(!data) {
			LOG.trace("Job failed, aborting");
			return;
		}
		
		// After init, install and referrer run only if they have not completed or are due again,
		// while update always runs; all three start from Runnables on the executor.
		if(job == initJob) {
			applyResponse();
			
			if(!installJob.isCompleted() || installJob.isDue()) {
				runJobAsync(installJob);
			}
			
			if(!referrerJob.isCompleted() || referrerJob.isDue()) {
				runJobAsync(referrerJob);
			}
			
			runJobAsync(updateJob);
			return;
		} else if(job == installJob || job == referrerJob || job == updateJob) {
			// Only send install when all three jobs have completed.
			if(installJob.isCompleted() && referrerJob.isCompleted() && updateJob.isCompleted()) {
				applyResponse();
				
				LogManager.logInfo(LOG,
						"The install " + (dataManager.getInstall().isInstallSent() ? "has already" : "has not yet") + " been sent");
				
				runJobAsync(sendInstallJob);
			}
			return;
		} else if(job == sendInstallJob) {
			// The attribution queue head is tried again once the install has been sent, and the
			// session job follows.
			startNextJob(attributionJobs);
			runJobAsync(sessionJob);
			return;
		} else if(job == sessionJob) {
			runJobAsync(pushTokenJob);
			return;
		}
		
		// The push token job ends the fixed chain and hands over to scheduleUpdate. The remaining
		// branches match queued jobs by class or by id string and advance their deque.
		if(job == pushTokenJob) {
			scheduleUpdate(false);
		} else if(job instanceof ProcessDeeplinkJob || job.getId().equals("JobProcessDeeplink")) {
			advanceQueue(deeplinkJobs);
		} else if(job instanceof AttributionJob || job.getId().equals("JobRetrieveInstallAttribution")) {
			advanceQueue(attributionJobs);
		} else if(job.getId().equals("JobEvent")) {
			advanceQueue(eventJobs);
		} else if(job instanceof UpdateInstallJob || job.getId().equals("JobUpdateInstall")) {
			// applyResponse runs before advancing, so storage is refreshed from the profile before
			// the next update-install job starts.
			applyResponse();
			advanceQueue(installUpdateJobs);
		} else if(job instanceof UpdateIdentityLinkJob || job.getId().equals("JobUpdateIdentityLink")) {
			advanceQueue(identityJobs);
		} else if(job.getId().equals("JobPush")) {
			advanceQueue(pushJobs);
		}
	}
	
	@Override
	@WorkerThread
	public final synchronized void onRequestChanged(@NonNull final Request request,
													@NonNull final ChangeType changeType) {
		// Only additions can trigger a scheduled init; other change types are ignored.
		if(changeType != ChangeType.Add) {
			return;
		}
		
		scheduleUpdate(false);
	}
	
	@Override
	@WorkerThread
	public final synchronized void onActivityResumed(@NonNull final Activity activity) {
	}
	
	/**
	 * Starts the job from a Runnable given to the executor rather than within the calling method.
	 */
	public final void runJobAsync(@NonNull final Job job) {
		getExecutor().runAsync(new Runnable() {
			@Override
			public final void run() {
				job.start();
			}
		});
	}
	
	@NonNull
	@WorkerThread
	public final List<RequestType> getDisabledModules(@NonNull final Response response) {
		List<RequestType> result = new ArrayList<>();
		
		if(!response.getSessions().isEnabled()) {
			result.add(RequestType.SessionBegin);
			result.add(RequestType.SessionEnd);
		}
		
		if(!response.getPush().isEnabled()) {
			result.add(RequestType.PushTokenAdd);
			result.add(RequestType.PushTokenRemove);
		}
		
		if(!response.getUpdates().isAllowed()) {
			result.add(RequestType.Update);
		}
		
		if(!response.getInternalLogging().isEnabled()) {
			result.add(RequestType.InternalLogging);
		}
		
		if(!response.getAttribution().isEnabled()) {
			result.add(RequestType.GetAttribution);
		}
		
		return result;
	}
	
	/**
	 * Precondition: the head is the job that just succeeded, since poll removes whatever is first.
	 */
	@WorkerThread
	public final void advanceQueue(@NonNull final ArrayDeque<Job> jobs) {
		jobs.poll();
		
		startNextJob(jobs);
	}
	
	@WorkerThread
	public final void startNextJob(@NonNull final ArrayDeque<Job> jobs) {
		// A head job that is not due stays in place without being started and is tried again on
		// the next startNextJob call for this deque.
		Job nextJob = jobs.peek();
		if(dataManager.isLoaded() && nextJob != null && !nextJob.isCompleted() && nextJob.isDue()) {
			nextJob.start();
		}
	}
	
	@WorkerThread
	public final void scheduleUpdate(boolean clear) {
		if(dataManager.isLoaded() && initJob.isCompleted()) {
			if(clear && scheduledInitJob.isStarted()) {
				scheduledInitJob.cancel();
			}
			
			if(!scheduledInitJob.isDue()) {
				return;
			}
			
			if(initJob.isStarted()) {
				return;
			}
			
			if(initJob.isDue()) {
				startInit();
			} else {
				scheduledInitJob.start();
			}
		}
	}
	
	@WorkerThread
	public final void startQueuedJobs() {
		// The order sets which queue's head is started first when several are due at once.
		startNextJob(deeplinkJobs);
		startNextJob(attributionJobs);
		startNextJob(installUpdateJobs);
		startNextJob(identityJobs);
		startNextJob(pushJobs);
		startNextJob(eventJobs);
	}
	
	@WorkerThread
	public final void updatePrivacy() {
		PermissionStatus permissionStatusValue = dataManager.getPrivacy().getPermissionStatus();
		long permissionStatusTimeValue = dataManager.getPrivacy().getPermissionStatusTime();
		
		boolean gdprEnabledValue = dataManager.getInit().getResponse().getPrivacy().getGdpr().isEnabled();
		boolean gdprRequiredValue = dataManager.getInit().getResponse().getPrivacy().getGdpr().isRequired();
		
		if(gdprEnabledValue) {
			ObjectValue gpdrValue = JsonObjectWrapper.empty();
			gpdrValue.addBoolean("required", gdprRequiredValue);
			if(permissionStatusValue == PermissionStatus.GRANTED) {
				gpdrValue.addLong("time", TimestampUtils.toSeconds(permissionStatusTimeValue));
			}
			storage.getCommonData().setGdpr(gpdrValue);
		} else {
			storage.getCommonData().setGdpr(null);
		}
		
		if(gdprEnabledValue && gdprRequiredValue && (permissionStatusValue == PermissionStatus.DECLINED || permissionStatusValue == PermissionStatus.NOT_ANSWERED)) {
			permissionManager.setFlag("_gdpr", true);
		} else {
			permissionManager.setFlag("_gdpr", false);
		}
	}
	
	@WorkerThread
	public final void applyResponse() {
		Response response = dataManager.getInit().getResponse();
		// The profile's id takes precedence over the config's, while the device id stored next
		// comes from getKochavaId below.
		String kochavaId = CollectionUtils.firstNonNull(
				dataManager.getMain().getKochavaId(),
				config.getKochavaId()
		);
		
		storage.getCommonData().setKochavaId(kochavaId);
		storage.getCommonData().setKochavaDeviceId(this.getKochavaId());
		storage.getCommonData().setConfigId(CollectionUtils.orDefault(response.getConfig().getId(), null));
		storage.getCommonData().setInstallState(dataManager.getInstall().getInstallState());
		storage.setDatapointDenylist(response.getPrivacy().getDatapointDenylist());
		storage.setEventNameDenylist(response.getPrivacy().getEventNameDenylist());
		List<RequestType> disabledRequests = getDisabledModules(response);
		storage.setDisabledRequests(disabledRequests);
		storage.setCustomIdAllowlist(response.getPrivacy().getCustomIdAllowlist());
		storage.setIdentityLinkDenylist(response.getPrivacy().getIdentityLinkDenylist());
		storage.getCommonData().setStartCount(dataManager.getMain().getStartCount());
		storage.getCommonData().setMetaValues(dataManager.getMeta().getValues());
		storage.getCommonData().setVolatileData(dataManager.getInstall().getVolatileData());
		storage.getCommonData().setAppData(dataManager.getInstall().getAppData());
		storage.getHostData().setCustomIds(dataManager.getInstall().getCustomIds());
		storage.getHostData().setIdentityLinks(dataManager.getInstall().getIdentityLinks());
		storage.getHostData().setPersistentData(dataManager.getInstall().getPersistentData());
		storage.getHostData().setAppLimitAdTracking(dataManager.getInstall().isAppLimitAdTracking());
		
		// Retry waits go to the shared preferences and URLs to RequestType's static setter, not to
		// storage.
		preferences.setRetryWaits(response.getNetworking().getRetryWaits());
		RequestType.setUrls(response.getNetworking().getUrls());
		
		permissionManager.setProfiles(response.getPrivacy().getPermissionProfiles());
		permissionManager.setFlag("_alat", dataManager.getInstall().isAppLimitAdTracking());
		permissionManager.setFlag("_dlat", storage.getHostData().isLimitAdTracking());
		
		storage.setPermissionDatapointDenylist(permissionManager.getDatapointDenylist());
		storage.setPermissionIdentityLinkDenylist(permissionManager.getIdentityLinkDenylist());
		
		config.getControllerState().setReady(permissionManager.isReady());
		
		updatePrivacy();
		
		storage.setReady(dataManager.getInit().isReady());
	}
	
	@WorkerThread
	public final void loadProfile() {
		OrderConfirmationViewModel deviceInfo = config.getControllerState();
		synchronized(config.getControllerState()) {
			ObjectValue state = dataManager.getInstall().getPersistentData();
			
			//deviceInfo.persistentStore - Sync.
			if(deviceInfo.getPersistentStore().isSet()) {
				state.putAll(deviceInfo.getPersistentStore().getValue());
				dataManager.getInstall().setPersistentData(state);
			}
			deviceInfo.getPersistentStore().setValue(state);
			
			//deviceInfo.persistentStore - Set host listener.
			config.getControllerState().getPersistentStore().setListener(this);
			
			boolean localEnabled = dataManager.getInstall().isAppLimitAdTracking();
			// An unset host value takes the profile's isAppLimitAdTracking value, and an equal
			// value makes setEnabled return without notifying. A differing host value queues an
			// UpdateInstallJob carrying it.
			if(!deviceInfo.isEnabledSet() || deviceInfo.isEnabled() == localEnabled) {
				deviceInfo.setEnabled(localEnabled);
			} else {
				Job job = UpdateInstallJob.createWithEnabled(this, dataManager, config, storage, sessionManager, deviceInfo.isEnabled());
				installUpdateJobs.offer(job);
			}
			
			//deviceInfo.enabled - Set host listener.
			config.getControllerState().addStateListener(this);
			
			//deviceInfo.volatileStore - Sync.
			ObjectValue syncedVolatileIdentityLinks = dataManager.getInstall().getVolatileData();
			// An identity-link job is queued for each key of the object mergeFrom returns that
			// holds a string value. The host values are then put over the profile's volatile data
			// and committed to the store.
			if(deviceInfo.getVolatileStore().isSet()) {
				ObjectValue hostVolatileIdentityLinks = deviceInfo.getVolatileStore().getValue();
				ObjectValue syncVolatileIdentityLinks = syncedVolatileIdentityLinks.mergeFrom(hostVolatileIdentityLinks);
				syncedVolatileIdentityLinks.putAll(hostVolatileIdentityLinks);
				
				for(String key : syncVolatileIdentityLinks.keys()) {
					String value = syncVolatileIdentityLinks.getString(key, null);
					if(value != null) {
						Job job = UpdateIdentityLinkJob.create(
								this,
								dataManager,
								config,
								storage,
								sessionManager,
								key,
								value
						);
						identityJobs.offer(job);
					}
				}
			}
			//deviceInfo.volatileStore - Commit.
			deviceInfo.getVolatileStore().setValue(syncedVolatileIdentityLinks);
			
			//deviceInfo.volatileStore - Set host listener.
			config.getControllerState().getVolatileStore().setListener(this);
			
			//permissionStatuses - Sync.
			for(PermissionGrant grant : deviceInfo.getPermissionGrants()) {
				// Grants and flags flow from the host state into the permission manager: each
				// grant through addGrant, each flag by its key.
				permissionManager.addGrant(grant);
			}
			
			//permissionFlags - Sync.
			for(Map.Entry<String, Boolean> permissionStatuses : deviceInfo.getPermissionFlags().entrySet()) {
				permissionManager.setFlag(permissionStatuses.getKey(), permissionStatuses.getValue());
			}
			
			config.getControllerState().addLifecycleListener(this);
			
			// The old instant-app flag is read before it is overwritten. Going from instant to
			// full with an identity present resets the install time to 0 and replaces the stored
			// attribution response.
			boolean instantSync = dataManager.getMain().isInstantApp();
			dataManager.getMain().setInstantApp(config.hasKochavaIdentity() && config.isInstantApp());
			if(config.hasKochavaIdentity() && instantSync && !config.isInstantApp()) {
				// Reset stats on transition from instant to complete
				dataManager.getInstall().setInstallTime(0);
				dataManager.getInstall().setAttributionResponse(InstallAttributionResponse.e());
			}
			
			config.getControllerState().addJobListener(this);
			
			//deviceInfo.permissionStatus - Commit.
			if(config.getControllerState().getPermissionStatus() != PermissionStatus.NOT_ANSWERED) {
				// An answered host status overrides the profile and gets the current time. The
				// profile status is then pushed back to the host, so afterwards both sides hold
				// the same status.
				dataManager.getPrivacy().setPermissionStatus(config.getControllerState().getPermissionStatus());
				dataManager.getPrivacy().setPermissionStatusTime(TimestampUtils.now());
			}
			config.getControllerState().setPermissionStatus(dataManager.getPrivacy().getPermissionStatus());
			
			//deviceInfo.permissionStatus - Set host listener.
			config.getControllerState().addPermissionListener(this);
		}
	}
	
	@Override
	@NonNull
	public final synchronized String getKochavaId() {
		// Returns the device id override when present, otherwise the profile's device id.
		// applyResponse stores this as the device id, separately from the id it stores as
		// kochavaId.
		return CollectionUtils.firstNonNull(dataManager.getMain().getDeviceIdOverride(), dataManager.getMain().getDeviceId());
	}
	
	@Override
	@NonNull
	public final TaskQueue getExecutor() {
		// Always the config's queue, the same one the constructor registered this controller on.
		return config.getExecutor();
	}
}
