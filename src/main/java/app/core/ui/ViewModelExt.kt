/*
 * Helpers to get a ViewModel from any ViewModelStoreOwner and to place a fragment in the host
 * activity's container through its supportFragmentManager. addFragment calls requireActivity, so
 * the calling fragment must be attached.
 */
package app.core.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Scoped to the given owner. The factory is used only if one is given; otherwise the default
 * factory creates the ViewModel.
 */
fun <T : ViewModel> obtainViewModel(
    owner: ViewModelStoreOwner,
    modelClass: Class<T>,
    factory: ViewModelProvider.Factory? = null
): T = if (factory != null)
    /**
     * The factory matters only the first time modelClass is requested from this owner; after that
     * the stored instance is returned.
     */
    ViewModelProvider(owner, factory)[modelClass]
else
    ViewModelProvider(owner)[modelClass]

/**
 * Adds (or, with replace, swaps in) fragment in the activity's frameId container. An added
 * fragment goes on the back stack; clearBackStack first pops every entry, so the new fragment
 * becomes the first screen of the flow.
 */
fun Fragment.addFragment(
    fragment: Fragment,
    @IdRes frameId: Int,
    replace: Boolean = false,
    tag: String = "",
    clearBackStack: Boolean = false
) {
    val fragmentManager = requireActivity().supportFragmentManager
    // popBackStack only queues the pops, but queued operations run in order, so the pops run
    // before the transaction committed below.
    if (clearBackStack) fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    if (replace) {
        // A replace adds no back-stack entry, so Back does not restore what was in frameId.
        fragmentTransaction.replace(frameId, fragment, tag)
    } else {
        fragmentTransaction.add(frameId, fragment, tag)
        fragmentTransaction.addToBackStack(null)
    }
    // commitAllowingStateLoss does not throw after onSaveInstanceState; a transaction committed
    // then may be lost if the activity is restored.
    fragmentTransaction.commitAllowingStateLoss()
}
