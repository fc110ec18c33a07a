/*
 * Declares identity state kept in the profile: attribution data, opt-out, install time, the
 * advertising ID and whether it changed, and the attributed, linked and enabled flags.
 */
package app.profile2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.json.ObjectValue;

@AnyThread
public interface IdentityState extends StateItem
{
	void setAttributionData(@NonNull ObjectValue attributionData);

	@NonNull ObjectValue getAttributionData();

	void setOptedOut(final boolean isOptedOut);

	@Nullable String getAdvertisingId();

	void setInstallTime(final long installTimeMillis);

	void setUpdated(final boolean isAdvertisingIdChnaged);

	boolean isAttributed();

	void setAdvertisingId(@Nullable String advertisingId);

	boolean isLinked();

	boolean isEnabled();
}
