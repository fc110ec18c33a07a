/*
 * Declares access to the loaded profile: six persistent queues and six state objects, each getter
 * marked as returning a non-null value. Every getter may throw ProfileLoadException, so callers
 * must handle a profile that fails to load before using any queue or state.
 */
package app.profile2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.profile.internal.ProfileLoadException;

import app.component.ComponentApi;
import app.queue.Queue;

@AnyThread
public interface Profile extends ComponentApi
{
	@NonNull Queue getEventsQueue() throws ProfileLoadException;

	@NonNull IdentityState getIdentityState() throws ProfileLoadException;

	@NonNull Queue getSessionQueue() throws ProfileLoadException;

	@NonNull Queue getClicksQueue() throws ProfileLoadException;

	@NonNull Queue getTokenQueue() throws ProfileLoadException;

	@NonNull ClaimRequestsViewModel getMetadataState() throws ProfileLoadException;

	@NonNull InstallData getInstallData() throws ProfileLoadException;

	@NonNull DeviceState getDeviceState() throws ProfileLoadException;

	@NonNull Queue getIdentityLinkQueue() throws ProfileLoadException;

	@NonNull Queue getUpdatesQueue() throws ProfileLoadException;

	@NonNull RequestState getRequestState() throws ProfileLoadException;

	@NonNull ConfigState getConfigState() throws ProfileLoadException;
}
