/*
 * Callable that routes through DeepLinkRegistry and prefers the context string over the url.
 */
package com.jalnonix.main.presentation.ui.activity.main

import com.jalnonix.main.data.remote.response.DeepLinkParams
import deeplink.DeepLinkRegistry

class UrlRouteAction(
    private val context: String,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        when {
            // A non-empty context always goes to the fixed "url" callback, whatever url holds.
            context.isNotEmpty() -> {
                DeepLinkRegistry.getCallback("url")?.invoke(
                    DeepLinkParams(context)
                )
            }
            url.isNotEmpty() -> {
                DeepLinkRegistry.getCallback(url)?.invoke(
                    DeepLinkParams(url = url)
                )
            }
            else -> {
                // Both strings empty: the home callback runs; a missing callback means nothing
                // happens.
                DeepLinkRegistry.getCallback("ecomm_home")?.invoke(DeepLinkParams())
            }
        }
    }
}
