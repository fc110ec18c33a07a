/*
 * Shows the groups success page with an app bar, a FAQ button, an add-member button and a later
 * button. setupViews wires the buttons, and onViewsReady styles the toolbar and hides the cart
 * menu. injectComponent has to run before the lazy view model is first read, because the view
 * model is built with the injected factory. Each button does one of three things: it closes this
 * screen, it closes it and opens the add-family-member form, or it opens the FAQ web page. Both
 * new pages go into fullFragmentContainer.
 */
package app.groups

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.MainViewModel2
import app.binding.LanvelorSuccessPageBinding
import app.booking.factory.ViewModelFactory
import app.core.ui.addFragmentToActivity
import app.core.ui.getColorCompat
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.di3.AppComponent
import app.familymember.AddFamilyMemberFragment
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import javax.inject.Inject

class GroupsFragment : BaseBindingFragment<LanvelorSuccessPageBinding>() {
    /**
     * The view model is built on first access with factoryProvider, so reading it before
     * injectComponent has run throws for the uninitialized lateinit.
     */
    private val viewModel: MainViewModel2 by lazy { obtainViewModel(MainViewModel2::class.java, factoryProvider) }

    @Inject
    lateinit var factoryProvider: ViewModelFactory

    companion object {
        fun newInstance() = GroupsFragment()
    }
    private fun bindClickListeners() {

        binding.appBar.faqImage.setOnClickListener(this::openFaq)
        // These function references fit View.OnClickListener's single View parameter, which the
        // handlers take but never use.
        binding.addMemberButton.setOnClickListener(::openMembers)
        binding.laterButton.setOnClickListener(::closeScreen)

    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        binding.addMemberButton. visible()
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LanvelorSuccessPageBinding {
        return LanvelorSuccessPageBinding.inflate(inflater, parent, false)

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (requireActivity() as BaseBindingActivity<*>).setSupportActionBar(binding.appBar.toolbar)
        val whiteColor = requireActivity().getColorCompat(R.color.white)
        val stateListAnimator = StateListAnimator()
        // A state set with no states matches every view state, so this one animator applies
        // whether or not the bar is pressed or scrolled.
        stateListAnimator.addState(intArrayOf(), ObjectAnimator.ofFloat(this, "elevation", 4.0f))
        binding.appBar.appBar.stateListAnimator = stateListAnimator
        binding.appBar.titleText.text = getString(R.string.groups)
        binding.appBar.appBar.setBackgroundColor(whiteColor)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_2)
        (requireActivity() as MainActivity).hideCartMenu()
    }
    private fun closeScreen(view: View) {
        popBackStack(false)
    }

    private fun openFaq(view: View) {
        // Null until the data has loaded; the FAQ page then receives an empty faq url.
        val lanvelorData = viewModel.lanvelorData.value
        addFragmentToActivity(
            WebViewFragment.newInstance(lanvelorData?.faq.orEmpty(), getString(R.string.moreFaq)),
            R.id.fullFragmentContainer
        )
    }


    private fun openMembers(view: View) {
        // This screen is popped before the member form is added, so the form is not stacked above
        // the groups page.
        popBackStack(false)
        addFragmentToActivity(AddFamilyMemberFragment.newInstance(), R.id.fullFragmentContainer)

    }
}
