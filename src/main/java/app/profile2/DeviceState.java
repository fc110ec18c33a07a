/*
 * Declares the per-device state kept in the profile: the collecting flag, settings layer and
 * bundle, device, payload and link JSON objects, session and ping timing, boot time, attribution,
 * privacy mode, link state, push registration and identity link. ProfileImpl builds its
 * implementation on the shared preference store and calls initialize on it before any getter can
 * return it.
 */
package app.profile2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AnalyticsLayer;
import app.attribution.Attribution;
import app.json.ObjectValue;
import app.link.LinkState;
import app.queue.IdentityLink;
import app.settings.SettingsBundle;
import deeplink2.DataSource;

@AnyThread
public interface DeviceState extends StateItem
{
	void setCollecting(boolean isCollecting);

	boolean isCollecting();

	boolean isInitialized();

	void setSettingsState(@NonNull AnalyticsLayer settingsState);

	@NonNull AnalyticsLayer getSettingsState();

	void setDeviceInfo(@NonNull ObjectValue deviceInfo);

	@NonNull ObjectValue getDeviceInfo();

	void setPayloadInfo(@NonNull ObjectValue payloadInfo);

	@NonNull ObjectValue getPayloadInfo();

	void setLinkInfo(@NonNull ObjectValue linkInfo);

	@NonNull ObjectValue getLinkInfo();

	void setLastPing(long time);

	void setSessionStart(long time);

	long getSessionStart();

	void setSettingsBundle(@NonNull SettingsBundle settingsBun);

	@NonNull SettingsBundle getSettingsBundle();

	long getBootTime();

	/**
	 * The attribution, link state, push registration and identity link setters accept null, and
	 * their getters are marked as able to return null, so callers must check before use.
	 */
	void setAttribution(@Nullable Attribution attribution);

	@Nullable Attribution getAttribution();

	void setPrivacyMode(boolean isOn);

	void setLinkState(@Nullable LinkState linkState);

	@Nullable LinkState getLinkState();

	void setPushRegistration(@Nullable DataSource pushDataSource);

	@Nullable DataSource getPushRegistration();

	void setIdentityLink(@Nullable IdentityLink identityLink);

	@Nullable IdentityLink getIdentityLink();

	boolean isSyncPending();

	boolean isDeviceReady();
}
