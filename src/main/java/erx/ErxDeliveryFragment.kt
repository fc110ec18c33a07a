/*
 * Runs one step of an order flow. It places RefillFragment in the stepper container, shows the
 * chosen delivery method, and lets the user turn the pickup switch on or off, pick a day and a
 * time slot in bottom sheets, and go on to OrderConfirmationFragment. Day, slot and switch state
 * lives in the inherited viewModel, whose LiveData this fragment both observes and writes, while
 * storeLocatorViewModel fetches the slots. The local availableDays list holds the same day objects
 * and carries the selection flags that the sheets receive. setupViews registers the click
 * listeners before setupObservers sets the switch, so isProgrammaticChange is what keeps that
 * first toggle quiet.
 */
package erx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.jalnonix.main.R
import adherence.RefillFragment
import api.model.SliderItem
import app.binding.Step2TimeSlotsBinding
import app.booking.factory.ViewModelFactory
import app.booking.sheet.AvailableDaysSheet
import app.booking.sheet.TimeSlotSheet
import app.booking.viewmodel.BookingViewModel
import app.booking.viewmodel.FilePickerFragment
import app.common.LocaleHelper
import app.common.result.ResultState
import app.common.showOnboardingSlider
import app.core.ui.createLoadingDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.addFragment
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.core.ui.visible
import app.di3.AppComponent
import erx.OrderConfirmationFragment
import app.prefs.PrefsStore
import app.storelocator.StoreLocatorViewModel
import com.jalnonix.main.data.remote.response.AvailableDays
import javax.inject.Inject

class ErxDeliveryFragment : FilePickerFragment<Step2TimeSlotsBinding>() {

    @Inject lateinit var userManager: PrefsStore
    @Inject lateinit var factory: ViewModelFactory

    /**
     * True only while setupObservers sets the switch itself. onDeliveryToggled then skips the
     * banner slider and the slot refetch, but it still writes pickUpOnly and locationSelected.
     */
    private var isProgrammaticChange = false

    /**
     * Created on first access, so factory must already be injected by then; storeId and pickUpOnly
     * are set on it before fetchStoreTimeSlots is called.
     */
    private val storeLocatorViewModel by lazy {
        obtainViewModel(
            StoreLocatorViewModel::class.java, factory
        )
    }

    /**
     * Tied to the store locator view model's disposables; observeLoadState shows and dismisses it.
     */
    private val loadingDialog by lazy {
        createLoadingDialog(
            storeLocatorViewModel.disposables
        )
    }

    /**
     * Working copy of the offered days. addAll copies references, so setting isSelected here
     * changes the same objects held in viewModel.availableDays and passed to the sheets.
     */
    private val availableDays = ArrayList<AvailableDays>()

