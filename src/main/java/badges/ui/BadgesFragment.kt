/*
 * Shows a list of badges with a description text, both handed in through the fragment arguments by
 * the Factory's newInstance. setupViews copies the two argument values into the lateinit fields,
 * then wires the close icon and fills the screen. bindBadges reads those fields, so it only works
 * after setupViews has assigned them. The argument keys written in newInstance must match the ones
 * read in setupViews.
 */
package badges.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentBadgesBinding
import app.ui.fragment.BaseBindingFragment
import badges.BadgesAdapter
import com.jalnonix.main.data.remote.response.CardsResponse
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

class BadgesFragment : BaseBindingFragment<FragmentBadgesBinding>() {

    lateinit var badgesList: List<CardsResponse.Badge>
    lateinit var description: String

    override fun setupViews(
        view: View,
        savedInstanceState: Bundle?
    ) {
        arguments?.let {
            // Both keys must be present, as newInstance always puts them; without arguments at all
            // the fields stay unassigned and bindBadges fails on first access.
            badgesList = it.getParcelableArrayList("badges")!!
            description = it.getString("badges-desc")!!
        }
        setupListeners()
        bindBadges()
    }

    fun bindBadges() {
        binding.badgesDescriptionTextView.text = description
        // A new adapter is built on each call and filled with the full list before it is attached
        // to the recycler.
        val adapter = BadgesAdapter()
        adapter.addItems(badgesList)
        binding.badgesListRecylcer.adapter = adapter
    }

    /**
     * Closing defers to the host activity's back handling, so this fragment must be hosted by
     * MainActivity for the cast to hold.
     */
    private fun onBackClicked(view: View) {
        (requireActivity() as MainActivity).onBackPressed()
    }

    /** Setup Base */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBadgesBinding {
        return FragmentBadgesBinding.inflate(inflater, container, false)
    }

    fun setupListeners() {
        binding.badgesToolbarCloseIcon.setOnClickListener(this::onBackClicked)
    }

    companion object Factory {
        fun newInstance(
            badges: List<CardsResponse.Badge>,
            desc: String,
        ): BadgesFragment {
            val fragment = BadgesFragment()
            val args = Bundle().apply {
                // The list is stored as a parcelable ArrayList under the same "badges" key that
                // setupViews reads back.
                putParcelableArrayList(
                    "badges",
                    badges as ArrayList<CardsResponse.Badge>
                )
                putString(
                    "badges-desc",
                    desc
                )
            }
            fragment.arguments = args
            return fragment
        }
    }
}
