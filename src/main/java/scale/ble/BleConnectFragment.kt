/*
 * Shows the Bluetooth step before a scale measurement and moves on to ScaleMeasureFragment once
 * the adapter is on. setupViews picks one of three paths from the "connection_state" argument and
 * the adapter state: the failure view, the off view with a state receiver, or going straight to
 * measuring. While registered, StateReceiver watches adapter changes and either navigates or
 * brings the off view back. The receiverRegistered flag pairs the registration in setupViews with
 * the single unregistration in onDestroyView.
 */
package scale.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import app.binding.WazenConnectionBinding
import app.di3.AppComponent
import com.tbruyelle.rxpermissions2.RxPermissions
import app.scale.ScaleMeasureFragment
import app.core.ui.gone
import app.core.ui.logError
import app.core.ui.popAllBackStack
import app.core.ui.popBackStack
import app.core.ui.addFragmentToActivity
import app.core.ui.requestPermissions
import app.core.ui.showPermissionSnackbar
import app.core.ui.visible
import javax.inject.Inject

class BleConnectFragment : BaseBindingFragment<WazenConnectionBinding>() {

    private val bluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Lazy, so the same receiver instance that is registered is the one later unregistered.
     */
    private val stateReceiver by lazy { StateReceiver(this) }
    /**
     * Null only when there is no arguments bundle; null takes the same branch in setupViews as
     * true.
     */
    private val connectionState by lazy { arguments?.getBoolean("connection_state") }

    private val scaleAge by lazy { arguments?.getString("wazen_scale_age") }
    private val scaleHeight by lazy { arguments?.getString("wazen_scale_height") }
    /**
     * Read elsewhere as scaleGender == true, so a null value counts as false.
     */
    private val scaleGender by lazy { arguments?.getBoolean("wazen_scale_gender") }

    @Inject
    lateinit var rxPermissions: RxPermissions

    /**
     * Main-looper handler used for the posted navigation and for the delayed return to the off
     * view.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Set only where the receiver is registered, so onDestroyView unregisters just then;
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private var receiverRegistered = false

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = WazenConnectionBinding.inflate(inflater, container, false)

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Only an explicit false shows the failure screen; true and null both go on to check the
        // adapter.
        if (connectionState == false) {
            binding.bleConnectionFailView.visible()
            binding.progress2.pauseAnimation()
            binding.bleOffView.gone()
        } else {
            if (!bluetoothAdapter.isEnabled) {
                binding.bleConnectingView.gone()
                binding.bleOffView.visible()
                binding.progress.pauseAnimation()

                // The action string is the value of BluetoothAdapter.ACTION_STATE_CHANGED, sent on
                // every adapter state transition.
                requireActivity().registerReceiver(stateReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
                receiverRegistered = true
            } else if (bluetoothAdapter.isEnabled) {
                // Posting defers the navigation until after setupViews returns, so the transaction
                // is not run while this view is still being created.
                handler.post {
                    // Removes this screen before the measure screen is added, so going back does
                    // not land here again.
                    parentFragmentManager.popBackStack()
                    addFragmentToActivity(
                        ScaleMeasureFragment.newInstance(null, false, scaleAge.toString(), scaleHeight.toString(), scaleGender == true),
                        R.id.fullFragmentContainer,
                        false,
                    )
                }
            }
        }
        bindClickListeners()
    }

    class StateReceiver(private val fragment: BleConnectFragment) : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent?,
        ) {
            // A null intent is ignored.
            intent ?: return
            when (intent.action) {
                "android.bluetooth.adapter.action.STATE_CHANGED" -> {
                    // isEnabled is true only once the adapter is fully on, so the turning-on,
                    // turning-off and off broadcasts all take the else branch.
                    if (fragment.bluetoothAdapter.isEnabled) {
                        fragment.binding.bleOffView.gone()
                        fragment.binding.bleConnectingView.gone()

                        // parentFragmentManager throws when the fragment is not attached, so
                        // navigation needs this check, while the view changes above do not.
                        if (fragment.isAdded) {
                            fragment.parentFragmentManager.popBackStack()

                            fragment.addFragmentToActivity(
                                ScaleMeasureFragment.newInstance(null, false, fragment.scaleAge.toString(), fragment.scaleHeight.toString(), fragment.scaleGender == true),
                                R.id.fullFragmentContainer,
                                false,
                            )
                        }
                    } else if (!fragment.bluetoothAdapter.isEnabled) {
                        // Each not-enabled broadcast schedules its own call, so the connecting
                        // view stays for 3000 ms before the off view returns. Example: turning on
                        // at 0 ms and fully on at 1500 ms navigates at 1500 ms, and the call
                        // queued at 0 ms still runs at 3000 ms.
                        fragment.handler.postDelayed({ showOffView() }, 3000L)
                    }
                }
                else -> Unit
            }
        }

        private fun showOffView() {
            fragment.binding.bleOffView.visible()
            fragment.binding.bleConnectingView.gone()
        }
    }

    /**
     * Asks the adapter to turn on and shows the connecting view. Navigation then comes from
     * StateReceiver when the enabled broadcast arrives.
     */
    private fun showBluetoothConnecting() {
        bluetoothAdapter.enable()

        binding.bleConnectingView.visible()

        binding.bleOffView.gone()
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        binding.turnBleButton.setOnClickListener {
            // From Android 12 (API 31), BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime
            // permissions, so both are requested first.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val permissions = arrayOf(
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                    android.Manifest.permission.BLUETOOTH_SCAN,
                )

                rxPermissions.requestPermissions(*permissions)
                    .subscribe({ granted ->
                        if (granted) {
                            showBluetoothConnecting()
                        } else {
                            view?.showPermissionSnackbar(requireContext())
                        }
                    }, { logError(it) })
            } else {
                showBluetoothConnecting()
            }
        }

        binding.cancelButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // Retry swaps this screen for a new measure attempt with the same age, height and gender.
        binding.tryAgainButton.setOnClickListener {
            parentFragmentManager.popBackStack()

            addFragmentToActivity(
                ScaleMeasureFragment.newInstance(null, false, scaleAge.toString(), scaleHeight.toString(), scaleGender == true),
                R.id.fullFragmentContainer,
                false,
            )
        }

        binding.cancelFailedViewButton.setOnClickListener {
            popBackStack()
        }
    }

    override fun onDestroyView() {
        if (receiverRegistered) {
            // Unregistered before super.onDestroyView, while requireActivity is still valid for
            // this fragment.
            requireActivity().unregisterReceiver(stateReceiver)
            receiverRegistered = false
        }
        super.onDestroyView()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        binding.exitButton.setOnClickListener {
            // Exit leaves the whole flow, not just this screen.
            popAllBackStack()
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones read by the lazy properties above; a null age or
         * height is stored as null.
         */
        fun newInstance(
            connectionState: Boolean,
            scaleWazenAge: String?,
            scaleWazenHeight: String?,
            scaleWazenGender: Boolean,
        ) = BleConnectFragment().apply {
            arguments = Bundle().apply {
                putBoolean("connection_state", connectionState)
                putString("wazen_scale_age", scaleWazenAge)
                putString("wazen_scale_height", scaleWazenHeight)
                putBoolean("wazen_scale_gender", scaleWazenGender)
            }
        }
    }
}
