/*
 * Hosts the login screen: the view binding is inflated from AuthActivityBinding, and initFeatures
 * puts a new LoginFragment into the authContainer view, so sign-in runs inside this activity.
 */
package com.jalnonix.main.presentation.ui.activity.auth

import android.os.Bundle
import app.ui.base.BaseBindingActivity
import app.binding.AuthActivityBinding
import com.jalnonix.main.R
import login.LoginFragment
import app.core.ui.replaceFragment

class AuthActivity : BaseBindingActivity<AuthActivityBinding>() {
    override fun createBinding(): AuthActivityBinding {
        return AuthActivityBinding.inflate(layoutInflater)
    }

    override fun initFeatures(savedInstanceState: Bundle?) {
        replaceFragment(fragment = LoginFragment.getInstance(), containerId = R.id.authContainer, true)
    }
}
