/*
 * Drives a transactions screen: setupViews loads the full receipt list, wires the search field,
 * search icon, reset icon and filter icon, and starts three observers. Searching sets
 * viewModel.invoiceNumber and sets viewModel.receipt to "receipt" before loadSearchInvoices, while
 * clearing sets "receipts" and an empty number before loadInvoices, so the view model's receipt,
 * invoiceNumber, from and to fields act as shared request state. Results of both loads rebuild a
 * fresh InvoiceAdapter and switch between the list and the empty-state view, and Loading-state
 * results show an error dialog. A range arriving on detailViewModel.points is copied into from and
 * to and triggers a reload.
 */
package transaction.filter

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.Invoice
import app.binding.FragmentTransactionBinding
import app.binding2.InvoiceDetailsFragment
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createInfoDialogForFragment
import app.core.ui.createMessageDialogForFragment
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import invoice.InvoiceAdapter
import javax.inject.Inject

/**
 * Lists the user's receipts and searches them by invoice number. A single-invoice search result
 * comes back through searchResults, and a date filter picked elsewhere comes back through
 * detailViewModel.
 */
class TransactionsFragment : BaseBindingFragment<FragmentTransactionBinding>() {



    @Inject
    lateinit var factory: ViewModelFactory
    /**
     * Created lazily with the injected factory, so its first access must come after
     * injectComponent has filled factory.
     */
    private val viewModel: InvoicesViewModel by lazy {
        obtainViewModel(InvoicesViewModel::class.java, factory, this)
    }
    /**
     * Obtained without the factory; its points stream supplies the from/to range consumed in
     * observeSyncStatus.
     */
    private val detailViewModel: PointsViewModel by lazy {
        obtainViewModel(PointsViewModel::class.java)

    }
    /**
     * Replaced by a new instance on every Failure-state result of either observer, so click
     * listeners are attached again each time; reading it before the first such result throws
     * because it is lateinit.
     */
    private lateinit var adapter: InvoiceAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransactionBinding {
        return FragmentTransactionBinding.inflate(inflater, container, false)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Starts the unfiltered list load first, then wires the controls and the three observers that
     * render the results.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        refreshReceipts()
        setupDetailsButton()
        bindSearchListeners()
        bindSubmitClick()
        observeInvoiceList()
        observeTransactionDetails()
        observeSyncStatus()

    }