    /**
     * The three flags passed to RefillFragment count a null LiveData value as false. If the
     * selected method matches neither delivery type, deliveryMethodText keeps its layout text.
     */
    override fun setupViews(view: View, bundle: Bundle?) {
        replaceFragment(
            RefillFragment.newInstance(
                viewModel.loading.value == true,
                viewModel.ready.value == true,
                viewModel.completed.value == true,
                2
            ),
            R.id.erxStepperFragmentContainer,
            addToBackStack = true
        )

        updateEzPillVisibility()
        setupClickListeners()
        setupObservers()
        observeLoadState()

        // Show the details that belong to the selected delivery method
        if (viewModel.selectedMethod.value.equals(BookingViewModel.DeliveryType.HOME_DELIVERY.value)) {
            binding.deliveryMethodText.text = "${viewModel.coverage.value?.addressLabel} - ${viewModel.coverage.value?.address}"
        } else if (viewModel.selectedMethod.value.equals(BookingViewModel.DeliveryType.STORE_PICKUP.value)) {
            binding.deliveryMethodText.text = viewModel.prescriptionNumber.value.toString()
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = Step2TimeSlotsBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * The switch section shows only when otpRequired is exactly true; false or null hides it.
     */
    private fun updateEzPillVisibility() {
        if (viewModel.otpRequired.value == true) {
            binding.ezPillLayout.visible()
        } else {
            binding.ezPillLayout.gone()
        }
    }

    /**
     * These listeners are registered before setupObservers runs, so its programmatic change to the
     * switch already reaches onDeliveryToggled.
     */
    private fun setupClickListeners() {
        binding.deliveryUpdateButton.setOnClickListener(::onBackClicked)
        binding.switchEzPill.setOnCheckedChangeListener(::onDeliveryToggled)
        binding.ezPillInfo.setOnClickListener(::onBannersRequested)
        binding.textViewDay.setOnClickListener(::onDateClicked)
        binding.textViewTime.setOnClickListener(::onTimeClicked)
        binding.prevStepButton.setOnClickListener(::onCancelClicked)
        binding.nextStepButton.setOnClickListener(::onNextClicked)
    }

    /**
     * Restores the saved switch state, sets the store id, fills availableDays from the shared view
     * model or starts a fetch, then observes day and slot choices.
     */
    private fun setupObservers() {
        val value = viewModel.locationSelected.value
        if (value == true) {
            isProgrammaticChange = true
            binding.switchEzPill.isChecked = true
            storeLocatorViewModel.pickUpOnly = true
            isProgrammaticChange = false
        }
        // Set before any fetchStoreTimeSlots call in this screen, so each fetch uses this id.
        storeLocatorViewModel.storeId = viewModel.timeSlotLabel.value.toString()

        // An empty list starts a fetch. A null list takes the else branch and leaves availableDays
        // empty, so the first day or time tap fetches instead. Example: the value [d1, null, d2]
        // copies d1 and d2.
        if (viewModel.availableDays.value?.isEmpty() == true) {
            storeLocatorViewModel.fetchStoreTimeSlots()
        } else {
            availableDays.clear()
            viewModel.availableDays.value?.let { availableDays.addAll(it.filterNotNull()) }
        }

        // A new day resets the time text to "--:--", the marker that onNextClicked treats as no
        // slot chosen. It marks only the day with the same day string as selected and clears that
        // day's slot flags. If the incoming day is not flagged as selected, the chosen slot is
        // cleared too.
        viewModel.selectedDay.observe(viewLifecycleOwner) { selectedDay ->
            if (selectedDay != null) {
                binding.textViewDay.text = selectedDay.day
                binding.textViewTime.text = "--:--"
                if (!selectedDay.isSelected) {
                    viewModel.timeSlots.value = null
                }
                for (day in availableDays) {
                    if (day.day == selectedDay.day) {
                        for (timeSlot in day.time_slots) {
                            timeSlot.isSelected = false
                        }
                        day.isSelected = true
                    } else {
                        day.isSelected = false
                    }
                }
            }
        }
        // A chosen slot removes the missing-time warning set by onNextClicked and restores the
        // normal background. Within each selected day, it marks only the slot whose id matches.
        viewModel.timeSlots.observe(viewLifecycleOwner) { timeSlots ->
            if (timeSlots != null) {
                binding.selectPreferredTimeTextView.gone()
                binding.textViewTime.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_erx_shipping_method_bg))
                binding.textViewTime.text = timeSlots.name
                val daysWithSelectedTimes = availableDays.filter { it.isSelected }
                for (day in daysWithSelectedTimes) {
                    for (timeSlot in day.time_slots) {
                        timeSlot.isSelected = timeSlot.id == timeSlots.id
                    }
                }
            }
        }
    }

