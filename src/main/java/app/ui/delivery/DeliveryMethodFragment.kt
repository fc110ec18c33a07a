/*
 * Second step of a stepped flow where the user picks home delivery or store pickup. setupViews
 * shows the step header, wires the clicks, then observes the view model's chosen method. Clicking
 * an option marks it selected and enables continue. Continue stores the choice in the view model
 * and opens the address or store-locator screen. If the view model already holds a method, the
 * observer replays a click on the matching option.
 */
package app.ui.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import adherence.RefillFragment
import app.binding.FragmentShippingMethodsBinding
import app.booking.factory.ViewModelFactory
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.core.ui.addFragment
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.di3.AppComponent
import app.store.StoreLocatorFragment
import app.prefs.PrefsStore
import com.jalnonix.main.R
import javax.inject.Inject

class DeliveryMethodFragment : FilePickerFragment<FragmentShippingMethodsBinding>() {
    @Inject
    lateinit var navigator: PrefsStore

        @Inject
        lateinit var viewModelFactoryProvider: ViewModelFactory

    companion object {
        fun create(): DeliveryMethodFragment {
            return DeliveryMethodFragment()
        }
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // The header shows step 2. Its three flags come from the view model's loading, ready and
        // completed values, and each counts as true only when the LiveData holds true, so a null
        // value gives false.
        replaceFragment(
            RefillFragment.newInstance(
                currentStep = 2,
                isRefill = viewModel.loading.value == true,
                isInsurance = viewModel.ready.value == true,
                isAdherenceRefill = viewModel.completed.value == true
            ),
            R.id.erxStepperFragmentContainer, true
        )
        // Listeners are set before the observer starts, so a click replayed by
        // observeDeliveryAction reaches a handler.
        setupClickListeners()
        observeDeliveryAction()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        FragmentShippingMethodsBinding.inflate(layoutInflater, viewGroup, false)

    private fun setupClickListeners() {
        binding.apply {
            homeDeliveryText.setOnClickListener { onHomeDeliveryClick(this, it) }
            storePickupText.setOnClickListener { onStorePickupClick(this, it) }
            prevStepButton.setOnClickListener { onCloseClick(this@DeliveryMethodFragment, it) }
            nextStepButton.setOnClickListener { onContinueClick(this, this@DeliveryMethodFragment, it) }
        }
    }

    private fun observeDeliveryAction() {
        // Observed with the view lifecycle, so it stops with the view. A value equal to neither
        // delivery type leaves both options as they are. performClick runs the handlers below,
        // which also enable the continue button.
        viewModel.selectedMethod.observe(viewLifecycleOwner) {
            if (it == BookingViewModel.DeliveryType.HOME_DELIVERY.value) binding.homeDeliveryText.performClick()
            else if (it == BookingViewModel.DeliveryType.STORE_PICKUP.value) binding.storePickupText.performClick()
        }
    }

    private fun dismissFragment() {
        popBackStack(false)
    }

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * The two options act as one choice: selecting one clears the other, and full alpha goes
     * together with enabling continue.
     */
    private fun onHomeDeliveryClick(binding: FragmentShippingMethodsBinding, v: View) {
        v.isSelected = true
        binding.storePickupText.isSelected = false
        binding.nextStepButton.isEnabled = true
        binding.nextStepButton.alpha = 1f
    }

    private fun onStorePickupClick(binding: FragmentShippingMethodsBinding, v: View) {
        v.isSelected = true
        binding.homeDeliveryText.isSelected = false
        binding.nextStepButton.isEnabled = true
        binding.nextStepButton.alpha = 1f
    }

    private fun onCloseClick(fragment: DeliveryMethodFragment, v: View) {
      fragment.  popBackStack(false)
    }

    /**
     * Only the home option's selected state is read, so any other state, including neither
     * selected, stores store pickup and opens the store locator.
     */
    private fun onContinueClick(binding: FragmentShippingMethodsBinding, fragment: Fragment, v: View) {
        if (binding.homeDeliveryText.isSelected){
            viewModel.selectMethod(BookingViewModel.DeliveryType.HOME_DELIVERY.value)
           fragment.addFragment(DeliveryAddressFragment.newFragment(), R.id.fullFragmentContainer, false, tag = "<init>")
        } else {
            viewModel.selectMethod(BookingViewModel.DeliveryType.STORE_PICKUP.value)
            fragment.addFragment(StoreLocatorFragment.newInstance("bopis"), R.id.fullFragmentContainer, false, tag = "<init>")
        }
    }
}
