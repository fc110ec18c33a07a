/*
 * Shows a cashback freeze screen whose title is rendered from an HTML string resource. setupViews
 * wires the close and continue buttons, then records one screen-view event through the injected
 * tracker. Close pops the back stack. Continue looks up the deep-link callback registered under
 * the coupons key and invokes it, passing "do not clear stack" as the second parameter.
 */
package app.freeze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import app.binding.CashBackFreezeBinding
import app.booking.factory.ViewModelFactory
import app.core.ui.popBackStack
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.DeepLinkParams
import deeplink.DeepLinkRegistry
import javax.inject.Inject

class FreezeFragment : BaseBindingFragment<CashBackFreezeBinding>() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var analyticsManager: AnalyticsTracker

    /**
     * Tracks only while the fragment is attached (isAdded), so a call made after detachment sends
     * nothing.
     */
    private fun trackScreenView() {
       if (isAdded) {
           val event = AnalyticsEvent.ScreenViewEvent(
               screenName = "Cashback Freeze",
               screenClass = "Lanvelor"
           )
           analyticsManager.track(
               TrackingEvent(event, TrackingEventType.SCREEN_VIEW, ScreenTracker)
           )
       }
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): CashBackFreezeBinding {
        return CashBackFreezeBinding.inflate(inflater, group, false)
    }

    override fun setupViews(view: View, bundle: Bundle?) {

        // FROM_HTML_MODE_LEGACY turns the string's HTML markup into styled title text.
        binding.paydayTitle.text =
            HtmlCompat.fromHtml(getString(R.string.jalnonix_freeze_title), HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.closeImage.setOnClickListener {

            navigateBack(it)
        }

        binding.continueButton.setOnClickListener {
            openDeepLinkKeepStack(it)
        }
        trackScreenView()
    }

    private fun navigateBack(view: View){
        popBackStack(
           true
        )
    }

    private fun openDeepLinkKeepStack(view: View) {
        // If no callback is registered under the key, the ?. call skips the invocation and the
        // button has no effect.
        DeepLinkRegistry.getCallback(DeepLinkRegistry.myCouponsKey)
            ?.invoke(DeepLinkParams(null, "do not clear stack", null))
    }

    companion object {
       fun create() = FreezeFragment()
    }
}
