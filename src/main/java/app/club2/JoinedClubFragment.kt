/*
 * Shows one club's detail screen from its argument bundle: a backdrop image, a title bar tinted
 * with the club colour, the name and description, and an embedded WebViewFragment that loads the
 * club form. The six arguments are written by the companion newInstance and read back through lazy
 * properties, so the keys on both sides must match exactly. After the views are built, the
 * fragment observes StatusViewModel's message LiveData and reacts to join, leave and update events
 * with toasts and navigation. onViewsReady styles the toolbar, which it casts the host to
 * MainActivity to install.
 */
package app.club2

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.JoinClubBinding
import app.club3.ClubSettingsFragment
import app.core.ui.getColorCompat
import app.core.ui.addFragmentToActivity
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.replaceFragment
import app.core.ui.showToast
import app.status.StatusViewModel
import app.ui.fragment.BaseBindingFragment
import app.webview.WebViewFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity

class JoinedClubFragment : BaseBindingFragment<JoinClubBinding>() {

    /**
     * Each lazy property reads the arguments once, on first access; a missing key or missing
     * bundle gives null.
     */
    private val clubForm: String? by lazy { arguments?.getString("_club_form") }
    /**
     * getInt returns 0 for an absent key, so this is null only when there is no arguments bundle
     * at all.
     */
    private val clubId: Int? by lazy { arguments?.getInt("club_id") }

    private val clubColor: String? by lazy { arguments?.getString("_club_color") }
    private val clubDesc: String? by lazy { arguments?.getString("_club_desc") }
    private val clubImage: String? by lazy { arguments?.getString("_club_image") }
    private val clubName: String? by lazy { arguments?.getString("_club_name") }

    /**
     * Created on first access, which happens inside observeViewModel at the end of setupViews.
     */
    private val viewModel: StatusViewModel by lazy {
        obtainViewModel(StatusViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // clubColor must be '#' plus six hex digits; for example '#1A2B3C' becomes '#F21A2B3C',
        // which Color.parseColor reads as ARGB.
        binding.joinedClubBackdropImage.loadImage(clubImage ?: "EMPTY")
        // Inserts an "F2" alpha component right after the leading '#'
        val color = StringBuffer(clubColor ?: "").apply { insert(1, "F2") }.toString()
        binding.joinClubTitleContainer.setBackgroundColor(Color.parseColor(color))
        binding.joinClubTitleTextView.text = clubName
        binding.joinClubDescriptionTextView.text = clubDesc
        // The form URL is clubForm, or an empty string when absent, and clubId falls back to 0;
        // the web fragment is placed in joinClubWebFrame.
        replaceFragment(
            WebViewFragment.newInstance(
                webUrl = clubForm ?: "",
                webTitle = clubName ?: "",
                isClub = true,
                clubId = clubId ?: 0,
                false
            ),
            R.id.joinClubWebFrame,
            true
        )
        // Called last so the observer is registered only after the form and the header views are
        // in place.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.message.observe(viewLifecycleOwner, ::onClubEvent)
    }

    /**
     * Messages other than the three handled strings, including null, are ignored.
     */
    private fun onClubEvent(message: String?) {
        when (message) {
            "_joinedClub" -> {
                // The back stack is popped and the web frame hidden before the settings screen for
                // the same clubId is added over mainFragmentContainer.
                popBackStack()
                showToast(getString(R.string.joinedClubMessage))
                binding.joinClubWebFrame.gone()
                addFragmentToActivity(
                    ClubSettingsFragment.newInstance(clubId ?: 0),
                    R.id.mainFragmentContainer,
                    false
                )
            }
            "_leftClub" -> {
                (activity as MainActivity).selectTab(1)
                // The cast before this line requires the host activity to be MainActivity,
                // otherwise it throws ClassCastException.
                showToast(getString(R.string.leftClubMessage))
            }
            "_updateClub" -> {
                showToast(getString(R.string.updatedClubMessage))
                activity?.onBackPressed()
            }
        }
    }

    companion object Factory {
        /**
         * Each key written here must match the key read by the lazy property of the same club
         * field.
         */
        fun newInstance(
            form: String,
            desc: String,
            clubId: Int,
            color: String,
            name: String,
            image: String
        ): JoinedClubFragment {
            return JoinedClubFragment().apply {
                arguments = Bundle().apply {
                    putString("_club_form", form)
                    putInt("club_id", clubId)
                    putString("_club_desc", desc)
                    putString("_club_color", color)
                    putString("_club_name", name)
                    putString("_club_image", image)
                }
            }
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.toolbar.toolbar)

        // The empty state set matches every view state, so this single animator applies in all
        // states.
        val stateAnimator = StateListAnimator()
        stateAnimator.addState(
            intArrayOf(),
            ObjectAnimator.ofFloat(
                this@JoinedClubFragment,
                "elevation", 8f
            )
        )
        binding.toolbar.appBar.stateListAnimator = stateAnimator
        binding.toolbar.appBar.setBackgroundColor(
            requireActivity().getColorCompat(
                R.color.md_white
            )
        )
        // The title text is colored with mainColorPrimary against the white app bar set just
        // above.
        binding.toolbar.toolbarTitleTv.setTextColor(
            requireActivity().getColorCompat(
                R.color.mainColorPrimary
            )
        )
        binding.toolbar.toolbarTitleTv.text = getString(R.string.clubsTitle)
        // With nextWord hidden, the toolbar shows only the title plus the union_5 home indicator
        // set below.
        binding.toolbar.nextWord.gone()

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JoinClubBinding =
        JoinClubBinding.inflate(inflater, container, false)
}
