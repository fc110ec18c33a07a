/* Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks); no link service here. A link is the intent's own data URI. */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() { }

    public static FirebaseDynamicLinks getInstance() { return INSTANCE; }

    /**
     * Any data URI counts as a link, whereas the real service resolves only dynamic links.
     */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        if (intent == null || intent.getData() == null) return Tasks.forResult(null);
        return Tasks.forResult(new PendingDynamicLinkData(intent.getData()));
    }
}
