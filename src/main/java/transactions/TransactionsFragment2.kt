/*
 * Loads the member's transactions for a from/to period, keeps the whole list in items and filters
 * it locally by invoice number. The period comes from the activity-scoped PointsViewModel, which
 * the filter screen writes. A flag is consumed so that each filter choice reloads only once.
 * Results arrive through LanvelorViewModel.minorTransactionsLiveState, and the list is redrawn
 * with a new adapter on each result or search.
 */
package transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanvelorTransactionBinding
import app.binding.TransactionItemBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.visible
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.repository.LanvelorViewModel
import app.repository.TransactionItem
import app.transaction.IndividualTransactionViewHolder
import app.ui.fragment.BaseBindingFragment
import app.mellator.ClaimRequestsFragment
import com.jalnonix.main.R
import javax.inject.Inject
import transaction.filter.PointsViewModel
import transaction.filter.TransactionFilterFragment

/**
 * The member's points history: earn and burn receipts, newest first, narrowed by the period picked
 * in TransactionFilterFragment or by an invoice number typed in the search field. An earn row
 * opens TransactionsFragment with its products; the claim button opens the receipt claims.
 */
class TransactionsFragment2 : BaseBindingFragment<LanvelorTransactionBinding>(), TransactionListener {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /** Its own, so a state that the membership screen resets on leaving is not read as this list's error. */
    private val viewModel: LanvelorViewModel by lazy {
        // Scoped to this fragment, so its state is not shared with other screens.
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider, this)
    }

    /** Shared with TransactionFilterFragment through the activity. */
    private val filterViewModel: PointsViewModel by lazy {
        // Scoped to the activity, so this fragment and the filter screen see the same filter.
        obtainViewModel(PointsViewModel::class.java)
    }

    /**
     * The period starts empty and keeps the last filter while the fragment is on the back stack,
     * so a recreated view reloads the same period.
     */
    private var from = ""
    private var to = ""
    /**
     * The whole last result; searching filters this list and never reloads it.
     */
    private var items: List<TransactionItem> = emptyList()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): LanvelorTransactionBinding =
        LanvelorTransactionBinding.inflate(inflater, container, false)

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        binding.appBar.titleText.text = getString(R.string.my_transactions)
        // The family tabs and list stay hidden; only the individual list is used.
        binding.familyTabsView.gone()
        binding.familyTransactionsRv.gone()
        binding.individualTransactionsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.transactionFilterText.setOnClickListener {
            addFragmentToActivity(TransactionFilterFragment.create(), R.id.fullFragmentContainer, addToBackStack = true)
        }
        binding.claimButton.setOnClickListener {
            addFragmentToActivity(ClaimRequestsFragment.newInstance(), R.id.fullFragmentContainer, addToBackStack = true)
        }
        binding.clearSearchTextImageView.setOnClickListener {
            // Clearing the text and calling showItems restores the full list.
            binding.searchEt.setText("")
            showItems()
        }
        // The search is applied only on an editor action; returning true marks that action as
        // handled.
        binding.searchEt.setOnEditorActionListener { _, _, _ ->
            showItems()
            true
        }
        filterViewModel.points.observe(viewLifecycleOwner) { filter ->
            if (filter.isCalled) {
                // LiveData delivers its last value again to a new view, so resetting the flag
                // stops the same filter from reloading twice.
                filter.isCalled = false
                from = filter.from
                to = filter.to
                loadTransactions()
            }
        }
        // Registered before the first load so the first result is not missed.
        viewModel.minorTransactionsLiveState.observe(viewLifecycleOwner, ::acceptTransactions)
        // Each new view loads once with the current period.
        loadTransactions()
    }

    private fun loadTransactions() {
        viewModel.getTransactions(false, from, to, "")
    }

    private fun acceptTransactions(result: ResultWrapper<List<TransactionItem>>) {
        // This fragment reads the list from the Failure state and a message from the Loading
        // state; other states are ignored.
        when (result.state) {
            ResultState.Failure -> {
                // A missing list becomes empty, which shows the empty view.
                items = result.value ?: emptyList()
                showItems()
            }
            ResultState.Loading -> {
                // A message is shown only when there is no list and the fragment is still
                // attached.
                if (isAdded && result.value == null && result.message.isNotEmpty())
                    createInfoDialogForFragmentDefault(result.message)?.show()
            }
            else -> Unit
        }
    }

    /** Rows whose invoice number contains the search text; all rows when it is empty. */
    private fun showItems() {
        val key = binding.searchEt.text?.toString()?.trim().orEmpty()
        // The match is case-insensitive and on any part of the number. Example: "inv12" matches
        // "INV123" but not "INV21".
        val shown = if (key.isEmpty()) items else items.filter { it.transactionNumber.contains(key, ignoreCase = true) }
        if (shown.isEmpty()) binding.emptyView.visible() else binding.emptyView.gone()
        // A new adapter each time, so the list returns to the top after every search or load.
        binding.individualTransactionsRv.adapter = Adapter(shown)
    }

    /**
     * Called by the row view holders; the row's item is handed straight to the details fragment.
     */
    override fun onTransactionSelected(transaction: TransactionItem) {
        val details = TransactionsFragment()
        details.bindTransactionItem(transaction)
        addFragmentToActivity(details, R.id.fullFragmentContainer, addToBackStack = true)
    }

    /**
     * Rows are fixed at construction; a new list means a new adapter.
     */
    private inner class Adapter(private val rows: List<TransactionItem>) :
        RecyclerView.Adapter<IndividualTransactionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndividualTransactionViewHolder {
            val itemBinding = TransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The fragment is passed as the listener, so taps come back to onTransactionSelected.
            return IndividualTransactionViewHolder(userManager, itemBinding, this@TransactionsFragment2, itemBinding.root)
        }

        override fun onBindViewHolder(holder: IndividualTransactionViewHolder, position: Int) = holder.bind(rows[position])

        override fun getItemCount(): Int = rows.size
    }

    companion object {
        fun newInstance() = TransactionsFragment2()
    }
}
