/*
 * Base activity for view-binding screens. onCreate applies the saved language, forces light mode
 * and builds the binding. It then hands the lazily built dependency component to the subclass and
 * sets the binding root as content. onPostCreate then calls onBindingReady and initFeatures, in
 * that order. On each resume, the Firebase app instance and session ids are pushed to the
 * application and set as analytics user properties.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import app.common.LocaleHelper
import app.core.ui.logError
import app.di2.AppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalnonix.main.JalnonixApplication

@SuppressLint("Registered")
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Assigned in onCreate before injectComponent, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    /**
     * Built once per activity on first access; the !! calls throw if the application isn't
     * JalnonixApplication or has no appComponent.
     */
    private val componentLazy: Lazy<AppComponent> =
        lazy {
            (application as? JalnonixApplication)!!.appComponent!!
                .settingsComponent()
                .activity(this)
                .build()
        }

    abstract fun createBinding(): T

    abstract fun initFeatures(savedInstanceState: Bundle?)

    /**
     * First read normally happens in onCreate through injectComponent, which is when the component
     * gets built.
     */
    val component: AppComponent get() = componentLazy.value
    open fun injectComponent(component: AppComponent) {}
    open fun onBindingReady() {}

    // Take the base resources configuration but keep the requested uiMode.
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applyLanguage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that views inflated during creation already use the chosen
        // language.
        LocaleHelper.applyLanguage(this)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // createBinding runs before injectComponent and setContentView, so the binding already
        // exists when injection runs.
        binding = createBinding()
        injectComponent(component)
        setContentView(binding.root)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onBindingReady()
        initFeatures(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The id arrives asynchronously. It is stored on the application only when that is a
        // JalnonixApplication, and failures are just logged.
        FirebaseAnalytics.getInstance(this).appInstanceId.addOnSuccessListener { id ->
            (applicationContext as? JalnonixApplication)?.setAppInstanceId(id)
            FirebaseAnalytics.getInstance(this).setUserProperty("fire_app_instance_id", id)
        }.addOnFailureListener { it.logError() }

        FirebaseAnalytics.getInstance(this).sessionId.addOnSuccessListener { id ->
            (applicationContext as? JalnonixApplication)?.setSessionId(id?.toString())
            FirebaseAnalytics.getInstance(this).setUserProperty("fire_session_id", id?.toString())
        }.addOnFailureListener { it.logError() }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context at attach time makes this activity's resources use the stored
        // language from the start.
        val lang = LocaleHelper.getLanguage(newBase)
        super.attachBaseContext(LocaleHelper.wrap(newBase, lang))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation acts exactly like Back and always reports the event as handled.
        super.onBackPressed()
        return true
    }
}
