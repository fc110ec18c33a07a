/* Stand-in for Huawei HMS common (com.huawei.hms.common), which Maven Central does not serve. */
package com.huawei.hms.common;

import android.app.Activity;
import android.content.IntentSender;

/** Resolution asks the user to turn location on; no system dialog exists here, so nothing opens. */
public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) { super(statusCode, message); }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException { }
}
