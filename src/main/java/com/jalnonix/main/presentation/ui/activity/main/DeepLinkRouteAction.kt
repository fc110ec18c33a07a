/*
 * Callable that routes to a screen through DeepLinkRegistry, choosing the callback and parameters
 * from the given context and url strings.
 */
package com.jalnonix.main.presentation.ui.activity.main

import com.jalnonix.main.data.remote.response.DeepLinkParams
import deeplink.DeepLinkRegistry

class DeepLinkRouteAction(
    private val context: String,
    private val shouldUseContext: Boolean,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        when {
            // Both the callback lookup and the key use url; only the parameters carry context.
            context.isNotEmpty() && shouldUseContext -> {
                DeepLinkRegistry.getCallback(url)?.invoke(
                    DeepLinkParams(context)
                )
            }
            // Reached when context is empty or shouldUseContext is false.
            url.isNotEmpty() -> {
                DeepLinkRegistry.getCallback(url)?.invoke(
                    DeepLinkParams(url = url)
                )
            }
            else -> {
                // With nothing usable, falls back to the home callback; an unregistered key makes
                // any branch do nothing.
                DeepLinkRegistry.getCallback("ecomm_home")?.invoke(DeepLinkParams())
            }
        }
    }
}
