/*
 * Shows one club's details. The id comes from the fragment arguments and is handed to
 * ClubViewModel. The details result observed in setupViews then fills the backdrop image, the
 * tinted title bar, the name and the description, and embeds a WebViewFragment for the club's edit
 * address. Error results open a confirm dialog instead. onViewsReady only styles the shared
 * toolbar.
 */
package app.club

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.JoinClubBinding
import app.booking.factory.ViewModelFactory
import app.club3.ClubViewModel
import app.common.result.ResultState
import app.core.ui.createConfirmDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.loadImage
import app.core.ui.obtainViewModel
import app.core.ui.replaceFragment
import app.di3.AppComponent
import app.webview.WebViewFragment
import javax.inject.Inject

class ClubFragment : BaseBindingFragment<JoinClubBinding>() {
    companion object {
        /**
         * Stores the id under "club_id", the same key setupViews reads back, so the parameter
         * named projectId ends up as the club id.
         */
        fun newInstance(projectId: Int): ClubFragment {
            val fragment = ClubFragment()
            val bundle = Bundle()
            bundle.putInt("club_id", projectId)
            fragment.arguments = bundle
            return fragment
        }
    }


    @Inject
    lateinit var factoryProvider: ViewModelFactory

    /** This screen's own, so another club screen's last answer is not shown for this club. */
    private val viewModel: ClubViewModel by lazy { obtainViewModel(ClubViewModel::class.java, factoryProvider, this) }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JoinClubBinding {
        return JoinClubBinding.inflate(inflater, container, false)
    }

    /**
     * The club of "club_id", loaded as the club settings load it: its image, name and description,
     * and its page (the details' edit address) in the web frame, as the joined-club screen shows it.
     */
    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A missing arguments bundle and a missing key both give 0.
        viewModel.setClubId(arguments?.getInt("club_id") ?: 0)
        viewModel.getClubDetailsResult().observe(viewLifecycleOwner) {
            when (it.state) {
                // Details come as Failure and errors as Loading, the shared result helpers' names.
                ResultState.Failure -> it.value?.let { details ->
                    binding.joinedClubBackdropImage.loadImage(details.club.image)
                    // Inserts "F2" after the first character as the alpha byte, so "#1A2B3C"
                    // becomes "#F21A2B3C", a nearly opaque version of the club colour. parseColor
                    // throws on anything that is not a valid colour string, so the club colour
                    // must be a '#' followed by six hex digits.
                    binding.joinClubTitleContainer.setBackgroundColor(Color.parseColor(StringBuffer(details.club.color).insert(1, "F2").toString()))
                    binding.joinClubTitleTextView.text = details.club.name
                    binding.joinClubDescriptionTextView.text = details.club.desc
                    // The page opens inside this screen's web frame and receives the club's id and
                    // name as well as the address.
                    replaceFragment(
                        WebViewFragment.newInstance(webUrl = details.edit, webTitle = details.club.name, isClub = true, clubId = details.club.id),
                        R.id.joinClubWebFrame,
                        true
                    )
                }
                // createConfirmDialog may return null, hence the safe call. Any message other than
                // "networkError" gets the generic error text.
                ResultState.Loading -> createConfirmDialog(if (it.message == "networkError") R.string.network_error else R.string.error_occ)?.show()
                else -> {}
            }
        }
        // Requested last, after the id is set and the observer is attached.
        viewModel.loadClubDetails()
    }


    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.toolbar.toolbar)

        // Customize the toolbar
        val animator = StateListAnimator()
        // An empty state set matches every view state, so this single entry applies the 8f
        // elevation in all states.
        animator.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 8f)
        ) // Set the elevation as needed

        binding.toolbar.appBar.stateListAnimator = animator

        binding.toolbar.appBar.setBackgroundColor(
            getColorCompat(
                requireActivity(), R.color.md_white
            )
        )

        binding.toolbar.toolbarTitleTv.setTextColor(
            getColorCompat(
                requireActivity(),
                R.color.mainColorPrimary
            )
        )
        binding.toolbar.toolbarTitleTv.text = getString(R.string.lanvelor)
        // Hides the toolbar's extra text view, which this screen leaves empty.
        binding.toolbar.nextWord.gone()
        // Customize the back button (Navigation Icon)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }


}
