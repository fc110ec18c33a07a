/*
 * Shows the user's offers: setupViews asks OffersViewModel to load them and then observes its
 * offers LiveData, switching the loading frame, the offer list and the no-offers container
 * according to the ResultState of each ResultWrapper it receives. The view model is created lazily
 * through the injected ViewModelFactory, so injectComponent must have run before viewModel is
 * first read. Tapping redeem on an item adds a NorvaVexFragment built from that offer into
 * fullFragmentContainer.
 */
package offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentOffersBinding
import app.booking.factory.ViewModelFactory
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.addFragmentToActivity
import app.core.ui.visible
import app.di3.AppComponent
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import javax.inject.Inject
import offers2.OffersAdapter
import norvavex.NorvaVexFragment

class OffersFragment : BaseBindingFragment<FragmentOffersBinding>() {


    companion object {
        /**
         * Sets no arguments, so each instance starts with the same state and gets its data only
         * through setupViews.
         */
        fun newInstance() = OffersFragment()
    }


    @Inject
    lateinit var factory: ViewModelFactory

    /**
     * Resolved on first access; because it reads factory, that first access must come after
     * injection fills the lateinit field, or an UninitializedPropertyAccessException is thrown.
     */
    private val viewModel by lazy {
        obtainViewModel(this, OffersViewModel::class.java, factory)
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {

        // The load starts before the observer is attached; LiveData keeps its latest value, so a
        // result posted first is still delivered once observation begins.
        loadOffers()
        observeCoupons()
    }

    private fun observeCoupons() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // binding is not touched after that.
        viewModel.offers.observe(viewLifecycleOwner, { result ->
            when (result.state) {
                ResultState.Success -> {
                   binding.offersLoadingFrame.visible()
                }
                ResultState.Failure -> {
                    binding.offersLoadingFrame.gone()
                    if (result.value?.isNotEmpty()!!) {
                        // A fresh adapter is built for each non-empty result, so it replaces
                        // whatever the list showed before.
                        val adapter = OffersAdapter().apply {
                            // Passes the offer's fields in the order NorvaVexFragment.create takes
                            // them, with the numeric id turned into a string.
                            setRedeemCallback { offer ->
                                addFragmentToActivity(
                                    NorvaVexFragment.create(
                                        offer.image,
                                        offer.name,
                                        offer.descriptionDetails,
                                        offer.endDate,
                                        offer.points,
                                        offer.descriptionDetails,
                                        offer.id.toString(),
                                        offer.type
                                    ), R.id.fullFragmentContainer, false)
                            }
                        }
                        adapter.addItems(result.value)
                        binding.offerList.adapter = adapter
                        binding.redeemOffersNoOffersContainer.gone()
                    } else {
                        // The empty case leaves any earlier adapter in place and only shows the
                        // no-offers container.
                        binding.redeemOffersNoOffersContainer.visible()
                    }
                }
                ResultState.Loading -> {
                    binding.offersLoadingFrame.gone()
                    // Only networkError picks its own text; generalError and every other message,
                    // null included, show R.string.error_occ.
                    when (result.message) {
                        "generalError" ->
                            createConfirmDialog(R.string.error_occ)?.show()
                        "networkError" ->
                            createConfirmDialog(R.string.network_error)?.show()
                        else -> createConfirmDialog(R.string.error_occ)?.show()
                    }
                }
            }
        })
    }

    override fun injectComponent(component: AppComponent) {
         component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOffersBinding =
        FragmentOffersBinding.inflate(layoutInflater, container, false)


    private fun loadOffers() {
        // Only starts the request; its outcome reaches this fragment through viewModel.offers.
        viewModel.loadOffersToUsers()
    }


}
