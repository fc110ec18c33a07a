/*
 * Supplies the coupons and offers pages, with their titles, for the pager in ForYouFragment.
 */
package app.ui.offers

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import coupons.CouponsFragment
import offers.OffersFragment
import com.jalnonix.main.R

/**
 * With this behavior only the visible page's fragment reaches the resumed state; the others stay
 * at most started.
 */
class ForYouPagerAdapter(fragmentManager: FragmentManager, val context: Context): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

	override fun getItem(position: Int): Fragment {
		return when (position) {
			0 -> CouponsFragment.newInstance()
			1 -> OffersFragment.newInstance()
			else -> null!!
		}
	}

	override fun getPageTitle(position: Int): CharSequence? {
		return when (position) {
			0 -> context.getString(R.string.forYouCoupons)
			1 -> context.getString(R.string.forYouOffers)
			else -> ""
		}
	}

	/**
	 * Keeps pager positions to 0 and 1, the cases handled above.
	 */
	override fun getCount() = 2

}
