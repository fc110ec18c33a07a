/*
 * Hosts a two-tab pager and styles the main activity's app bar for it. create stores the tab to
 * open in the arguments. setupViews reads that tab back before building the pager, so the matching
 * tab can be selected once the tabs are linked.
 */
package app.ui.offers

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentForYouBinding
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

class ForYouFragment : BaseBindingFragment<FragmentForYouBinding>() {

	companion object {
		fun create(selectedTab: Int): ForYouFragment {
			return ForYouFragment().apply {
				arguments = Bundle().apply {
					putInt("opensTab", selectedTab)
				}
			}
		}
	}

	private var selectedTab = 0

	override fun setupViews(view: View, savedInstanceState: Bundle?) {
		readArguments()
		setupViewPager()
	}

	@SuppressLint("ObjectAnimatorBinding")
	override fun onViewsReady() {
		// The host must be MainActivity; the cast throws otherwise.
		val activity = (activity as MainActivity)
		activity.setSupportActionBar(binding.appBarLayout.toolbar)

		// The empty state set matches every view state, so this single animator applies whatever
		// state the app bar is in.
		val stateListAnimator = StateListAnimator()
		stateListAnimator.addState(
			IntArray(0),
			ObjectAnimator.ofFloat(this@ForYouFragment, "elevation", 8f)
		)
		binding.appBarLayout.appBar.stateListAnimator = stateListAnimator
		binding.appBarLayout.appBar.setBackgroundColor(requireActivity().getColorCompat(R.color.md_white))
        binding.appBarLayout.toolbarTitleTv.setTextColor(requireActivity().getColorCompat(R.color.mainColorPrimary))
        binding.appBarLayout.toolbarTitleTv.text = getString(R.string.lanvelor)
        binding.appBarLayout.nextWord.gone()

		activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
		activity.supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
	}

	private fun readArguments() {
		arguments?.let {
			// getInt gives 0 when the key is absent, so the first tab opens by default.
			selectedTab = it.getInt("opensTab")
		}
	}

	private fun setupViewPager() {
		val pagerAdapter = ForYouPagerAdapter(childFragmentManager, requireActivity())
		binding.tabsViewPager.adapter = pagerAdapter
		binding.tabsLayout.setupWithViewPager(binding.tabsViewPager)
		// Must follow setupWithViewPager, which builds the tabs from the adapter. An index past
		// the last tab gives null, and then nothing is selected.
		binding.tabsLayout.getTabAt(selectedTab)?.select()
	}

	override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
		FragmentForYouBinding.inflate(layoutInflater, container, false)

}
