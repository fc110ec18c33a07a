/*
 * Extension helpers that let a BaseBindingFragment use its host activity for common screen tasks.
 * They check location settings through the Google or the Huawei location service and raise the
 * system resolution dialog. They place fragments in the activity's container or in the fragment's
 * own child container, start activities, read colours, show or hide the soft keyboard, show
 * toasts, obtain ViewModels and pop the activity back stack. No helper keeps state. Most call
 * requireActivity and so throw IllegalStateException unless the fragment is attached. Location
 * results come back through callbacks, or through the activity's onActivityResult once a
 * resolution has started.
 */
package app.core.ui

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.base.BaseBindingActivity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.huawei.hms.common.ResolvableApiException as HuaweiResolvableApiException
import com.huawei.hms.location.LocationServices as HuaweiLocation
import com.huawei.hms.location.LocationSettingsRequest as HuaweiLocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse as HuaweiLocationSettingsResponse
import com.huawei.hms.location.SettingsClient
import app.ui.fragment.BaseBindingFragment

/**
 * locationSettingsResponse gets the settings response. A resolvable exception opens the system
 * resolution with requestCode. Any other error, or a failure to start the resolution, gives the
 * caller no callback.
 */
fun BaseBindingFragment<*>.checkHuaweiLocationSettings(
    locationSettings: HuaweiLocationSettingsRequest,
    requestCode: Int,
    locationSettingsResponse: (response: HuaweiLocationSettingsResponse) -> Unit
) {
    // The activity is captured once, so a failure that arrives later still resolves against this
    // same activity and does not call requireActivity again.
    val activity = this.requireActivity()
    val settingsClient: SettingsClient = HuaweiLocation.getSettingsClient(activity)
    val task = settingsClient.checkLocationSettings(locationSettings)
    // The response goes straight to the caller with no runOnUiThread hop, unlike showGPSDialog.
    task.addOnSuccessListener { response -> locationSettingsResponse(response) }
    task.addOnFailureListener { e ->
        if (e is HuaweiResolvableApiException) {
            try {
                // Resolution is started from the activity, so the result arrives in the activity's
                // onActivityResult, not in this fragment's.
                e.startResolutionForResult(activity, requestCode)
            } catch (sie: IntentSender.SendIntentException) {
            }
        }
    }
}


/**
 * On failure the callback gets null first. A resolvable error then opens the system dialog for
 * requestCode. Exceptions thrown while doing this are logged.
 */
fun BaseBindingFragment<*>.showGPSDialog(
    locationSettings: LocationSettingsRequest,
    requestCode: Int,
    locationSettingsResponse: (response: LocationSettingsResponse?) -> Unit
) {
    // A new Google settings client is made from the activity on each call, so each call runs its
    // own check.
    val settingsClient = LocationServices.getSettingsClient(this.requireActivity())
    // requireActivity is read again when each listener fires, so the fragment must still be
    // attached then. The success callback is moved to the UI thread, so the caller may touch views
    // in it.
    settingsClient.checkLocationSettings(locationSettings)
        .addOnSuccessListener { response: LocationSettingsResponse? ->
            requireActivity().runOnUiThread { locationSettingsResponse.invoke(response) }
        }.addOnFailureListener { e ->
            try {
                // A null response means the check failed. A resolution dialog may still follow, so
                // null does not mean the user refused.
                locationSettingsResponse.invoke(null)
                // Only a resolvable error opens the dialog; for any other failure, the null
                // callback is the caller's only signal.
                if (e is ResolvableApiException) {
                    // This is started on the activity, so the user's choice comes back with
                    // requestCode to the activity's result handler.
                    e.startResolutionForResult(requireActivity(), requestCode)
                }
            } catch (sendEx: Exception) {
                // invoke sits inside the try, so an exception thrown by the caller's own callback
                // is also caught and logged here.
                logError(sendEx)
            }
        }
}

/**
 * Does nothing when the host activity is not a BaseBindingActivity.
 */
fun BaseBindingFragment<*>.addFragmentToActivity(
    fragment: Fragment,
    @IdRes frameId: Int,
    replace: Boolean = false,
    addToBackStack: Boolean = false,
    isAnimated: Boolean = false,
    tag: String = ""
) {

    // This reads the nullable activity property, not requireActivity, so a detached fragment fails
    // the type check and nothing is added.
    val activity = this.activity
    if (activity is BaseBindingActivity<*>)
        // The activity's replaceFragment receives frameId as containerId and isAnimated as
        // animate, so the fragment goes into the activity's container, not this fragment's.
        activity.replaceFragment(
            fragment = fragment,
            containerId = frameId,
            replace = replace,
            addToBackStack = addToBackStack,
            animate = isAnimated,
            tag = tag
        )
}

/**
 * Uses childFragmentManager, so frameId must be a container inside this fragment's own view.
 */
fun BaseBindingFragment<*>.replaceFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    replace: Boolean = false,
    addToBackStack: Boolean = false
) {
    val fragmentMgr = childFragmentManager
    val fragmentTx = fragmentMgr.beginTransaction()
    // The fade transition applies to both the replace and the add branch.
    fragmentTx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    if (replace) {
        // With replace, the back-stack entry depends on addToBackStack and the commit stays
        // asynchronous.
        if (addToBackStack)
            fragmentTx.addToBackStack(null)
        fragmentTx.replace(frameId, fragment).commit()
    } else {
        // The add branch always pushes a back-stack entry, whatever addToBackStack says, so Back
        // removes the added child.
        fragmentTx.addToBackStack(null)
        fragmentTx.add(frameId, fragment).commit()
        // executePendingTransactions runs the add at once, so the child fragment is in
        // childFragmentManager when this returns; the replace branch has no such step.
        fragmentMgr.executePendingTransactions()
    }
}

