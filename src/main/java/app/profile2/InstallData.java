/*
 * Declares install-level state: first launch and reinstall flags, app GUID, timestamps, device ID,
 * referrer, install token, session count and last open time.
 */
package app.profile2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public interface InstallData extends StateItem
{
	/**
	 * ProfileImpl reads this after initialization to decide whether to start a profile update
	 * request.
	 */
	boolean isFirstLaunch();

	void setFirstLaunch(boolean isFirstLaunch);

	boolean isReinstall();

	@NonNull String getAppGuid();

	void setAppGuid(@NonNull String appGuid);

	void setInstallTimestamp(long installTimestamp);

	void setLastSeenTime(long lastSeen);

	void setDeviceId(@NonNull String deviceId);

	@Nullable String getDeviceId();

	@Nullable String getInstallToken();

	void setReferrer(@Nullable String referrer);

	void setInstallToken(@Nullable String token);

	long getSessionCount();

	long getLastOpenTime();
}
