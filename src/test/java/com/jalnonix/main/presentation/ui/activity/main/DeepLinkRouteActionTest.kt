/*
 * Registers a callback in the global DeepLinkRegistry, invokes a route action directly and checks
 * which callback runs and with what. The @After step clears the callbacks so that registrations
 * from one test don't fire in the next.
 */
package com.jalnonix.main.presentation.ui.activity.main

import com.jalnonix.main.data.remote.response.DeepLinkParams
import deeplink.DeepLinkRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouteActionTest {

    @After
    fun clear() = DeepLinkRegistry.callbacks.clear()

    @Test
    fun `a pushed link opens the screen its key names with the link's address`() {
        var opened: DeepLinkParams? = null
        DeepLinkRegistry.registerOrders { opened = it }
        // The key ecomm_orders selects the orders callback, which receives the link's address as
        // DeepLinkParams.url.
        DeepLinkRouteAction("https://www.shop.example/en/orders", true, "ecomm_orders").invoke()
        assertEquals("https://www.shop.example/en/orders", opened?.url)
    }

    @Test
    fun `a link with neither key nor address goes home`() {
        var home = false
        DeepLinkRegistry.registerHome { home = true }
        // With an empty key and an empty address, the action falls back to the home callback.
        UrlRouteAction("", "").invoke()
        assertTrue(home)
    }
}
