/*
 * Shows the family group screen. It asks the view model for the group, then fills
 * binding.dataContainer with some of three views it inflated itself (member grid, invitation list,
 * create-group prompt), plus a banner view, depending on what the result holds. setupViews
 * inflates those views, shows the loading dialog, registers one observer per view-model stream and
 * then requests the first load. The leave, accept, reject and member streams end their value
 * branch by calling getLanvelorGroup again, and so does the minor-update stream while the loading
 * dialog is showing, so the group observer redraws the whole screen. Banner text travels through
 * viewModel.barText: an action sets it, and the next group render shows it for four seconds and
 * clears it.
 */
package app.family

import familymembers.ui.FamilyMemberAdapter
import familymembers.ui.InvitationAdapter
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.analytics2.AnalyticsEvent
import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseBindingActivity
import app.ui.fragment.BaseBindingFragment
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import app.terms.TermsFragment
import app.binding.DataContainerBinding
import app.binding.DialogAdminLeaveGroupBinding
import app.binding.EditMinorMemberDialogBinding
import app.di3.AppComponent
import app.booking.factory.ViewModelFactory
import zb.FamilyMember
import family.Invitation
import family.InvitationData
import zb.MemberRole
import app.familymember.AddFamilyMemberFragment
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import api.model.FamilyGroupDetails
import app.repository.LanvelorViewModel
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.analytics3.MainViewModel2
import app.core.ui.addFragmentToActivity
import app.core.ui.createInfoDialogDefault
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.createLoadingDialog
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.obtainViewModel
import app.core.ui.popBackStack
import app.core.ui.visible
import app.common.InvitationFilter2
import app.common.LocaleHelper
import app.common.createDeleteMemberDialog
import app.common.showInvitationDialog
import app.common.showInvitationFilterPopup
import app.common.showMinorMemberDetailsDialog
import app.webview.WebViewFragment

/**
 * onDismissed and onMemberAction are the FamilyActionListener callbacks; this fragment passes
 * itself as that listener to each FamilyMemberAdapter it builds.
 */
class MemberListFragment : BaseBindingFragment<DataContainerBinding>(), FamilyActionListener {

    /**
     * Must be injected before viewModel is first read, because that lazy passes it to
     * obtainViewModel.
     */
    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    /**
     * Gates the generalError dialog of the group observer on isLogged and is handed to
     * FamilyMemberAdapter.
     */
    @Inject
    lateinit var userManager: PrefsStore

    /**
     * Receives every event sent by trackEvent and onFamilyAction.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * Inflated with no parent, so it is on screen only while the group observer has added it to
     * dataContainer; it also hosts the banner after a render that has members.
     */
    private lateinit var memberListView: View

    /**
     * Shared by both render branches: it sits above the member grid when there are members and
     * above createView when there are none.
     */
    private lateinit var invitationsView: View

    /**
     * Holds createGroupButton, whose listener bindClickListeners sets, so bindClickListeners has
     * to run after setupViews inflates this view.
     */
    private lateinit var createView: View

    /**
     * Banner holder used only in the noDataError branch, where memberListView and its own banner
     * are not attached.
     */
    private lateinit var fadeawyView: View