/**
 * A requestCode of -1 means a plain startActivity with no result. Nothing happens when the
 * fragment is not added, because requireActivity would throw.
 */
fun BaseBindingFragment<*>.startActivityFromFragment(
        cls: Class<*>,
        bundle: Bundle? = null,
        requestCode: Int = -1
) {
    if (this.isAdded) {
        val intent = Intent(this.requireActivity(), cls)
        // Extras are copied only when a bundle is given; with null the intent carries only the
        // target class.
        bundle?.let { intent.putExtras(it) }
        // Example: requestCode 7 calls startActivityForResult(intent, 7), so the result reaches
        // this fragment; the default -1 calls startActivity.
        if (requestCode != -1) startActivityForResult(intent, requestCode) else startActivity(intent)
    }
}



/**
 * Resolves the colour against the activity context, so the activity theme applies to themed colour
 * resources.
 */
fun BaseBindingFragment<*>.getColorFromRes(@ColorRes color: Int): Int {
    // Because of requireActivity, this throws if the fragment is detached.
    return ContextCompat.getColor(requireActivity(), color)
}

fun BaseBindingFragment<*>.toggleKeyboard() {
    val imm: InputMethodManager = this.requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggles the keyboard: shows it if hidden, hides it if shown. Calling it twice undoes the
    // first call.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}


fun BaseBindingFragment<*>.hideKeyboard() {
    // With no focused view there is no window token to hide the keyboard from, so nothing happens.
    val currentFocusedView = this.requireActivity().currentFocus
    if (currentFocusedView != null) {
        // The input method manager is fetched only when there is a focused view whose token can be
        // used.
        val inputMethodManager = this.requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Flag 0 asks for the keyboard to be hidden no matter how it was shown.
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken,
                0
        )
    }
}

fun BaseBindingFragment<*>.showToast(msg: String?) {
        // A null message, or a fragment already detached from its activity, shows no toast.
        val ctx = this.activity ?: return
        msg?.let { Toast.makeText(ctx, it, Toast.LENGTH_SHORT).show() }
}

/**
 * Scoped to this fragment. The factory is used only if one is given; otherwise the default factory
 * creates the ViewModel.
 */
inline fun<reified T:ViewModel> Fragment.obtainViewModel(
        modelClass: Class<T>,
        factory: ViewModelProvider.Factory? = null
): T {

    // At most one of the two branches sets viewModel; ViewModelProvider.get never returns null, so
    // the final !! always holds.
    var viewModel: T? = null
    factory?.let {
        // The factory is used only if this fragment's store has no instance of modelClass yet; a
        // stored instance is returned unchanged.
        viewModel = ViewModelProvider(this,it).get(modelClass)
    }
    // This is reached only when factory is null, so the default factory builds the ViewModel.
    if(viewModel == null){
        viewModel = ViewModelProvider(this).get(modelClass)
    }
    return viewModel!!
}

/**
 * Scoped to owner or, by default, the activity, so fragments in one activity share one instance
 * per class. Only the first call for a class uses its factory; later calls return the cached
 * instance.
 */
inline fun<reified T:ViewModel> BaseBindingFragment<*>.obtainViewModel(
    modelClass: Class<T>,
    factory: ViewModelProvider.Factory? = null,
    owner:ViewModelStoreOwner?=null
): T {

    var viewModel: T? = null
    factory?.let {
        // owner ?: requireActivity picks the store; passing the fragment itself as owner gives a
        // per-fragment instance instead of the shared one.
        viewModel = ViewModelProvider(owner?:requireActivity(),it).get(modelClass)
    }
    if(viewModel == null){
        viewModel = ViewModelProvider(owner?:requireActivity()).get(modelClass)
    }
    return viewModel!!
}

/**
 * Same scoping and factory rules as the BaseBindingFragment version, for bottom sheets.
 */
inline fun<reified T:ViewModel> BottomSheetDialogFragment.obtainViewModel(
    modelClass: Class<T>,
    factory: ViewModelProvider.Factory? = null,
    owner:ViewModelStoreOwner?=null
): T {

    var viewModel: T? = null
    factory?.let {
        // The store choice matches the BaseBindingFragment version: owner first, then the host
        // activity.
        viewModel = ViewModelProvider(owner?:requireActivity(),it).get(modelClass)
    }
    if(viewModel == null){
        viewModel = ViewModelProvider(owner?:requireActivity()).get(modelClass)
    }
    return viewModel!!
}

/**
 * If inclusive, popping with a null name clears the whole activity back stack; otherwise only the
 * top entry is popped. Exceptions are logged instead of thrown.
 */
fun BaseBindingFragment<*>.popBackStack(inclusive: Boolean =true){
    try {
        if(inclusive){
            // With a null name and POP_BACK_STACK_INCLUSIVE, every entry is popped; popBackStack
            // only queues the pop, which runs later on the main thread.
            requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }else requireActivity().supportFragmentManager.popBackStack()

    } catch (e: Exception) {
        // This catches, for example, the IllegalStateException that requireActivity throws when
        // the fragment is detached.
        logError(e)
    }
}

/**
 * Works on the activity's back stack and pops synchronously. If one pop fails, the error is logged
 * and the loop goes on.
 */
fun BaseBindingFragment<*>.popAllBackStack(){
    // The isAdded check guards the requireActivity call on the next line.
    if(this.isAdded){
        val fm: FragmentManager = this.requireActivity().supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            for (i in 0..fm.backStackEntryCount) {
                // popBackStackImmediate pops synchronously, so backStackEntryCount drops by one
                // with each successful pop; once the stack is empty it returns false and changes
                // nothing.
                try { fm.popBackStackImmediate()
                } catch (e: Exception) {
                    logError(e)
                }
            }
        }
    }
}