    private fun observeLoadState() {
        storeLocatorViewModel.storeTimeSlotsLiveDataPublic.observe(viewLifecycleOwner) { findStoreTimeSlotsResult ->
            when (findStoreTimeSlotsResult.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    // A received list always replaces availableDays, even when it is empty. Only a
                    // non-empty list is published. For example, [d1, d2] makes d1 the selected
                    // day, and the day observer then resets the time to "--:--".
                    findStoreTimeSlotsResult.value?.let {
                        availableDays.clear()
                        availableDays.addAll(it)
                        if (it.isNotEmpty()) {
                            viewModel.availableDays.value = it
                            viewModel.selectedDay.value = it[0]
                            binding.textViewDay.text = it[0].day
                        }
                    }
                }
                ResultState.Loading -> loadingDialog?.dismiss()
                else -> {}
            }
        }
    }

    /**
     * Both the update button and the previous-step button come back here.
     */
    private fun navigateBack() {
        popBackStack(false)
    }

    /**
     * Builds three banner items, each a GIF address with a title and a details string. The first
     * branch uses the banner set for the "ar" language and the other branch covers every other
     * language; both use the same string resources. showOnboardingSlider then receives them along
     * with userManager.
     */
    private fun loadSliderBanners() {
        val sliderItems = arrayListOf<SliderItem>().apply {
            clear()
            when {
                LocaleHelper.getLanguage(requireContext()) == "ar" -> {
                    val title1 = R.string.slider_1_title
                    val description1 = R.string.slider_1_details
                    val title2 = R.string.slider_2_title
                    val description2 = R.string.slider_2_details
                    val title3 = R.string.slider_3_title
                    val description3 = R.string.slider_3_details

                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFFirstBannerAr.gif", getString(title1), getString(description1)))
                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFSecondBannerAr.gif", getString(title2), getString(description2)))
                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFThirdBannerAr.gif", getString(title3), getString(description3)))
                }
                else -> {
                    val title1 = R.string.slider_1_title
                    val description1 = R.string.slider_1_details
                    val title2 = R.string.slider_2_title
                    val description2 = R.string.slider_2_details
                    val title3 = R.string.slider_3_title
                    val description3 = R.string.slider_3_details

                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFFirstBannerEn.gif", getString(title1), getString(description1)))
                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFSecondBannerEn.gif", getString(title2), getString(description2)))
                    add(SliderItem("https://www.pharmacy.example/media/wysiwyg/pages/categories/eprescription/ezpillGIFThirdBannerEn.gif", getString(title3), getString(description3)))
                }
            }
        }
        showOnboardingSlider(this, userManager, sliderItems)
    }

    /**
     * Reached both by user taps and by the programmatic set in setupObservers. pickUpOnly and
     * locationSelected always follow the switch, and a user change also refetches slots with the
     * new pickUpOnly value.
     */
    private fun onDeliveryToggled(buttonView: CompoundButton, isChecked: Boolean) {
        storeLocatorViewModel.pickUpOnly = isChecked
        viewModel.locationSelected.value = isChecked

        if (isChecked) {
            // The slider opens only when the user turns the switch on by hand and the
            // showEzPillSheet preference is set.
            if (userManager.showEzPillSheet && !isProgrammaticChange) {
                loadSliderBanners()
            }
        }
        if (!isProgrammaticChange) {
            storeLocatorViewModel.fetchStoreTimeSlots()
        }
    }

    /**
     * With no days loaded, a tap starts a fetch instead of opening the sheet. Otherwise, if no day
     * is selected yet, the first day is marked so the sheet opens with a selection.
     */
    private fun onDateClicked(view: View) {
        if (availableDays.isNullOrEmpty()) {
            storeLocatorViewModel.fetchStoreTimeSlots()
        } else {
            // This test is true exactly when some day in the list is selected.
            if (availableDays.firstOrNull { it.isSelected }?.isSelected == true) {
                AvailableDaysSheet.newInstance(availableDays).show(parentFragmentManager, null)
            } else {
                availableDays[0].isSelected = true
                AvailableDaysSheet.newInstance(availableDays).show(parentFragmentManager, null)
            }
        }
    }

    /**
     * Opens the slots of the selected day. If no day is selected, it first marks the first day and
     * that day's first slot.
     */
    private fun onTimeClicked(view: View) {
        if (availableDays.isNullOrEmpty()) {
            storeLocatorViewModel.fetchStoreTimeSlots()
        } else {
            if (availableDays.firstOrNull { it.isSelected }?.isSelected == true) {
                TimeSlotSheet.newInstance(availableDays.firstOrNull { it.isSelected }?.time_slots!!).show(parentFragmentManager, null)
            } else {
                availableDays[0].isSelected = true
                availableDays[0].time_slots[0].isSelected = true
                TimeSlotSheet.newInstance(availableDays[0].time_slots).show(parentFragmentManager, null)
            }
        }
    }

    companion object {
        fun newInstance() = ErxDeliveryFragment()
    }

    /**
     * Goes on only when the time text is no longer the "--:--" marker. Otherwise the time field
     * turns red and the time prompt appears until the slot observer hides it again.
     */
    private fun onNextClicked(view: View) {
        if (!binding.textViewTime.text.equals("--:--")) {
            addFragment(OrderConfirmationFragment.create(), R.id.fullFragmentContainer, false, tag = "<init>")
        } else {
            binding.textViewTime.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_erx_shipping_method_bg_red))
            binding.selectPreferredTimeTextView.visible()
        }
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onBannersRequested(view: View) {
        loadSliderBanners()
    }

    private fun onCancelClicked(view: View) {
        navigateBack()
    }

}
