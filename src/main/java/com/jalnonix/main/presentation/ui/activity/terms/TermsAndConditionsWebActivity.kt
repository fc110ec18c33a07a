/*
 * Shows the terms and conditions page in a WebViewFragment inside this activity. userManager is
 * injected through injectComponent, and WebUrls is built lazily from the app language and the UAE
 * flag, so it must not be read before injection. initFeatures then reads the terms URL from
 * WebUrls and puts the fragment into webViewActivityContainer.
 */
package com.jalnonix.main.presentation.ui.activity.terms

import android.os.Bundle
import app.ui.base.BaseBindingActivity
import app.binding.WebViewBinding
import com.jalnonix.main.R
import app.common.LocaleHelper
import app.di2.AppComponent
import javax.inject.Inject
import app.prefs.PrefsStore
import app.core.ui.replaceFragment
import web.WebUrls
import app.webview.WebViewFragment

class TermsAndConditionsWebActivity : BaseBindingActivity<WebViewBinding>() {
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Language and region are read once, on first access, and later changes are not picked up.
     */
    val viewModel: WebUrls by lazy { WebUrls(LocaleHelper.getLanguage(this), userManager.isUaeUser()) }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    override fun initFeatures(savedInstanceState: Bundle?) {
        val fragment = WebViewFragment.newInstance(
            viewModel.termsAndConditions,
            getString(R.string.moreTermsAndConditions)
        )

        replaceFragment(
            fragment = fragment,
            containerId = R.id.webViewActivityContainer,
            true
        )
    }
}
