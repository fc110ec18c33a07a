/*
 * Shows one transaction's number, points, value, date and products. The item must be handed in
 * through bindTransactionItem before setupViews fills the text fields. setupViews then asks
 * LanvelorViewModel for product records by item id and observes the result. acceptTransactions
 * shows or dismisses the loading dialog by state, and copies each product's price and quantity
 * onto its matching hit before filling the adapter.
 */
package transactions

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.analytics3.MainViewModel2
import app.binding.FragmentTransactionDetailsBinding
import app.booking.factory.ViewModelFactory
import app.core.ui.createLoadingDialog
import app.core.ui.formatLongDate
import app.core.ui.getColorCompat
import app.core.ui.obtainViewModel
import app.core.ui.addFragmentToActivity
import app.core.ui.parseLocalDate
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.di3.AppComponent
import app.prefs.PrefsStore
import app.repository.LanvelorViewModel
import app.repository.TransactionItem
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import adapter.TransactionsAdapter
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class TransactionsFragment : BaseBindingFragment<FragmentTransactionDetailsBinding>() {

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Built on first use from the ViewModel's disposables, so touching it also creates
     * transactionsViewModel; the declared type is nullable, hence the safe calls.
     */
    private val loadingDialog: Dialog? by lazy {
        createLoadingDialog(compositeDisposable = transactionsViewModel.compositeDisposable)
    }

    private fun onMoreFaqClick(view: View) {
        // The FAQ url is null until lanvelorData holds a value; the page then opens with an empty address.
        val lanvelorUrl = appViewModel.lanvelorData.value
        addFragmentToActivity(
            fragment = WebViewFragment.newInstance(
                webUrl = lanvelorUrl?.faq.orEmpty(),
                webTitle = getString(R.string.moreFaq)
            ),
            frameId = R.id.fullFragmentContainer,
            replace = false
        )
    }

    /**
     * Must be set through bindTransactionItem before setupViews runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transactionItem: TransactionItem

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        setHasOptionsMenu(true)

        // Listeners
        binding.appbarLayout.faqImage.setOnClickListener(::onMoreFaqClick)

        binding.transactionNumberText.text = transactionItem.transactionNumber

        // A transaction worth 30 points shows as "+ 30 " followed by the points label.
        binding.pointsText.text =
            "+ " + transactionItem.points.toString() + " " + getString(R.string.pointsStr)

        // Locale.ENGLISH keeps a dot separator and Latin digits on any device locale, so a value
        // of 12.5 shows as 12.50 plus the UAE or default currency label.
        binding.valueText.text =
            String.format(
                Locale.ENGLISH,
                "%.2f",
                transactionItem.value.toDouble()
            ) + ' ' + getString(
                if (userManager.isUaeUser()) R.string.uae_currency else R.string.currency
            )

        binding.dateText.text =
            transactionItem.transactionDate.parseLocalDate().formatLongDate()

        // Holds each product's itemId as a Long for the lookup; a duplicated id is added twice.
        var products = arrayListOf<Long>()

        for (prd in transactionItem.products) {
            products.add(prd.itemId.toLong())
        }

        transactionsViewModel.getProducts(products)

        transactionsViewModel.productLiveState.observe(this, ::acceptTransactions)

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // This cast and the later one to MainActivity need the host activity to be of both types,
        // or a ClassCastException is thrown.
        val baseActivity = requireActivity() as BaseBindingActivity<*>
        baseActivity.setSupportActionBar(binding.appbarLayout.toolbar)

        // Fixed app bar elevation
        val stateListAnimator = StateListAnimator()
        stateListAnimator.addState(
            IntArray(0), ObjectAnimator.ofFloat(this, "elevation", 4f)
        )

        binding.appbarLayout.appBar.stateListAnimator = stateListAnimator

        // Set colors
        binding.appbarLayout.appBar.setBackgroundColor(
            getColorCompat(requireActivity(), R.color.md_white)
        )
        binding.appbarLayout.titleText.setTextColor(
            getColorCompat(requireActivity(), R.color.md_black)
        )

        binding.appbarLayout.titleText.text = getString(R.string.my_transactions)

        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setHomeAsUpIndicator(
            R.drawable.ic_arrow_back_2
        )

        (requireActivity() as MainActivity).hideCartMenu()

    }

    private fun acceptTransactions(result: ResultWrapper<AlgoliaHit>) {

        when (result.state) {
            ResultState.Success -> {
                loadingDialog?.show()
            }
            ResultState.Failure -> {
                loadingDialog?.dismiss()

                // A fresh adapter is built for every such result and replaces the list's adapter.
                val productsAdapter = TransactionsAdapter(userManager)

                // Each hit takes quantity and price from the last matching transaction product
                val pricedHits: List<AlgoliaHit.Hit>? = result.value?.hits?.map { item ->
                    var formattedValue = ""
                    var qty = 0
                    // There is no break, so a later product with the same id overwrites an earlier
                    // one. With no match, the value stays "" and the quantity stays "0".
                    for (prd in transactionItem.products) {
                        if (item.sku == prd.itemId) {
                            // Locale.US fixes a dot separator, so a value of 7 becomes 7.00.
                            formattedValue = String.format(Locale.US, "%.2f", prd.value.toDouble())
                            // roundToInt rounds to the nearest whole number, so a qty of 2.6
                            // becomes 3; a NaN qty throws.
                            qty = prd.qty.toDouble().roundToInt()
                        }
                    }
                    item.copy(value = formattedValue, quantity = qty.toString())
                }

                // A result with no value or no hits leaves the new adapter empty.
                productsAdapter.setItems(pricedHits ?: emptyList())
                binding.productsList.adapter = productsAdapter

            }
            ResultState.Loading -> {
                loadingDialog?.dismiss()
            }
        }
    }

    /**
     * Only stores the item; it must be called before the views are set up, because setupViews
     * reads it straight away.
     */
    fun bindTransactionItem(transactionsItem: TransactionItem) {
        transactionItem = transactionsItem
    }

    /**
     * Created on first access with the injected factory, so injectComponent must have run before
     * the FAQ icon is tapped.
     */
    private val appViewModel: MainViewModel2 by lazy {
        obtainViewModel(
            MainViewModel2::class.java,
            viewModelFactoryProvider
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTransactionDetailsBinding =
        FragmentTransactionDetailsBinding.inflate(inflater, container, false)

    override fun injectComponent(appComponent: AppComponent) {
        // Hands this fragment to the component so its @Inject fields can be filled before the lazy
        // ViewModels and the currency code read them.
        appComponent.inject(this)
    }

    /**
     * Obtained lazily like appViewModel; it supplies the product lookup, productLiveState and the
     * disposables used by the loading dialog.
     */
    private val transactionsViewModel: LanvelorViewModel by lazy {
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider)
    }
}
