/*
 * Shows a delivery address screen driven by three LiveData streams of the store view model: the
 * selected index rebinds the continue listener, the state fills the note and address button, and
 * isEnabled resets the button label. A continue click bound with index 0 opens the store pickup
 * dialog, whose callback leaves the screen.
 */
package app.delivery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentAddressBookBinding
import app.booking.viewmodel.FilePickerFragment
import app.common.showStorePickupDialog
import app.core.ui.getColorFromRes
import app.core.ui.obtainViewModel
import app.store.StoreViewModel
import com.jalnonix.main.R

class DeliveryAddressFragment : FilePickerFragment<FragmentAddressBookBinding>() {
    private val storeViewModel: StoreViewModel by lazy { obtainViewModel(StoreViewModel::class.java) }

    /**
     * Both are read lazily from the arguments Bundle on first access, and are null when the
     * fragment was not made through newInstance or when a null value was passed.
     */
    private val funnelName: String? by lazy { arguments?.getString(ARG_FUNNEL_NAME) }
    private val deliveryMethod: String? by lazy { arguments?.getString(ARG_DELIVERY_METHOD) }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        observeData()
        bindClearButton()
        this.view?.setBackgroundColor(getColorFromRes(R.color.transparent_white))
        // Binds a first continue listener before any selectedIndex emission; each later emission
        // replaces it, so a click uses the most recent index.
        bindSelectButton(View.VISIBLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.noteEditText.setText("")
        binding.openAddressBookButton.text = getString(R.string.choose_saved_address)
    }

    private fun observeData() {
        storeViewModel.selectedIndex.observe(viewLifecycleOwner, ::setStoreId)
        // A null state is skipped; a null note keeps the note text already shown, while the button
        // text is always replaced by the address.
        storeViewModel.state.observe(viewLifecycleOwner) { address ->
            val currentAddress = address ?: return@observe
            currentAddress.note?.let { binding.noteEditText.setText(it) }
            binding.openAddressBookButton.text = currentAddress.address
        }
        // Only a true value acts: it puts back the default label, overriding an address set by the
        // state observer; false leaves the text unchanged.
        storeViewModel.isEnabled.observe(viewLifecycleOwner) { isSearched ->
            if (isSearched) {
                binding.openAddressBookButton.text = getString(R.string.choose_saved_address)
            }
        }
    }

    private fun setStoreId(selectedIndex: Int) {
        bindSelectButton(selectedIndex)
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAddressBookBinding = FragmentAddressBookBinding.inflate(inflater, container, false)

    private fun bindSelectButton(selectedIndex: Int) {
        binding.continueHomeDeliveryButton.setOnClickListener {
            onSelectClicked(selectedIndex, this, it)
        }
    }

    private fun bindClearButton() {
        binding.openAddressBookButton.setOnClickListener {
            onClearClicked(it)
        }
    }

    private fun onSelectClicked(selectedIndex: Int, fragment: DeliveryAddressFragment, it: View) {
        // Any index other than 0 makes the click do nothing; for 0 the dialog's callback pops the
        // back stack through goBack.
        if (selectedIndex == 0) {
            showStorePickupDialog(this) {
                goBack(fragment)
            }
        }
    }

    /**
     * If the fragment is no longer attached, activity is null and nothing is popped, but
     * navigateBack is still set to true.
     */
    private fun goBack(fragment: DeliveryAddressFragment) {
        fragment.activity?.supportFragmentManager
            ?.popBackStack()
        viewModel.navigateBack
            .value = true
    }

    private fun onClearClicked(it: View) {
        // Clicks are consumed without any action.
    }

    companion object Factory {
        private const val ARG_FUNNEL_NAME = "firebase_funnel_name"
        private const val ARG_DELIVERY_METHOD = "firebase_delivery_method"

        fun newInstance(funnelName: String?, deliveryMethod: String?): DeliveryAddressFragment {
            val fragment = DeliveryAddressFragment()
            val args = Bundle().apply {
                putString(ARG_FUNNEL_NAME, funnelName)
                putString(ARG_DELIVERY_METHOD, deliveryMethod)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
