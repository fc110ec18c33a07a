/*
 * Lets a user add a family member in one of two modes chosen by a switch. When the switch is
 * checked, the upper section takes a phone number and a relationship to invite. When it is
 * unchecked, the lower section takes a minor's names, gender, birth date and a relationship
 * limited to minor-allowed groups. The spinners and fields feed the shared view model, whose
 * relationship list is built from a second view model's observed group relations. A save tap
 * copies the visible section into the view model and asks it to invite; the observed invite state
 * then shows field errors, a loading dialog, or a closing path that logs analytics, sets banner
 * text, reloads the group and pops the screen.
 */
package app.familymember

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import analytics.AnalyticsTracker
import analytics.ScreenTracker
import analytics.TrackingEvent
import analytics.TrackingEventType
import app.binding.AddFamilyMemberBinding
import app.di3.AppComponent
import app.analytics2.AnalyticsEvent
import app.booking.factory.ViewModelFactory
import app.ui.fragment.BaseBindingFragment
import zb.Gender
import app.common.AppUtils.showDatePickerDialog
import app.prefs.PrefsStore
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.analytics3.MainViewModel2
import app.repository.LanvelorViewModel
import app.webview.WebViewFragment
import app.core.ui.addFragmentToActivity
import app.core.ui.addTo
import app.core.ui.ageInYears
import app.core.ui.createInfoDialogDefault
import app.core.ui.createInfoDialogForFragmentDefault
import app.core.ui.createLoadingDialog
import app.core.ui.formatIsoDate
import app.core.ui.formatLocalDate
import app.core.ui.getColorCompat
import app.core.ui.gone
import app.core.ui.hideKeyboard
import app.core.ui.obtainViewModel
import app.core.ui.parseLocalDate
import app.core.ui.popBackStack
import app.core.ui.setVisible
import app.core.ui.stripCountryCode
import app.core.ui.trimInput
import app.core.ui.visible
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.widget.beforeTextChangeEvents
import com.jalnonix.main.R
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.data.remote.response.InviteMemberResponse
import app.ui.base.BaseBindingActivity
import com.jalnonix.main.presentation.ui.activity.main.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The lazy view models read viewModelFactoryProvider, so they must not be touched before injection
 * has set it. The host activity must be a MainActivity, because onViewsReady casts to it.
 */
class AddFamilyMemberFragment : BaseBindingFragment<AddFamilyMemberBinding>() {
    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * Holds the form values, the relationship and gender lists the spinners index into, and the
     * invite state. It also owns the disposable bag that every Rx subscription here joins.
     */
    private val viewModel by lazy {
        obtainViewModel(LanvelorViewModel::class.java, viewModelFactoryProvider)
    }
    /**
     * Supplies the group relations that fill the relationship lists, and lanvelorData, whose faq
     * URL the FAQ button opens.
     */
    private val relationViewModel by lazy {
        obtainViewModel(MainViewModel2::class.java, viewModelFactoryProvider)
    }
    /**
     * Loading dialog tied to viewModel.compositeDisposable. It is created on first use, which
     * happens only from the invite state observer.
     */
    private val inviteDialog by lazy {
        createLoadingDialog(viewModel.compositeDisposable)
    }

    /**
     * Set only by a save tap, so an idle (Success) state that arrives before the user has saved does not
     * show the invite dialog.
     */
    private var inviteRequested = false

    companion object {
        fun newInstance() = AddFamilyMemberFragment()
    }

    @Inject
    lateinit var viewModelFactoryProvider: ViewModelFactory

    @Inject
    lateinit var userManager: PrefsStore

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddFamilyMemberBinding = AddFamilyMemberBinding.inflate(inflater, container, false)