    /**
     * One dialog shared by all observers; its isShowing state decides whether the group and
     * minor-update observers act. First access also creates viewModel, because the dialog is built
     * from viewModel.compositeDisposable.
     */
    private val loadingDialog by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    /**
     * Built with the injected factory, while groupViewModel passes the activity as owner instead.
     */
    private val viewModel by lazy {
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider)
    }

    /**
     * Source of invitationStatuses, groupRelations and lanvelorData, which this fragment only
     * reads.
     */
    private val groupViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java, owner = requireActivity())
    }

    /**
     * A single instance for the fragment's life: populateInvitations and observeGroupList both
     * hand it lists, and the filter popup filters it.
     */
    private val adapter by lazy { InvitationAdapter() }
    /**
     * Rebuilt on each render. When the viewer is admin, index 0 holds an EMPTY placeholder, which
     * the member limit in onDismissed also counts.
     */
    private val familyMembers = arrayListOf<FamilyMember>()
    /**
     * Filled by populateInvitations and rebuilt in place by observeGroupList. Both hand this same
     * list object to the adapter.
     */
    private val invitations = arrayListOf<Invitation>()
    /**
     * The last filter chosen in the popup. It is passed back as the current choice and re-applied
     * after observeGroupList rebuilds the list.
     */
    private var invitationFilter = InvitationFilter2.ALL

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A view inflated with no parent is its own root, so rootView returns the inflated view
        // itself.
        memberListView = LayoutInflater.from(requireContext()).inflate(R.layout.view_member_list, null, false).rootView
        invitationsView = LayoutInflater.from(requireContext()).inflate(R.layout.view_invitations, null, false).rootView
        createView = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_family_member, null, false).rootView
        fadeawyView = LayoutInflater.from(requireContext()).inflate(R.layout.view_fadeawy, null, false).rootView
        // Shown before the observers are registered, so the first data or error they receive
        // passes the isShowing checks.
        loadingDialog?.show()
        // Needed so the home arrow enabled in onViewsReady reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Every observer is registered before refreshData runs, so none of them misses the first
        // response.
        observeGroupDetails()
        observeGroupList()
        observeLeaveGroup()
        observeAcceptInvitation()
        observeRejectInvitation()
        observeMemberActions()
        observeMemberUpdates()

        bindClickListeners()
        // Starts the first load; the loading dialog is already showing, so the first group result
        // passes the isShowing gate.
        refreshData()
    }

    /**
     * Dismisses the lazy dialog here; onDestroyView does not touch it.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingDialog?.dismiss()
    }

    /**
     * Each time this view is torn down, reloads of points, group count and coupons are requested
     * through viewModel. No observer in this fragment reads them.
     */
    override fun onDestroyView() {
        viewModel.loadLanvelorPoints()
        viewModel.loadLanvelorGroupCount()
        viewModel.loadLanvelorCoupons()
        viewModel.loadCoupons()
        super.onDestroyView()
    }

    /**
     * The home arrow set up in onViewsReady pops this fragment off the back stack; other items
     * fall through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            popBackStack(false)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * The layout supplies appBar and dataContainer; all content views are added to dataContainer
     * at run time.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DataContainerBinding {
        return DataContainerBinding.bind(inflater.inflate(R.layout.fragment_family_member_list, container, false))
    }

    /**
     * Requires a host that is both a BaseBindingActivity and a MainActivity; the as casts throw
     * ClassCastException otherwise. The state list built from IntArray(0) matches every view
     * state, so its single animator covers all states.
     */
    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        with(requireActivity() as BaseBindingActivity<*>) {
            setSupportActionBar(this@MemberListFragment.binding.appBar.toolbar)
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(this@MemberListFragment, "elevation", 4f)
            )
            this@MemberListFragment.binding.appBar.appBar.stateListAnimator = stateListAnimator
            this@MemberListFragment.binding.appBar.titleText.text = getString(R.string.groups)
            this@MemberListFragment.binding.appBar.appBar.setBackgroundColor(this@MemberListFragment.requireActivity().getColorCompat(R.color.white))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_2)
        }

        (requireActivity() as MainActivity).hideCartMenu()
    }


    /**
     * Registered with the fragment as lifecycle owner, while every other observer here uses
     * viewLifecycleOwner. Success only shows the dialog, Failure carries the group in
     * result.value, and Loading carries an error key in result.message.
     */
    private fun observeGroupDetails() {
        viewModel.lanvelorGroupLiveState.observe(this) { result ->
            when (result.state) {
                // Showing the dialog here arms the isShowing checks of the Failure and Loading
                // branches for the next result.
                ResultState.Success -> loadingDialog?.show()

                ResultState.Failure -> {
                    // Data (Failure, the shared helpers' name) is acted on only while the loading
                    // dialog is showing, so data delivered again without a preceding idle is ignored. This is why
                    // setupViews shows the dialog before it starts observing.
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                        val data = result.value
                        // isAdmin comes from comparing the group status with
                        // MemberRole.ADMIN.value; a null group gives an empty member list and
                        // false.
                        populateMemberSpinnerAndList(data?.members.orEmpty(), data?.status == MemberRole.ADMIN.value)
                        // A null status is passed on as the text "null".
                        populateInvitations(data?.invitations.orEmpty(), data?.status.toString())
                        // Runs on every render and resets the filter label to the all option.
                        setupInvitationFilter()

                        if (data != null && !data.members.isNullOrEmpty()) {
                            memberListView.visible()
                            viewModel.inProgress = true
                            createView.gone()
                            // addView throws if the child still has a parent, so the container is
                            // emptied before any cached view is added back.
                            binding.dataContainer.removeAllViews()
                            binding.dataContainer.addView(memberListView)
                            // The filter label shows when members exist and is hidden in the
                            // no-members branch.
                            invitationsView.findViewById<View>(R.id.invitationFilterText).visible()
                            if (!data.invitations.isNullOrEmpty()) {
                                invitationsView.visible()
                                // Heading: pending invitations when the group status equals
                                // INVITED, otherwise the invitation status heading.
                                invitationsView.findViewById<TextView>(R.id.invitationListTv).text =
                                    if (data.status == MemberRole.INVITED.value) getString(R.string.pending_invitations)
                                    else getString(R.string.invitations_status)
                                binding.dataContainer.addView(invitationsView)
                            }
                        } else {
                            // With no members, invitations (if any) go above createView, and the
                            // member grid is not added at all.
                            binding.dataContainer.removeAllViews()
                            createView.visible()
                            if (data != null && !data.invitations.isNullOrEmpty()) {
                                invitationsView.visible()
                                invitationsView.findViewById<TextView>(R.id.invitationListTv).text =
                                    if (data.status == MemberRole.INVITED.value) getString(R.string.pending_invitations)
                                    else getString(R.string.invitations_status)
                                invitationsView.findViewById<View>(R.id.invitationFilterText).gone()
                                binding.dataContainer.addView(invitationsView)
                            }
                            binding.dataContainer.addView(createView)
                        }

                        // The banner is shown only when an earlier action left text in barText.
                        if (!viewModel.barText.isBlank()) {
                            memberListView.findViewById<View>(R.id.fadeawayView).visible()
                            memberListView.findViewById<TextView>(R.id.addedSuccessfully).text = viewModel.barText
                            // Cleared right away, so a later render does not show the same message
                            // again.
                            viewModel.updateBarText("")
                            // Runs in the fragment's lifecycleScope and hides the banner after
                            // 4000 ms; no other step stops it earlier.
                            lifecycleScope.launch {
                                delay(4000)
                                memberListView.findViewById<View>(R.id.fadeawayView).gone()
                            }
                        }
                    }
                }

                // The error keys below are matched literally; any other message is shown as its
                // own text.
                ResultState.Loading -> {
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()
                        when (result.message) {
                            "noDataError" -> {
                                viewModel.inProgress = false
                                createView.visible()
                                // Cleared before adding, for the same parent rule as the member
                                // branch.
                                binding.dataContainer.removeAllViews()

                                if (!viewModel.barText.isBlank()) {
                                    fadeawyView.findViewById<View>(R.id.fadeawayView).visible()
                                    fadeawyView.findViewById<TextView>(R.id.addedSuccessfully).text = viewModel.barText
                                    viewModel.updateBarText("")
                                    binding.dataContainer.addView(fadeawyView)
                                    lifecycleScope.launch {
                                        delay(4000)
                                        fadeawyView.findViewById<View>(R.id.fadeawayView).gone()
                                    }
                                }

                                // Added after fadeawyView, so the banner sits above the create
                                // prompt.
                                binding.dataContainer.addView(createView)
                                invitationsView.gone()
                                memberListView.gone()
                            }

                            "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()

                            "generalError" -> if (userManager.isLogged()) {
                                createInfoDialogDefault(R.string.error_occ)?.show()
                            }

                            else -> createInfoDialogForFragmentDefault(result.message)?.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the label and the click handler. It runs on each render, so the label shows the all
     * option even when invitationFilter still holds another filter.
     */
    private fun setupInvitationFilter() {
        invitationsView.findViewById<TextView>(R.id.invitationFilterText).text =
            getString(R.string.show_option, getString(R.string.benefits_wallet_filter_all))
        invitationsView.findViewById<TextView>(R.id.invitationFilterText).setOnClickListener { filterView ->
            invitationsView.findViewById<View>(R.id.invitationFilterText).showInvitationFilterPopup(
                layoutInflater,
                invitationFilter,
                { filter ->
                    adapter.applyFilter(filter)
                    // The empty container shows when the chosen filter leaves the adapter with 0
                    // items.
                    if (adapter.itemCount == 0) {
                        invitationsView.findViewById<View>(R.id.invitationEmptyContainer).visible()
                    } else {
                        invitationsView.findViewById<View>(R.id.invitationEmptyContainer).gone()
                    }
                    invitationFilter = filter
                    // Filters not listed, such as INVITE, fall back to the all label.
                    invitationsView.findViewById<TextView>(R.id.invitationFilterText).text = when (filter) {
                        InvitationFilter2.ALL -> getString(R.string.show_option, getString(R.string.benefits_wallet_filter_all))
                        InvitationFilter2.PENDING -> getString(R.string.show_option, getString(R.string.invitation_pending))
                        InvitationFilter2.ACCEPTED -> getString(R.string.show_option, getString(R.string.invitation_accepted))
                        InvitationFilter2.REJECTED -> getString(R.string.show_option, getString(R.string.invitation_rejected))
                        InvitationFilter2.Expaired -> getString(R.string.show_option, getString(R.string.invitation_expired))
                        else -> getString(R.string.show_option, getString(R.string.benefits_wallet_filter_all))
                    }
                },
                { filterView.setBackgroundResource(R.drawable.shape_lanvelor_coupon_border) }
            )
            filterView.setBackgroundResource(R.drawable.shape_lanvelor_coupon_border_expanded)
        }
    }

    /**
     * Role precedence is admin, then minor, then member; for example, an entry flagged both admin
     * and minor becomes ADMIN. A new adapter and a three-column grid are set on every call.
     */
    private fun populateMemberSpinnerAndList(members: List<FamilyGroupDetails.FamilyData.Member>, isAdmin: Boolean) {
        familyMembers.clear()
        members.forEach {
            val role = when {
                it.isAdmin -> MemberRole.ADMIN
                it.isMinor -> MemberRole.MINOR
                else -> MemberRole.MEMBER
            }
            familyMembers.add(
                FamilyMember(it.name, role, it.points, it.reference, "", it.gender, it.birthDate, it.relation, it.firstName, it.lastName)
            )
        }

        if (isAdmin) {
            // Inserted at index 0, so for an admin the first grid cell is the EMPTY entry and
            // familyMembers.size is one more than the real member count.
            familyMembers.add(0, FamilyMember("", MemberRole.EMPTY, 0L, "", "", "", "", "", "", ""))
        }

        // Passes this fragment as listener, which is how onMemberAction and onDismissed get
        // called.
        val memberListAdapter = FamilyMemberAdapter(isAdmin, userManager, this)
        memberListAdapter.submitList(familyMembers)
        memberListView.findViewById<RecyclerView>(R.id.memberListRv).layoutManager = GridLayoutManager(requireContext(), 3)
        memberListView.findViewById<RecyclerView>(R.id.memberListRv).adapter = memberListAdapter
    }

    private fun populateInvitations(list: List<FamilyGroupDetails.FamilyData.Invitation>, status: String) {
        invitations.clear()

        // An empty list only switches views; the adapter, its listeners and its items are left as
        // they were.
        if (list.isEmpty()) {
            invitationsView.findViewById<View>(R.id.invitationsList).gone()
            invitationsView.findViewById<View>(R.id.invitationListTv).gone()
            invitationsView.findViewById<View>(R.id.invitationEmptyContainer).visible()
        } else {
            invitationsView.findViewById<View>(R.id.invitationsList).visible()
            invitationsView.findViewById<View>(R.id.invitationListTv).visible()
            invitationsView.findViewById<View>(R.id.invitationEmptyContainer).gone()

            // Each invitation's group type is looked up by its status and its relation by its
            // invitedBy key.
            list.forEach { inviter ->
                val invitedFor = AppLaunchResponse.Lanvelor.GroupData("", "", "")
                // Group types are matched by key. If the types have not loaded yet, name and colour
                // stay empty until observeGroupList fills them in. If several types share a key,
                // the last one wins.
                groupViewModel.invitationStatuses.value?.forEach {
                    if (it.key == inviter.status) {
                        invitedFor.name = it.name
                        invitedFor.colorCode = it.colorCode
                    }
                }
                // Stays empty when no relation key matches; if several match, the last one wins.
                var relation = ""
                groupViewModel.groupRelations.value?.forEach {
                    if (it.key == inviter.invitedBy) {
                        relation = it.name.toString()
                    }
                }
                // When the group status equals INVITE.value, every invitation takes the group
                // status as its invitedAs; otherwise each keeps its own status. The raw status is
                // always kept as the last field.
                invitations.add(
                    Invitation(
                        inviter.id.toString(),
                        inviter.invitedData.name,
                        inviter.date,
                        if (status == InvitationFilter2.INVITE.value) status else inviter.status,
                        invitedFor,
                        InvitationData(inviter.title, inviter.invitedData.gender),
                        relation,
                        inviter.status
                    )
                )
            }

            // Opening the dialog is tracked as a view event. Accepting calls acceptInvitation with
            // this invitation's id, and the other action opens TermsFragment with true.
            adapter.acceptClickListener = { invitationId, invitedBy ->
                trackEvent(TrackingEventType.LANVELOR_FAMILY_INVITATION_VIEW)
                showInvitationDialog(
                    this,
                    invitedBy,
                    { viewModel.acceptInvitation(invitationId) },
                    { addFragmentToActivity(TermsFragment.newInstance(true), R.id.fullFragmentContainer) }
                )
            }

            // Rejecting sends the request at once, with no confirmation dialog.
            adapter.rejectClickListener = { viewModel.rejectInvitation(it) }
            // The adapter takes a copy of the fragment's invitations list; observeGroupList hands it
            // the list again once refilled.
            adapter.setInvitations(invitations)

            // The layout manager and adapter are set again on each non-empty render.
            invitationsView.findViewById<RecyclerView>(R.id.invitationsList).layoutManager = LinearLayoutManager(requireActivity())
            invitationsView.findViewById<RecyclerView>(R.id.invitationsList).adapter = adapter
        }
    }

    /**
     * Rebuilds each invitation's group type once the types arrive or change, keeping every other
     * field. The list object is refilled in place, then given to the adapter again with the filter
     * applied.
     */
    private fun observeGroupList() {
        // LiveData delivers its current value when the observer becomes active. If that happens
        // before any render, invitations is still empty and this rebuild produces an empty list.
        groupViewModel.invitationStatuses.observe(viewLifecycleOwner) {
            // Rebuilds the shown invitations with the latest group data
            val currentInvitations = invitations.toList()
            invitations.clear()
            invitations.addAll(currentInvitations.map { invitation ->
                val groupData = AppLaunchResponse.Lanvelor.GroupData("", "", "")
                groupViewModel.invitationStatuses.value?.forEach {
                    // Matches on invitedAs. When populateInvitations replaced invitedAs with the
                    // group status, this lookup uses that status rather than the invitation's own.
                    if (it.key == invitation.invitedAs) {
                        groupData.name = it.name
                        groupData.colorCode = it.colorCode
                    }
                }
                Invitation(
                    invitation.invitationId,
                    invitation.invitedBy,
                    invitation.deadline,
                    invitation.invitedAs,
                    groupData,
                    InvitationData(invitation.invitationData.name, invitation.invitationData.gender),
                    invitation.relation,
                    invitation.status
                )
            })
            // The adapter gets the list first and the saved filter second, so a rebuild keeps the
            // user's filter choice.
            adapter.setInvitations(invitations)
            adapter.applyFilter(invitationFilter)
        }
    }

    /**
     * On the value branch the response is tracked as Accepted, then the group and the user's
     * points are reloaded. Unlike the group observer, errors here show a dialog without checking
     * isShowing or login.
     */
    private fun observeAcceptInvitation() {
        viewModel.acceptInvitationLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    onFamilyAction("Accepted")
                    loadingDialog?.dismiss()
                    viewModel.getLanvelorGroup()
                    viewModel.userPoints(true)
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createInfoDialogDefault(R.string.error_occ)?.show()
                        "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(result.message)?.show()
                    }
                }
            }
        }
    }

    /**
     * Same flow as accept, tracked as Rejected and without the points reload.
     */
    private fun observeRejectInvitation() {
        viewModel.rejectInvitationLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    onFamilyAction("Rejected")
                    loadingDialog?.dismiss()
                    viewModel.getLanvelorGroup()
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createInfoDialogDefault(R.string.error_occ)?.show()
                        "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(result.message)?.show()
                    }
                }
            }
        }
    }

    /**
     * barText is set before the group reload, so the next render shows the left message. After
     * leaving, the group is usually gone, and the noDataError branch shows the banner through
     * fadeawyView.
     */
    private fun observeLeaveGroup() {
        viewModel.leaveGroupLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    trackEvent(TrackingEventType.LEAVING_FAMILY_GROUP)
                    loadingDialog?.dismiss()
                    viewModel.updateBarText(getString(R.string.you_left_the_family_successfully))
                    viewModel.getLanvelorGroup()
                    viewModel.userPoints(true)
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createInfoDialogDefault(R.string.error_occ)?.show()
                        "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(result.message)?.show()
                    }
                }
            }
        }
    }

    /**
     * Handles removal results. The banner text was already set in leaveAction before the request,
     * so this branch only reloads.
     */
    private fun observeMemberActions() {
        viewModel.memberLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    loadingDialog?.dismiss()
                    viewModel.getLanvelorGroup()
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createInfoDialogDefault(R.string.error_occ)?.show()
                        "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(result.message)?.show()
                    }
                }
            }
        }
    }

    /**
     * The value branch acts only while the loading dialog is showing. Otherwise it sets no banner
     * and starts no reload.
     */
    private fun observeMemberUpdates() {
        viewModel.updateMinorLiveState.observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultState.Success -> loadingDialog?.show()
                ResultState.Failure -> {
                    if (loadingDialog?.isShowing == true) {
                        loadingDialog?.dismiss()

                        // Set before the reload so the refreshed render shows it.
                        viewModel.updateBarText(getString(R.string.update_member_successfully))
                        viewModel.getLanvelorGroup()
                    }
                }
                ResultState.Loading -> {
                    loadingDialog?.dismiss()
                    when (result.message) {
                        "generalError" -> createInfoDialogDefault(R.string.error_occ)?.show()
                        "networkError" -> createInfoDialogDefault(R.string.network_error)?.show()
                        else -> createInfoDialogForFragmentDefault(result.message)?.show()
                    }
                }
            }
        }
    }

    /**
     * Sends an event with no params in the ScreenTracker context.
     */
    private fun trackEvent(type: TrackingEventType) {
        analyticsManager.track(TrackingEvent(params = null, type = type, context = ScreenTracker))
    }

    /**
     * status is the literal "Accepted" or "Rejected" from the invitation observers.
     */
    private fun onFamilyAction(status: String) {
        analyticsManager.track(
            TrackingEvent(
                params = AnalyticsEvent.FamilyInvitationResponseEvent(status),
                type = TrackingEventType.LANVELOR_FAMILY_INVITATION_RESPONSE,
                context = ScreenTracker
            )
        )
    }

    /**
     * The only direct load request; every other reload goes through the action observers.
     */
    private fun refreshData() {
        viewModel.getLanvelorGroup()
    }

    /**
     * The FAQ link comes from groupViewModel and becomes an empty string when lanvelorData has not
     * loaded.
     */
    private fun bindClickListeners() {
        binding.appBar.faqImage.setOnClickListener {
            addFragmentToActivity(
                WebViewFragment.newInstance(groupViewModel.lanvelorData.value?.faq.orEmpty(), getString(R.string.moreFaq)),
                R.id.fullFragmentContainer
            )
        }
        // Opens TermsFragment with false, while accepting an invitation opens it with true.
        createView.findViewById<AppCompatButton>(R.id.createGroupButton).setOnClickListener {
            addFragmentToActivity(TermsFragment.newInstance(false), R.id.fullFragmentContainer)
        }
    }

    /**
     * The adapter is built from members in the same order, so the position passed to onSelected is
     * also an index into members.
     */
    private fun setupMembersSpinner(spinner: AppCompatSpinner, members: List<FamilyMember>, onSelected: (Int) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                onSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val spinnerAdapter = ArrayAdapter(requireActivity(), R.layout.item_spinner, members.map { it.name })
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner)
        spinner.adapter = spinnerAdapter
    }

    /**
     * Returns null when the fragment is not added, and callers then skip show() through ?.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createAdminLeaveDialog(members: List<FamilyMember>, onLeaveClicked: (String) -> Unit): Dialog? {
        if (isAdded) {
            val dialog = Dialog(requireActivity())
            val binding = DialogAdminLeaveGroupBinding.inflate(layoutInflater)
            dialog.setContentView(binding.root)
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(0))
                val attributes = window.attributes
                // Pins the dialog near the top, offset by y from the top edge.
                attributes.gravity = Gravity.TOP
                attributes.y = 260
                window.attributes = attributes
            }
            // Both the arrow and the container open the members spinner
            binding.membersActionImage.setOnClickListener {
                binding.membersSpinner.performClick()
            }
            // Returning true consumes every touch on the container, and performClick runs for each
            // event it gets.
            binding.memberConstraint.setOnTouchListener { _, _ ->
                binding.membersSpinner.performClick()
                true
            }
            // Starts at 0, so confirm uses the first member unless the spinner reports another
            // selection.
            var selectedPosition = 0
            setupMembersSpinner(binding.membersSpinner, members) { position ->
                selectedPosition = position
                binding.confirmButton.isEnabled = true
                binding.confirmButton.isClickable = true
                binding.confirmButton.isFocusable = true
                binding.confirmButton.alpha = 1.0f
                binding.membersText.text = members[position].name
            }
            binding.closeButton.setOnClickListener { dialog.dismiss() }
            binding.confirmButton.setOnClickListener {
                // Passes the chosen member's id to onLeaveClicked, which the caller turns into
                // leaveLanvelorGroup(id).
                onLeaveClicked(members[selectedPosition].id)
                dialog.dismiss()
            }
            // This button only closes the dialog and sends nothing.
            binding.deleteButton.setOnClickListener { dialog.dismiss() }
            dialog.setCancelable(true)
            // The back button still cancels, but a tap outside does not.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
        return null
    }

    /**
     * The check counts the admin placeholder. For example, an admin with 8 real members has 9
     * entries and gets the limit error, while a non-admin with 8 members may still add one.
     */
    override fun onDismissed() {
        if (familyMembers.size < 9) {
            addFragmentToActivity(AddFamilyMemberFragment.newInstance(), R.id.fullFragmentContainer)
        } else {
            createInfoDialogDefault(R.string.member_limit_error)?.show()
        }
    }

    /**
     * isAdmin is read from the last group value held by the live state. show() only commits a
     * fragment transaction, so the callbacks set below are in place before the sheet appears.
     */
    override fun onMemberAction(familyMember: FamilyMember) {
        val familyActionsSheet = FamilyActionsSheet.newInstance(
            familyMember.role,
            viewModel.lanvelorGroupLiveState.value?.value?.status == MemberRole.ADMIN.value
        )
        familyActionsSheet.show(childFragmentManager, null)

        // Rebuilds viewModel.groupData as a hint row followed by one row per relation, keeping
        // each relation's isMinor flag, and passes it to the edit dialog.
        familyActionsSheet.addMemberAction = {
            viewModel.groupData.clear()
            viewModel.groupData.add(
                AppLaunchResponse.Lanvelor.GroupData("", familyActionsSheet.getString(R.string.add_new_member_relationship_spinner_hint))
            )
            groupViewModel.groupRelations.value?.forEach {
                viewModel.groupData.add(AppLaunchResponse.Lanvelor.GroupData(it.key, it.name, isMinor = it.isMinor))
            }

            var binding: EditMinorMemberDialogBinding? = null
            binding = showMinorMemberDetailsDialog(
                this,
                familyMember.firstName,
                familyMember.lastName,
                familyMember.relation,
                familyMember.birthdate,
                viewModel.groupData
            ) {
                // If a field is null, Kotlin's toString on the nullable value sends the text
                // "null".
                viewModel.updateMinorMember(
                    familyMember.id,
                    binding?.familyMemberBelow16?.firstNameEdit?.text.toString(),
                    binding?.familyMemberBelow16?.lastNameEdit?.text.toString(),
                    familyMember.gender,
                    birthdate = binding?.familyMemberBelow16?.birthDateText?.text.toString(),
                    relation = binding?.familyMemberBelow16?.selectedRelationshipText?.text.toString()
                )
            }
        }

        // An admin who leaves picks a successor from plain members only (EMPTY, ADMIN and MINOR
        // are filtered out). For example, an admin with two minors gets a list of size 0 and sees
        // the plain leave dialog, which sends an empty id.
        familyActionsSheet.confirmListener = { isAdmin ->
            if (isAdmin) {
                if (familyMembers.filter {
                        it.role != MemberRole.EMPTY && it.role != MemberRole.ADMIN && it.role != MemberRole.MINOR
                    }.toMutableList().size >= 1
                ) {
                    createAdminLeaveDialog(familyMembers.filter {
                        it.role != MemberRole.EMPTY && it.role != MemberRole.ADMIN && it.role != MemberRole.MINOR
                    }.toMutableList()) { viewModel.leaveLanvelorGroup(it) }?.show()
                } else {
                    showLeaveGroupDialog { viewModel.leaveLanvelorGroup("") }
                }
            } else {
                showLeaveGroupDialog { viewModel.leaveLanvelorGroup("") }
            }
        }

        // The banner text is stored before the request. Only a MEMBER goes through removeMember;
        // any other role uses removeMinorMember.
        familyActionsSheet.leaveAction = {
            createDeleteMemberDialog(familyActionsSheet, familyMember.name, familyMember.points.toString(), familyMember.role) {
                if (LocaleHelper.getLanguage(requireActivity()) == "en") {
                    viewModel.updateBarText(getString(R.string.remove_member_successfully, familyMember.name))
                } else {
                    viewModel.updateBarText(getString(R.string.remove_member_successfully, familyMember.name))
                }
                if (familyMember.role == MemberRole.MEMBER) {
                    viewModel.removeMember(familyMember.id)
                } else {
                    viewModel.removeMinorMember(familyMember.id)
                }
            }?.show()
        }
    }

    /**
     * The fragment takes no arguments, so the factory only constructs it.
     */
    companion object {
        fun newInstance(): MemberListFragment {
            return MemberListFragment()
        }
    }
}