    @Inject
    lateinit var userManager: PrefsStore

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.appBar.toolbar)

        val stateListAnimator = StateListAnimator().apply {
            addState(IntArray(0), ObjectAnimator.ofFloat(this@TransactionsFragment, "elevation", 8f))
        }

        binding.appBar.appBar.stateListAnimator = stateListAnimator

        binding.appBar.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                R.color.md_white
            )
        )
        binding.appBar.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary
            )
        )
        binding.appBar.toolbarTitleTv.text = getString(R.string.transactions)
        binding.appBar.nextWord.gone()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)

    }

    private fun setupDetailsButton() {
        // Opens the filter screen in the full-screen container, not the main container that
        // invoice details use.
        binding.searchCardFilterIcon.setOnClickListener {
            addFragmentToActivity(TransactionFilterFragment.create(), R.id.fullFragmentContainer, false)
        }
    }

    private fun refreshReceipts() {
        // The value "receipts" selects list mode; both search paths set "receipt" instead.
        viewModel.receipt = "receipts"
        viewModel.loadInvoices()
    }

    private fun clearSearch() {
        // Puts the shared request state back into list mode with no invoice number, reloads, and
        // hides the reset icon; from and to are not touched here.
        viewModel.receipt = "receipts"
        viewModel.invoiceNumber = ""
        viewModel.loadInvoices()
        binding.searchCardResetIcon.gone()
    }

    private fun bindSearchListeners() {
        binding.transactionDetailSearchEditText.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any non-empty text only shows the reset icon; when the text becomes empty, for
                // example after deleting the last character, the list is reloaded. Typing never
                // starts a search by itself.
                if(s.isNotEmpty()) binding.searchCardResetIcon.visible()   else clearSearch()
            }

        })
        // Only the ACTION_DOWN of Enter is consumed; returning false for every other key,
        // including Enter's ACTION_UP, lets the EditText handle it normally.
        binding.transactionDetailSearchEditText.setOnKeyListener { view, i, event ->

            if (event.action == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                viewModel.invoiceNumber = binding.transactionDetailSearchEditText.text.toString()
                viewModel.receipt = "receipt"
                // An empty field starts no search, but receipt is already "receipt" and
                // invoiceNumber empty by then; input of only spaces still searches, since only
                // isNotEmpty is checked.
                if (viewModel.invoiceNumber.isNotEmpty())viewModel.loadSearchInvoices()


                return@setOnKeyListener true
            }

            false
        }
        binding.searchCardResetIcon.setOnClickListener {
            hideKeyboard()
            binding.transactionDetailSearchEditText.setText("")
            clearSearch()
        }
    }

    private fun bindSubmitClick() {
        // Runs the same search steps as the Enter key handler, triggered by the search icon.
        binding.searchTransactionIcon.setOnClickListener {
            hideKeyboard()
            viewModel.invoiceNumber = binding.transactionDetailSearchEditText.text.toString()
            viewModel.receipt = "receipt"
            if (viewModel.invoiceNumber.isNotEmpty())viewModel.loadSearchInvoices()
        }
    }

    private fun observeInvoiceList() {
        // State mapping used here: Success only shows the loading frame, Failure renders the data,
        // and Loading hides the frame and shows an error dialog.
        viewModel.invoices.observe(viewLifecycleOwner) { resultState ->
            when (resultState.state) {
                ResultState.Success -> {
                    binding.transactionInvoicesLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.transactionInvoicesLoadingFrame.gone()


                    // A new adapter is built for each result, reading the user flag from
                    // PrefsStore at that moment, so items from earlier results are not kept.
                    adapter = InvoiceAdapter(userManager.isUaeUser())
                    adapter.setInvoiceClickListener { invoiceId ->
                        addFragmentToActivity(InvoiceDetailsFragment.newInstance(invoiceId), R.id.mainFragmentContainer, false)
                    }
                    adapter.clear()
                    // The receipts payload is the full list; its presence also empties from and
                    // to, so the next load starts with no range unless observeSyncStatus sets one
                    // again.
                    resultState.value?.receipts?.let {
                        viewModel.from = ""
                        viewModel.to = ""
                        // An empty list shows the no-invoices view in place of the list.
                        if(it.isNotEmpty()) {
                            adapter.addItems(it)
                            binding.transactionDetailInvoicesList.adapter = adapter
                            binding.transactionDetailsNoInvoices.gone()
                            binding.transactionDetailInvoicesList.visible()
                        } else{

                            binding.transactionDetailInvoicesList.gone()
                            binding.transactionDetailsNoInvoices.visible()
                        }

                    }
                    // The receipt payload is added to the same adapter; if both receipts and
                    // receipt are present, the visibility chosen by this second block wins, e.g. a
                    // non-empty receipts and an empty receipt end with the no-invoices view shown.
                    resultState.value?.receipt?.let {
                        if(it.isNotEmpty()) {
                            adapter.addItems(it)
                            binding.transactionDetailInvoicesList.adapter = adapter
                            binding.transactionDetailsNoInvoices.gone()
                            binding.transactionDetailInvoicesList.visible()
                        } else{

                            binding.transactionDetailInvoicesList.gone()
                            binding.transactionDetailsNoInvoices.visible()
                        }

                    }



                }
                ResultState.Loading -> {
                    binding.transactionInvoicesLoadingFrame.gone()
                    // Both generalError and any unrecognised message fall back to the generic
                    // error text; only networkError gets its own string.
                    if (resultState.message == "generalError") {
                        createMessageDialogForFragment(R.string.error_occ)?.show()
                    } else if (resultState.message == "networkError") {
                        createMessageDialogForFragment(R.string.network_error)?.show()
                    } else {
                        createMessageDialogForFragment(R.string.error_occ)?.show()
                    }
                }
            }
        }
    }

    private fun observeTransactionDetails() {
        // Handles the single-invoice search with the same state mapping as observeInvoiceList, but
        // the payload is one receipt wrapped in a one-item list.
        viewModel.searchResults.observe(viewLifecycleOwner) { resultState ->
            when (resultState.state) {
                ResultState.Success -> {
                    binding.transactionInvoicesLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.transactionInvoicesLoadingFrame.gone()

                    adapter = InvoiceAdapter(userManager.isUaeUser())
                    adapter.setInvoiceClickListener { invoiceId ->
                        addFragmentToActivity(InvoiceDetailsFragment.newInstance(invoiceId), R.id.mainFragmentContainer, false)
                    }
                    adapter.clear()
                    // A null receipt shows the empty-state view; unlike the list path, from and to
                    // are not reset here.
                    if (resultState.value?.receipt != null) {
                        val list: MutableList<Invoice.Receipts> = mutableListOf()
                        list.addAll(listOf(resultState.value?.receipt!!))

                        adapter.addItems(list)
                        binding.transactionDetailInvoicesList.adapter = adapter
                        binding.transactionDetailsNoInvoices.gone()
                        binding.transactionDetailInvoicesList.visible()

                    } else {

                        binding.transactionDetailInvoicesList.gone()
                        binding.transactionDetailsNoInvoices.visible()
                    }
                }
                ResultState.Loading -> {
                    binding.transactionInvoicesLoadingFrame.gone()
                    if (resultState.message == "generalError") {
                        createMessageDialogForFragment(R.string.error_occ)?.show()
                    } else if (resultState.message == "networkError") {
                        createMessageDialogForFragment(R.string.network_error)?.show()
                    } else {
                        // Unlike the list observer, an unrecognised message is shown verbatim in
                        // an info dialog.
                        createInfoDialogForFragment(resultState.message)?.show()
                    }
                }
            }
        }
    }

    private fun observeSyncStatus() {

        // isCalled acts as a one-shot flag: it is set false after handling, so a later delivery of
        // the same object does not reload again.
        detailViewModel.points.observe(viewLifecycleOwner) { filter ->

            when (filter.isCalled) {
                true -> {

                    // The range is copied before refreshReceipts, which also forces list mode with
                    // "receipts".
                    viewModel.from = filter.from
                    viewModel.to = filter.to

                    refreshReceipts()
                    filter.isCalled = false


                }
                false -> Unit

            }
        }
    }

    companion object {

        /**
         * Factory for callers in place of the constructor; it sets no arguments.
         */
        fun create(): TransactionsFragment {
            return TransactionsFragment()
        }
    }
}
