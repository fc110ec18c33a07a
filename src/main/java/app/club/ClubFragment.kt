package app.club

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.binding.JoinClubBinding
import app.core.ui.getColorCompat
import app.core.ui.gone

class ClubFragment : BaseBindingFragment<JoinClubBinding>() {
    companion object {
        /**
         * The id goes into the arguments bundle under "club_id", so the framework restores it when
         * it re-creates the fragment.
         */
        fun newInstance(projectId: Int): ClubFragment {
            val fragment = ClubFragment()
            val bundle = Bundle()
            bundle.putInt("club_id", projectId)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): JoinClubBinding {
        return JoinClubBinding.inflate(inflater, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun setupViews(view: View, savedInstanceState: Bundle?) {

    }


    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        (activity as MainActivity).setSupportActionBar(binding.toolbar.toolbar)

        // Customize the toolbar
        val animator = StateListAnimator()
        // An empty state set matches every view state, so this animator applies at all times.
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
        binding.toolbar.nextWord.gone()
        // Customize the back button (Navigation Icon)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.union_5)
    }


}
