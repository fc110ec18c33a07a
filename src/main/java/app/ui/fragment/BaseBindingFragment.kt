package app.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import app.core.ui.getColorCompat
import app.core.ui.hideKeyboard
import app.di3.AppComponent

import com.jalnonix.main.JalnonixApplication
import com.jalnonix.main.R

import timber.log.Timber

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
    var fragmentActivity: FragmentActivity? = null
        private set
    lateinit var binding: T

    /**
     * Ensure that a ViewBinding is returned here; it is stored in [binding] and can't be null
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun setupViews(view: View, savedInstanceState: Bundle?)
    val component: AppComponent by lazy {
        // Throws if the application is not a JalnonixApplication or has no appComponent. The
        // component is built lazily on first use, at the latest in onViewCreated.
        val component = (requireActivity().application as? JalnonixApplication)!!.appComponent!!
        val profileComponent = component.profileComponent
        profileComponent.fragment(this).build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            // Stays null until onAttach runs.
            fragmentActivity = context as FragmentActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding is stored each time the view is created. Reading binding before this
        // throws UninitializedPropertyAccessException.
        binding = inflateBinding(inflater, container)
        val view = binding.root
        // Flat Background
        view.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        // The root consumes its own taps, so they don't reach views underneath it.
        view.isClickable = true
        view.isFocusable = true
        return view
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        Timber.w("Fragment %s", this::class.simpleName)
    }

    open fun injectComponent(component: AppComponent) {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first, so onViewsReady and setupViews can use the injected members.
        injectComponent(component)
        super.onViewCreated(view, savedInstanceState)
        onViewsReady()
        // Every fragment of this base class forces portrait and pan-style keyboard handling on the
        // host activity, each time its view is created.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupViews(view, savedInstanceState)
    }

    /**
    Hook called inside [onViewCreated], after the super call and before [setupViews]
     */
    open fun onViewsReady() {}
}
