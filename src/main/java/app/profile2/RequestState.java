/*
 * Declares state for an outgoing request: retry count, delay and scheduling, the stored response,
 * status code, sent time, pending and cancelled flags, readiness, attempt count and timeout in
 * milliseconds.
 */
package app.profile2;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import app.response.JsonArrayFactory;

@AnyThread
public interface RequestState extends StateItem
{
	void setRetryCount(int retryCount);

	int getRetryCount();

	void setResponse(@NonNull JsonArrayFactory response);

	@NonNull JsonArrayFactory getResponse();

	boolean isRetryScheduled();

	void setRetryDelay(long retryDelay);

	void setStatusCode(int statusCode);

	void setSentTime(long time);

	void setPending(boolean isPending);

	void setCancelled(boolean isCancelled);

	boolean isReady();

	int getAttemptCount();

	long getTimeoutMillis();
}
