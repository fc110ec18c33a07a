/*
 * Shows the cashback welcome screen with two ways out. Close only pops this fragment. Continue
 * pops it and then adds the cashback progress fragment to R.id.fullFragmentContainer. All view
 * work happens in setupViews, once the binding from inflateBinding exists.
 */
package app.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CashbackWelcomeBinding
import app.core.ui.addFragmentToActivity
import app.core.ui.popBackStack
import app.factories.CashBackProgressFragment
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R

/**
 * Introduces the cashback campaign; continuing opens the member's cashback progress in its place.
 */
class CashBackWelcomeFragment : BaseBindingFragment<CashbackWelcomeBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CashbackWelcomeBinding =
        CashbackWelcomeBinding.inflate(inflater, container, false)

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // Closing calls nothing else, so no progress screen is opened.
        binding.iv_welcome_close.setOnClickListener { popBackStack(false) }
        binding.continueButton.setOnClickListener {
            // The pop runs before the add, so the new fragment is not stacked on top of this
            // welcome screen.
            popBackStack(false)
            addFragmentToActivity(CashBackProgressFragment.create(), R.id.fullFragmentContainer, false)
        }
    }

    companion object {
        fun newInstance() = CashBackWelcomeFragment()
    }
}