    /**
     * Order matters. The invite observer is registered first, and loadRelationships fills
     * viewModel.groupData before either relationship spinner is populated.
     * setupSecondaryRelationship filters that list once at this point, so its minor-only choices
     * reflect groupData as it stood here.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        observeInviteState()
        loadRelationships()
        setupHintTexts()
        setupGenderSpinner()
        setupPrimaryRelationship()
        setupSecondaryRelationship()
        setupRelationshipToggle()
        bindClickListeners()
        bindValidation()
    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun onViewsReady() {
        // Throws ClassCastException unless the host is a BaseBindingActivity; the later cast also
        // requires MainActivity in order to hide its cart menu.
        val activity = requireActivity() as BaseBindingActivity<*>
        activity.setSupportActionBar(binding.appBarInclude.toolbar)
        val stateList = StateListAnimator()
        stateList.addState(
            IntArray(0),
            ObjectAnimator.ofFloat(this, "elevation", 4.0f)
        )
        binding.appBarInclude.appBarContainer.stateListAnimator = stateList
        binding.appBarInclude.titleTextView.text = getString(R.string.add_new_member_hint)
        binding.appBarInclude.appBarContainer.setBackgroundColor(requireActivity().getColorCompat(R.color.white))
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as BaseBindingActivity<*>).supportActionBar?.setHomeAsUpIndicator( R.drawable.ic_arrow_back_2)
        (requireActivity() as MainActivity).hideCartMenu()
    }

    private fun loadRelationships() {
        // groupData is read by saveFormInput by spinner position, so index 0 must be the hint
        // entry with an empty key, with the real groups following in source order.
        viewModel.groupData.clear()
        viewModel.groupData.add(
            AppLaunchResponse.Lanvelor.GroupData(
                "",
                getString( R.string.add_new_member_relationship_spinner_hint)
            )
        )
        // Fills the list right away when a value is already present. If the value is null,
        // groupData holds only the hint until the observer below delivers data.
        relationViewModel.groupRelations.value?.let { groups ->
            groups.forEach {
                viewModel.groupData.add(
                    AppLaunchResponse.Lanvelor.GroupData(
                        it.key,
                        it.name,
                        isMinor = it.isMinor
                    )
                )
            }
            populateSpinner(binding.addAboveInclude.relationshipSpinner, viewModel.groupData)
        }

        // Rebuilds the list from scratch on each emission. LiveData also delivers an already-set
        // value on registration, so with data present the list is built twice. Each rebuild
        // replaces the primary adapter and resets its selection to the hint.
        relationViewModel.groupRelations.observe(viewLifecycleOwner) { list ->
            viewModel.groupData.clear()
            viewModel.groupData.add(
                AppLaunchResponse.Lanvelor.GroupData(
                    "",
                    getString( R.string.add_new_member_relationship_spinner_hint)
                )
            )
            list.forEach {
                viewModel.groupData.add(
                    AppLaunchResponse.Lanvelor.GroupData(
                        it.key, it.name!!,
                        isMinor = it.isMinor
                    )
                )
            }
            populateSpinner(binding.addAboveInclude.relationshipSpinner, viewModel.groupData)
        }
    }

    /**
     * Shows only each entry's name, so spinner position n maps to list[n]; callers rely on that to
     * recover the key. Replacing the adapter and selecting 0 returns the spinner to its hint row.
     */
    private fun populateSpinner(spinner: AppCompatSpinner, list: List<AppLaunchResponse.Lanvelor.GroupData>) {
        val relationshipSpinnerAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.item_spinner,
            list.map { it.name }
        ).apply {
            setDropDownViewResource(R.layout.item_spinner)
        }
        spinner.apply {
            adapter = relationshipSpinnerAdapter
            setSelection(0)
        }
    }

    private fun setupHintTexts() {
        // Rendered as HTML so that markup in the string resource displays formatted. The same text
        // is restored when a wrongBirthDate error arrives.
        binding.addBelowInclude.birthDateErrorText.text =
            HtmlCompat.fromHtml(
                getString( R.string.add_new_member_birth_date_error),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        binding.addAboveInclude.phonePrefixText.text =
            if (userManager.isUaeUser())
                getString(R.string.uae_code)
            else
                getString(R.string.saudi_code)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupGenderSpinner() = (viewModel.memberNames).apply {
        clear()
        add(getString(R.string.add_new_member_gender_spinner_hint))
        add(getString(R.string.add_new_member_gender_spinner_male))
        add(getString(R.string.add_new_member_gender_spinner_female))
        binding.addBelowInclude.apply {
            genderActionImage.setOnClickListener(::onGenderEditClick)
            genderContainer.setOnTouchListener(::onGenderEditTouch)
            genderSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position maps to gender: 0 clears it, 1 gives MALE, and 2 (or any position
                    // above 1) gives FEMALE. Only a real choice hides the gender error.
                    if (position == 0) viewModel.gender = ""
                    if (position > 0) {
                        if (position == 1) viewModel.gender = Gender.MALE.value
                        else viewModel.gender = Gender.FEMALE.value
                        genderErrorText.gone()
                    }
                    // selectedGenderText mirrors the chosen label, including the hint at position
                    // 0.
                    selectedGenderText.text = genderSpinner.selectedItem.toString()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }
            ArrayAdapter(
                requireActivity(),
                R.layout.item_spinner,
                viewModel.memberNames
            ).apply {
                setDropDownViewResource(R.layout.item_spinner)
                genderSpinner.adapter = this
                genderSpinner.setSelection(0)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPrimaryRelationship() {
        binding.addAboveInclude.apply {
            // Both the icon click and any touch on the container hide the keyboard and open the
            // dropdown. The touch handler returns true, which consumes the event.
            relationshipActionImage.setOnClickListener(::onPrimaryEditClick)
            relationshipContainer.setOnTouchListener(::onPrimaryEditTouch)
            relationshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the hint row clears relationship here. A real choice is not stored
                    // until saveFormInput reads the selected position at save time.
                    if (position == 0) viewModel.relationship = ""
                    if (position > 0) relationshipErrorText.gone()
                    selectedRelationshipText.text = relationshipSpinner.selectedItem.toString()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

            // Fills from groupData as loadRelationships left it; later emissions replace this
            // adapter through the observer.
            populateSpinner(relationshipSpinner, viewModel.groupData)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSecondaryRelationship() {
        binding.addBelowInclude.apply {
            relationshipActionImage.setOnClickListener(::onSecondaryEditClick)
            relationshipContainer.setOnTouchListener(::onSecondaryEditTouch)
            relationshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Same handling as the upper spinner, but positions here index the minor-only
                    // list built below, not groupData.
                    if (position == 0) viewModel.relationship = ""
                    if (position > 0) relationshipErrorText.gone()
                    selectedRelationshipText.text = relationshipSpinner.selectedItem.toString()
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

            // The hint followed by the relationships allowed for minors
            populateSpinner(relationshipSpinner,
                ArrayList<AppLaunchResponse.Lanvelor.GroupData>().apply {
                    add(
                        AppLaunchResponse.Lanvelor.GroupData(
                            "",
                            getString( R.string.add_new_member_relationship_spinner_hint)
                        )
                    )
                    // The isMinor == true test excludes both false and null. Example: groupData
                    // [hint, A(minor), B, C(minor)] yields [hint, A, C], so position 2 picks C;
                    // saveFormInput maps it back with position - 1 into the same filter.
                    addAll(viewModel.groupData.filter { it.isMinor == true })
                }
            )
        }
    }

    private fun setupRelationshipToggle() {
        // The switch decides which section is visible, and which fields saveFormInput copies and
        // inviteMember uses.
        binding.familySwitch.setOnCheckedChangeListener(::onRelationToggled)
    }

    @SuppressLint("SetTextI18n")
    private fun bindClickListeners() {
        binding.appBarInclude.faqButton.setOnClickListener(::onFaqClick)

        binding.addBelowInclude.apply {
            birthDateText.setOnClickListener(::onBirthDateClick)
            // Tapping the birth date error text switches to phone invite mode through
            // onSelfToggleClick.
            birthDateErrorText.setOnClickListener(::onSelfToggleClick)
        }

        binding.saveButton.setOnClickListener(::onSaveClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    @SuppressLint("CheckResult")
    private fun bindValidation() {
        binding.addAboveInclude.apply {
            // Hides the phone error once the field holds non-blank text; blank edits leave any
            // error showing. Each subscription here joins compositeDisposable, so all of them end
            // with it.
            phoneNumberInput.afterTextChangeEvents()
                .filter { it.editable?.toString()?.isNotBlank() ?: false }
                .subscribe {
                    phoneErrorText.gone()
                }
                .addTo(viewModel.compositeDisposable)

            // Keep the phone number at no more than 9 characters
            phoneNumberInput.beforeTextChangeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs before each change and checks the text as it was at that moment. When
                    // it is over 9 characters, the text is cleaned, stripped of the country code,
                    // cut to its first 9 characters, written back, and the cursor is moved to the
                    // end. Example: a 12-character cleaned value keeps its first 9. setText fires
                    // this stream again, but 9 characters no longer passes the check.
                    if (it.text.length > 9) {
                        val trimmedPhone =
                            it.text.toString().trim().trimInput().stripCountryCode()
                                .take(9).toString()
                        phoneNumberInput.setText(trimmedPhone)
                        phoneNumberInput.setSelection(trimmedPhone.length)
                    }
                }
                .addTo(viewModel.compositeDisposable)
        }
        binding.addBelowInclude.apply {
            // Either name field becoming non-blank hides the shared name error, even if the other
            // field is still empty.
            firstNameEdit.afterTextChangeEvents()
                .filter { it.editable?.toString()?.isNotBlank() ?: false }
                .subscribe {
                    nameErrorText.gone()
                }
                .addTo(viewModel.compositeDisposable)

            lastNameEdit.afterTextChangeEvents()
                .filter { it.editable?.toString()?.isNotBlank() ?: false }
                .subscribe {
                    nameErrorText.gone()
                }
                .addTo(viewModel.compositeDisposable)
        }
    }

    /**
     * Hides the keyboard before opening the dropdown, so it does not cover the list.
     */
    private fun onPrimaryEditClick(view: View) = binding.addAboveInclude.run {
        hideKeyboard()
        relationshipSpinner.performClick()
    }

    private fun onPrimaryEditTouch(view: View, event: MotionEvent): Boolean =
        binding.addAboveInclude.run {
            hideKeyboard()
            relationshipSpinner.performClick()
            true
        }

    private fun onSecondaryEditClick(view: View) = binding.addBelowInclude.run {
        hideKeyboard()
        relationshipSpinner.performClick()
    }

    private fun onSecondaryEditTouch(view: View, event: MotionEvent): Boolean =
        binding.addBelowInclude.run {
            hideKeyboard()
            relationshipSpinner.performClick()
            true
        }

    private fun onRelationToggled(button: CompoundButton?, isChecked: Boolean) {
        // Clears the view model's inputs and every field and error in both sections, so switching
        // modes never carries values or errors across. The label resets read groupData[0] and
        // memberNames[0], which rely on the hint entries set up earlier.
        hideKeyboard()
        viewModel.clearInputs()
        binding.addAboveInclude.apply {
            // Exactly one section is visible at a time: the upper one when checked, the lower one
            // otherwise.
            root.setVisible(isChecked)
            phoneNumberInput.setText(null)
            relationshipSpinner.setSelection(0)
            selectedRelationshipText.text = viewModel.groupData[0].name
            phoneErrorText.gone()
            relationshipErrorText.gone()
        }
        binding.addBelowInclude.apply {
            root.setVisible(!isChecked)
            firstNameEdit.setText(null)
            lastNameEdit.setText(null)
            birthDateText.setText(null)
            genderSpinner.setSelection(0)
            selectedGenderText.text = viewModel.memberNames[0]
            relationshipSpinner.setSelection(0)
            selectedRelationshipText.text = viewModel.groupData[0].name
            nameErrorText.gone()
            genderErrorText.gone()
            relationshipErrorText.gone()
            birthDateErrorText.gone()
        }
    }

    private fun onFaqClick(view: View?) {
        // With no loaded data or no faq value, the page opens with an empty URL.
        val url = relationViewModel.lanvelorData.value?.faq
        val fragment = WebViewFragment.newInstance(url.orEmpty(), getString(R.string.moreFaq))
        addFragmentToActivity(
            fragment,
            R.id.fullFragmentContainer
        )
    }

    private fun onBirthDateClick(view: View) = binding.addBelowInclude.run {
        hideKeyboard()
        // The picker starts on the date currently shown when that text parses; otherwise null is
        // passed.
        showDatePickerDialog(view.context, birthDateText.text?.toString()?.parseLocalDate()) {
            birthDateErrorText.gone()
            // An age of 16 or under counts as valid: a child aged 16 gives true, one aged 17 gives
            // false. The view model receives the ISO form, while the field shows the local format.
            viewModel.birthDateValid = it.ageInYears() <= 16
            viewModel.birthdate = it.formatIsoDate()
            binding.addBelowInclude.birthDateText.text = it.formatLocalDate()
        }
    }

    private fun onSaveClick(view: View) {
        hideKeyboard()
        // Form values are copied before inviteMember runs. inviteRequested is set first so that
        // the Success state the call emits can show the dialog.
        saveFormInput()
        inviteRequested = true
        viewModel.inviteMember(binding.familySwitch.isChecked)
    }

    private fun saveFormInput() {
        if (binding.familySwitch.isChecked) {
            // The phone is trimmed of surrounding spaces, and a null editable becomes empty.
            // Relationship is set only for a real choice; with the hint selected, it keeps the
            // empty value the spinner listener gave it.
            viewModel.phone = binding.addAboveInclude.phoneNumberInput.text?.toString()?.trim() ?: ""
            if (binding.addAboveInclude.relationshipSpinner.selectedItemPosition > 0)
                viewModel.relationship = viewModel.groupData[binding.addAboveInclude.relationshipSpinner.selectedItemPosition].key!!
        } else {
            viewModel.firstName = binding.addBelowInclude.firstNameEdit.text?.toString() ?: ""
            viewModel.lastName = binding.addBelowInclude.lastNameEdit.text?.toString() ?: ""
            if (
                binding.addBelowInclude.genderSpinner.selectedItemPosition > 0
                && viewModel.memberNames[binding.addBelowInclude.genderSpinner.selectedItemPosition] == "MALE"
            )
                viewModel.gender = viewModel.memberNames[binding.addBelowInclude.genderSpinner.selectedItemPosition]
            // Subtracting one skips the hint row. getOrNull gives an empty key if the position
            // falls outside the filtered list.
            if (binding.addBelowInclude.relationshipSpinner.selectedItemPosition > 0)
                viewModel.relationship =
                    (viewModel.groupData.filter { it.isMinor == true }.getOrNull(binding.addBelowInclude.relationshipSpinner.selectedItemPosition - 1)?.key ?: "")
        }
    }

    private fun logInviteEvent() {
        // Records the add together with the relationship key held for this save.
        analyticsManager.track(
            TrackingEvent(
                AnalyticsEvent.FamilyAddMemberEvent(viewModel.relationship),
                TrackingEventType.LANVELOR_FAMILY_ADD_MEMBER,
                ScreenTracker
            )
        )
    }

    private fun onCancelClick(view: View) {
        // Stored form values are cleared before the screen is popped.
        viewModel.clearInputs()
        popBackStack(false)
    }

    private fun onGenderEditClick(view: View?) = binding.addBelowInclude.run {
        hideKeyboard()
        genderSpinner.performClick()
    }

    private fun onGenderEditTouch(view: View?, event: MotionEvent): Boolean =
        binding.addBelowInclude.run {
            hideKeyboard()
            genderSpinner.performClick()
            true
        }

    private fun onSelfToggleClick(view: View) {
        // Changing the switch fires onRelationToggled, which reveals the upper section and resets
        // both. If the switch is already checked, nothing fires.
        binding.familySwitch.isChecked = true
    }

    private fun observeInviteState() = viewModel.inviteMemberLiveState.observe(viewLifecycleOwner, Observer<ResultWrapper<InviteMemberResponse>> {
        when (it.state) {
            ResultState.Loading -> {
                // In this branch the state's message is a key that selects which error to show.
                // The dialog is dismissed first so that errors are not left behind it. Keys not
                // listed below are shown as text in an info dialog.
                inviteDialog?.dismiss()
                when (it.message) {
                    "notValidPhoneNumberError", "notStartWith5" -> {
                        binding.addAboveInclude.phoneErrorText.text =
                            getString( R.string.phone_format_error_msg)
                        binding.addAboveInclude.phoneErrorText.visible()
                    }
                    "emptyPhoneError" -> {
                        binding.addAboveInclude.phoneErrorText.text =
                            getString( R.string.complete_empty_txts)
                        binding.addAboveInclude.phoneErrorText.visible()
                    }
                    "selectRelationshipError" -> {
                        // The relationship error goes to whichever section is currently showing.
                        if(binding.familySwitch.isChecked) binding.addAboveInclude.relationshipErrorText.visible()
                        else binding.addBelowInclude.relationshipErrorText.visible()
                    }
                    "emptyNameError" -> {
                        binding.addBelowInclude.nameErrorText.visible()
                    }
                    "selectGenderError" -> {
                        binding.addBelowInclude.genderErrorText.visible()
                    }
                    "wrongBirthDate" -> {
                        binding.addBelowInclude.birthDateErrorText.text =
                            HtmlCompat.fromHtml(
                                getString( R.string.add_new_member_birth_date_error),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                        binding.addBelowInclude.birthDateErrorText.visible()
                    }
                    "emptyBirthdateError" -> {
                        binding.addBelowInclude.birthDateErrorText.text =
                            getString( R.string.complete_empty_txts)
                        binding.addBelowInclude.birthDateErrorText.visible()
                    }
                    "networkError" -> {
                        createInfoDialogDefault(R.string.network_error)?.show()
                    }
                    "generalError" -> {
                        createInfoDialogDefault(R.string.error_occ)?.show()
                    }
                    else -> {
                        createInfoDialogForFragmentDefault(it.message)?.show()
                    }
                }
            }
            ResultState.Success -> {
                if(inviteRequested) inviteDialog?.show()
            }
            ResultState.Failure -> {
                // This branch ends the flow. The event is logged ahead of clearInputs, so it reads
                // the relationship held for this save. The minor-mode banner takes the first name
                // from the edit field rather than from the view model.
                inviteDialog?.dismiss()
                logInviteEvent()
                viewModel.clearInputs()
                if(binding.familySwitch.isChecked)
                    viewModel.updateBarText(getString( R.string.invitation_sent_successfully))
                else
                    viewModel.updateBarText(
                        getString(
                            R.string.minor_successfully_added,
                            binding.addBelowInclude.firstNameEdit.text?.toString() ?: ""
                        )
                    )
                // The member list under this screen shows the banner once the group is loaded again.
                viewModel.getLanvelorGroup()
                // Leaves the screen only after the group reload has been requested, so the screen
                // beneath can show the banner text.
                popBackStack(false)
            }
        }
    })
}
