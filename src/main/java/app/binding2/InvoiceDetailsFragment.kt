/*
 * Shows the details of one invoice, chosen by a transaction id stored in the fragment's arguments.
 * Dependencies arrive through injectComponent, and setupViews then derives the invoice number,
 * starts the load in the view model and observes its LiveData. Each ResultWrapper emission
 * switches the loading frame, fills the product list, totals, barcode and date, or shows an error
 * dialog. onViewsReady styles the host MainActivity's toolbar with a title and a back indicator.
 */
package app.binding2

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.FragmentInvoiceDetailsBinding
import app.di3.AppComponent
import app.invoice.InvoiceProductAdapter
import javax.inject.Inject
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.common.AppUtils.renderBarcode
import app.common.AppUtils.setCurrencyText
import app.common.AppUtils.setShortDate
import app.booking.factory.ViewModelFactory

class InvoiceDetailsFragment : BaseBindingFragment<FragmentInvoiceDetailsBinding>() {


    /**
     * Used only to pick the currency label for the total value.
     */
    @Inject
    lateinit var userManager : PrefsStore
    
    /**
     * Reads the "tID" argument written by newInstance. It is null when the fragment has no
     * arguments, and Bundle.getLong gives 0 when the key is absent.
     */
    val transactionId : Long? by lazy { arguments?.getLong("tID") }

    /**
     * Created on first access with the injected factory, so it must not be touched before
     * injectComponent has run, or the lateinit factory throws.
     */
    val viewModel : InvoiceDetailsViewModel by lazy {
        obtainViewModel(
            InvoiceDetailsViewModel::class.java,
            factory
        )
    }

    @Inject
    lateinit var factory: ViewModelFactory

    companion object {
        /**
         * The id is stored under "tID", the key transactionId reads; for example, newInstance(42)
         * leads to an invoice number of "042".
         */
        fun newInstance(transactionId : Long): InvoiceDetailsFragment {
            return InvoiceDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong("tID", transactionId)
                }
            }
        }
    }

    fun loadInvoiceDetails() {
        // the invoice number is the transaction id with a leading "0"
        viewModel.invoiceNumber = "0". plus(transactionId);
        // The view model reads invoiceNumber when it builds the request, so it is assigned before
        // the load starts.
        viewModel.loadInvoiceDetails()
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, bundle: Bundle?) {
        // The load starts before the observer is attached; LiveData hands its latest value to a
        // newly active observer, so an early result is still delivered.
        loadInvoiceDetails()
        observeInvoiceDetails()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInvoiceDetailsBinding {
        return FragmentInvoiceDetailsBinding.inflate(inflater, container, false)
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.toolbar.toolbar)
        val stateListAnim = StateListAnimator().apply {
            addState(IntArray(0), ObjectAnimator.ofFloat(this@InvoiceDetailsFragment,"elevation",8.0f))
        }
        binding.toolbar.appBar.stateListAnimator = stateListAnim
        binding.toolbar.appBar.setBackgroundColor(requireActivity().getColorCompat(com.jalnonix.main.R.color.md_white))
        binding.toolbar.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(com.jalnonix.main.R.color.mainColorPrimary))
        binding.toolbar.toolbarTitleTv.text = getString(com.jalnonix.main.R.string.transactions)
        binding.toolbar.nextWord.gone()
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(com.jalnonix.main.R.drawable.union_5)
    }

    @SuppressLint("SetTextI18n")
    fun observeInvoiceDetails() {

        // Tied to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        viewModel.invoiceDetailsLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                ResultState.Success -> {
                    binding.invoiceDetailsLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.invoiceDetailsLoadingFrame.gone()
                    // A new adapter is built on each such emission but is installed only when a
                    // receipt is present; otherwise the list keeps its previous adapter.
                    val adapter = InvoiceProductAdapter()

                    it.value?.invoiceReceipt?.let {receipt ->
                        adapter.addItems(receipt.products)
                        binding.invoiceDetailsProductsRecycler.adapter = adapter

                        binding.invoiceNumberTextViewValue.text = receipt.invoiceNumber.toString()
                        // Encodes the same string shown in the text view as a CODE_128 barcode,
                        // 400 by 100.
                        renderBarcode(binding.invoiceNumberBarcodeImage,
                            contents = receipt.invoiceNumber.toString(),
                            format = com.google.zxing.BarcodeFormat.CODE_128,
                            width = 400,
                            height = 100
                        )
                        binding.invoiceTotalPointsTextViewValue.text =receipt.totalPoints +" "+ getString(com.jalnonix.main.R.string.pointsStr)
                        // Uses the UAE currency label when isUaeUser() is true and the default
                        // label otherwise.
                        binding.invoiceTotalValueTextViewValue.setCurrencyText(
                            receipt.totalValue,
                            getString(if (userManager.isUaeUser()) com.jalnonix.main.R.string.uae_currency else com.jalnonix.main.R.string.currency)
                        )
                        binding.invoiceLocationTextViewValue.text = receipt.salesPlace
                        binding.invoiceDateTextView.setShortDate(receipt.date)
                        binding.invoiceProductsTotalQuantity.text = receipt.totalQty.toString()
                        binding.invoiceProductsTotalPrice.text = receipt.totalValue.toString()
                        binding.invoiceProductsTotalPoints.text = receipt.totalPoints
                    }

                }
                ResultState.Loading -> {
                    binding.invoiceDetailsLoadingFrame.gone()
                    // "networkError" gets the network message; "generalError" and any other
                    // message, null included, get the generic one. Nothing is shown when
                    // createConfirmDialog returns null.
                    when(it.message){
                        "generalError" -> {
                            createConfirmDialog(
                                com.jalnonix.main.R.string.error_occ
                            )?.show()
                        }
                        "networkError" -> {
                            createConfirmDialog(
                                com.jalnonix.main.R.string.network_error
                            )?.show()
                        }
                        else -> {
                            createConfirmDialog(
                                com.jalnonix.main.R.string.error_occ
                            )?.show()

                        }
                    }
                }
            }
        }
    }

}
