/*
 * Drives the Lanvelor screens from a ViewModel that wraps LanvelorRepository, AlgoliaRepository,
 * CouponsRepository and UserManager calls. Each public method starts one RxJava request that works
 * on an io thread and delivers its result on the main thread into its own private LiveData. That
 * LiveData is exposed read-only and receives idle, success or an error key string. Invite requests
 * first check the mutable form fields and post validation keys to the invite state instead of
 * calling the repository. Transactions read member names from the loaded group, and coupon
 * filtering reads the loaded Lanvelor benefits, so those loads must succeed first.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.model.FamilyGroupDetails
import api.model.LanvelorGroupsCount
import api.model.Points
import api.model.LanvelorPoints
import api.model.WalletCoupon
import app.common.AppUtils
import app.common.SingleEventLiveData
import app.common.result.ResultState
import app.common.result.ResultWrapper
import app.core.ui.addTo
import app.core.ui.logError
import app.core.ui.postError
import app.core.ui.postIdle
import app.core.ui.postSuccess
import app.request2.RelativeBody
import com.jalnonix.main.data.model.AlgoliaHit
import com.jalnonix.main.data.model.Benefits
import com.jalnonix.main.data.model.LanvelorBenefits
import com.jalnonix.main.data.remote.response.AcceptInvitationResponse
import com.jalnonix.main.data.remote.response.AppLaunchResponse
import com.jalnonix.main.data.remote.response.InviteMemberResponse
import com.jalnonix.main.data.remote.response.LeaveGroupResponse
import com.jalnonix.main.data.remote.response.MemberResponse
import com.jalnonix.main.data.remote.response.RejectInvitationResponse
import com.jalnonix.main.presentation.ui.fragment.main.lanvelor.adapter.LanvelorCouponTapType
import com.jalnonix.main.presentation.ui.fragment.main.search.AlgoliaRepository
import coupons.CouponsRepository
import wallet.UserManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Backs the Lanvelor screens. It keeps the invite form inputs, runs each group, points, transaction
 * and coupon request, and exposes every result as its own LiveData of ResultWrapper. Validation
 * failures post string error keys to the same state as the matching request.
 */
class LanvelorViewModel(
    private val lanvelorRepository: LanvelorRepository,
    private val algoliaRepository: AlgoliaRepository,
    private val couponsRepository: CouponsRepository,
    private val walletCouponsRepository: UserManager
): ViewModel() {
    var coupons: List<TransactionItem> = emptyList()
    var myCoupons: List<TransactionItem> = emptyList()
    var lanvelorCoupons: List<TransactionItem> = emptyList()
    var filteredCoupons: List<TransactionItem> = emptyList()

    /**
     * Form inputs for inviteMember, set by the screen before each call. Only inviteMember's
     * validators read them, and clearInputs blanks them all.
     */
    var phone = ""
    var firstName = ""
    var lastName = ""
    var gender = ""
    var relationship = ""
    var birthdate = ""
    /**
     * Three states. null means the birthdate has not been judged, false fails validateMemberInput
     * with "wrongBirthDate", and true passes. null is not an error, so a form never checked here
     * still validates.
     */
    var birthDateValid: Boolean? = null
    /**
     * Readable by anyone, but only updateBarText can change it.
     */
    var barText: String = ""
        private set
    var extraText: String = ""

    var inProgress: Boolean = false

    val memberNames = mutableListOf<String>()

    val groupData = mutableListOf<AppLaunchResponse.Lanvelor.GroupData>()

    /**
     * A SingleEventLiveData, as are most states here. The group, benefits, coupons, points and
     * count states are plain MutableLiveData, and filterCoupons and findMemberName read the
     * current value of two of those.
     */
    private val userPointsState = SingleEventLiveData<ResultWrapper<Points>>()
    private val productState = SingleEventLiveData<ResultWrapper<AlgoliaHit>>()
    val productLiveState: LiveData<ResultWrapper<AlgoliaHit>>
        get() = productState
    /**
     * Built on first use and holds every request subscription. onCleared calls clear(), not
     * dispose(), so the container can still take new requests after clear() is called on a live
     * ViewModel.
     */
    val compositeDisposable by lazy { CompositeDisposable() }

    /**
     * The only writer of barText. It stores the text without checking it.
     */
    fun updateBarText(barText: String) {
        this.barText = barText
    }

    /**
     * Looks up products for the given SKUs and publishes the hit, or an error key, to
     * productLiveState.
     */
    fun getProducts(skus: List<Long>) {
        // doOnSubscribe sits above subscribeOn, so its idle post runs on the io thread as the
        // request starts. The same pattern repeats in every request below.
        algoliaRepository.productsHistory(skus)
            .doOnSubscribe { productState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response with no value posts the response's own message as the error,
                    // which may be null, rather than a fixed key.
                    it.value?.let { hit ->
                        productState.postSuccess(hit)
                    } ?: productState.postError(it.message)
                },
                {
                    // Only this exact message text maps to "networkError". Any other text, or a
                    // null message, becomes "generalError". Every request below uses the same
                    // mapping.
                    if (it.message == "Network is not available")
                        productState.postError("networkError")
                    else
                        productState.postError("generalError")
                    // Logged after the error post, so observers see the error key whether or not
                    // logging succeeds.
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * applyNoCache is passed straight to the repository. removeMember calls this with true to
     * refetch the points after a removal.
     */
    fun userPoints(applyNoCache: Boolean) {
        // Unlike productState, an empty response here posts the fixed "generalError" key, not the
        // response message.
        lanvelorRepository.getUsersPoints(applyNoCache)
            .doOnSubscribe { userPointsState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // points is non-null here, so only a response with a value reaches
                    // postSuccess.
                    it.value?.let { points ->
                        userPointsState.postSuccess(points)
                    } ?: userPointsState.postError("generalError")
                },
                {
                    // Same network check as the other requests. The original throwable is logged
                    // but never shown to observers.
                    if (it.message == "Network is not available")
                        userPointsState.postError("networkError")
                    else
                        userPointsState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Separate transaction states let the group list and the minor's own list load at the same
     * time without overwriting each other.
     */
    private val minorTransactionsState = SingleEventLiveData<ResultWrapper<List<TransactionItem>>>()
    val minorTransactionsLiveState: LiveData<ResultWrapper<List<TransactionItem>>>
        get() = minorTransactionsState
    /**
     * Receives results only when getTransactions is called with isInGroup true.
     */
    private val groupTransactionsState = SingleEventLiveData<ResultWrapper<List<TransactionItem>>>()
    val groupTransactionsLiveState: LiveData<ResultWrapper<List<TransactionItem>>>
        get() = groupTransactionsState

    /**
     * Fetches transactions between from and to and maps each into a TransactionItem for the
     * screen. For example, isInGroup true sends by="group" and posts to groupTransactionsState.
     * isInGroup false sends by="" and posts to minorTransactionsState.
     */
    fun getTransactions(
        isInGroup: Boolean,
        from: String,
        to: String,
        key: String
    ) {
        // Chosen once before the request, so the success, error and idle posts all go to the same
        // state.
        val transactionState = if(isInGroup) groupTransactionsState else minorTransactionsState
        // type is always sent as an empty string. key is forwarded unchanged.
        lanvelorRepository.getTransactions(
            by=if(isInGroup) "group" else "",
            from=from,
            to=to,
            type="",
            key=key
        )
            .doOnSubscribe { transactionState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Member names come from the group last held in lanvelorGroupState. Until
                    // getLanvelorGroup has succeeded, every memberName is "". Points and value are
                    // sent on as their toString text.
                    it.value?.let { data ->
                        transactionState.postSuccess(
                            data.data.transactions.map { item->
                                TransactionItem(
                                    transactionNumber = item.invNo,
                                    points = item.totalPoints.toString(),
                                    familyMemberName = findMemberName(item.memId),
                                    transactionType = item.type,
                                    transactionDate = item.tdate,
                                    value = item.totalValue.toString(),
                                    products = item.products,
                                    cardNumber = item.memId
                                )
                            }
                        )
                    } ?: transactionState.postError("generalError")
                },
                {
                    // An error here is posted to whichever transaction state was chosen above, so
                    // the other list keeps its last result.
                    if (it.message == "Network is not available")
                        transactionState.postError("networkError")
                    else
                        transactionState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * A plain MutableLiveData, so its current value stays readable. findMemberName reads members
     * from it to label transactions.
     */
    private val lanvelorGroupState = MutableLiveData<ResultWrapper<FamilyGroupDetails.FamilyData>>()
    val lanvelorGroupLiveState: LiveData<ResultWrapper<FamilyGroupDetails.FamilyData>>
        get() = lanvelorGroupState

    /**
     * Loads the user's group. Call this and let it succeed before getTransactions, or every member
     * name comes out "".
     */
    fun getLanvelorGroup() {
        lanvelorRepository.getLanvelorGroup()
            .doOnSubscribe { lanvelorGroupState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Only the inner data field of the response is posted, not the whole response.
                    it.value?.let { data ->
                        lanvelorGroupState.postSuccess(data.data)
                    } ?: lanvelorGroupState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        lanvelorGroupState.postError("networkError")
                    else
                        lanvelorGroupState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Carries the whole LeaveGroupResponse on success, or the server's error message on failure.
     */
    private val leaveGroupState = SingleEventLiveData<ResultWrapper<LeaveGroupResponse>>()
    val leaveGroupLiveState: LiveData<ResultWrapper<LeaveGroupResponse>>
        get() = leaveGroupState
    /**
     * adminReplacement is forwarded to the repository unchanged, with no check here.
     */
    fun leaveLanvelorGroup(
        adminReplacement: String
    ){
        lanvelorRepository.leaveGroup(adminReplacement)
            .doOnSubscribe { leaveGroupState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A response can arrive with a value that still reports failure, so the result
                    // field is checked as well as the value.
                    it.value?.let { res ->
                        if (res.result != "error")
                            // Any result text other than "error" counts as success, including an
                            // empty or unknown one.
                            leaveGroupState.postSuccess(res)
                        else
                            leaveGroupState.postError(res.error.message)
                    } ?: leaveGroupState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        leaveGroupState.postError("networkError")
                    else
                        leaveGroupState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Receives idle, the response, or an error key for acceptInvitation.
     */
    private val acceptInvitationState = SingleEventLiveData<ResultWrapper<AcceptInvitationResponse>>()
    val acceptInvitationLiveState: LiveData<ResultWrapper<AcceptInvitationResponse>>
        get() = acceptInvitationState

    /**
     * invitationId goes to the repository unchanged. No local check is made for blank ids.
     */
    fun acceptInvitation(
        invitationId: String
    ){
        lanvelorRepository.acceptInvitation(invitationId)
            .doOnSubscribe { acceptInvitationState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Unlike leaveLanvelorGroup, the response body is not checked for an error
                    // result, so any non-null value is treated as success.
                    it.value?.let { res ->
                        acceptInvitationState.postSuccess(res)
                    } ?: acceptInvitationState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        acceptInvitationState.postError("networkError")
                    else
                        acceptInvitationState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Receives idle, the response, or an error key for rejectInvitation.
     */
    private val rejectInvitationState = SingleEventLiveData<ResultWrapper<RejectInvitationResponse>>()
    val rejectInvitationLiveState: LiveData<ResultWrapper<RejectInvitationResponse>>
        get() = rejectInvitationState
    /**
     * Mirrors acceptInvitation, with the same id forwarding and the same error mapping.
     */
    fun rejectInvitation(
        invitationId: String
    ){
        lanvelorRepository.rejectInvitation(invitationId)
            .doOnSubscribe { rejectInvitationState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { res ->
                        rejectInvitationState.postSuccess(res)
                    } ?: rejectInvitationState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        rejectInvitationState.postError("networkError")
                    else
                        rejectInvitationState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Shared by removeMember and removeMinorMember, so an observer cannot tell which removal
     * produced a given result.
     */
    private val memberState = SingleEventLiveData<ResultWrapper<MemberResponse>>()
    val memberLiveState: LiveData<ResultWrapper<MemberResponse>>
        get() = memberState
    /**
     * Removes an adult member. On success it also starts a fresh points request, so
     * userPointsState gets a new result as well.
     */
    fun removeMember(memberId: String) {
        lanvelorRepository.removeMember(memberId)
            .doOnSubscribe { memberState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { res ->
                        // Refresh the user's points once the member is removed
                        userPoints(true)
                        // userPoints(true) is only started before this line, so the points may
                        // still be loading when observers see the removal succeed.
                        memberState.postSuccess(res)
                    } ?: memberState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        memberState.postError("networkError")
                    else
                        memberState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Removes a minor. Unlike removeMember, it does not refresh points afterwards.
     */
    fun removeMinorMember(memberId: String) {
        lanvelorRepository.removeMinorMember(memberId)
            .doOnSubscribe { memberState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { res ->
                        memberState.postSuccess(res)
                    } ?: memberState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        memberState.postError("networkError")
                    else
                        memberState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Holds both request results and validation error keys for inviteMember, so an observer sees
     * "emptyPhoneError" on the same stream as a server reply.
     */
    private val inviteMemberState = SingleEventLiveData<ResultWrapper<InviteMemberResponse>>()
    val inviteMemberLiveState: LiveData<ResultWrapper<InviteMemberResponse>>
        get() = inviteMemberState

    /**
     * above16 picks the flow. True invites by phone with relationship. False adds a minor from
     * firstName, lastName, gender, relationship and birthdate. When validation fails, no request
     * is sent and only the error key is posted.
     */
    fun inviteMember(
        above16: Boolean
    ){
        // Each branch validates only the fields it sends, so an unfilled phone does not block
        // adding a minor, and the reverse holds too.
        if (above16) {
            // A failed check has already posted its key, and with no request the state gets no
            // idle post first.
            if (validatePhoneInput())
                lanvelorRepository.inviteMember(
                    RelativeBody(
                        mobile = phone,
                        relation = relationship
                    )
                )
                    .doOnSubscribe { inviteMemberState.postIdle() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.value?.let { res ->
                                inviteMemberState.postSuccess(res)
                            } ?: inviteMemberState.postError(it.message)
                        },
                        {
                            if (it.message == "Network is not available")
                                inviteMemberState.postError("networkError")
                            else
                                inviteMemberState.postError("generalError")
                            it.logError()
                        }
                    )
                    .addTo(compositeDisposable)
        } else {
            // Same shape as the phone branch, but the addMinorMember result lands in the same
            // inviteMemberState.
            if (validateMemberInput())
                lanvelorRepository.addMinorMember(
                    RelativeBody(
                        relation = relationship,
                        firstName = firstName,
                        lastName = lastName,
                        gender = gender,
                        birthdate = birthdate
                    )
                )
                    .doOnSubscribe { inviteMemberState.postIdle() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            it.value?.let { res ->
                                inviteMemberState.postSuccess(res)
                            } ?: inviteMemberState.postError(it.message)
                        },
                        {
                            if (it.message == "Network is not available")
                                inviteMemberState.postError("networkError")
                            else
                                inviteMemberState.postError("generalError")
                            it.logError()
                        }
                    )
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Kept apart from memberState, so an update result never mixes with removal results.
     */
    private val updateMinorState = SingleEventLiveData<ResultWrapper<MemberResponse>>()
    val updateMinorLiveState: LiveData<ResultWrapper<MemberResponse>>
        get() = updateMinorState
    /**
     * Takes every field as a parameter and ignores the form vars. No validation is done here, so
     * blank values go to the repository as given.
     */
    fun updateMinorMember(
        memberId: String,
        firstName: String,
        lastName: String,
        gender: String,
        relation: String,
        birthdate: String,
    ) {
        // memberId is passed under the repository's minorMemberId name.
        lanvelorRepository.updateMinorMember(
            minorMemberId = memberId,
            firstName = firstName,
            lastName = lastName,
            gender = gender,
            relation = relation,
            birthdate = birthdate
        )
            .doOnSubscribe { updateMinorState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { memberResp ->
                        updateMinorState.postSuccess(memberResp)
                    } ?: updateMinorState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        updateMinorState.postError("networkError")
                    else
                        updateMinorState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Call this after a successful invite or when the form is closed, or stale values carry into
     * the next inviteMember call.
     */
    fun clearInputs() {
        phone = ""
        firstName = ""
        lastName = ""
        gender = ""
        relationship = ""
        birthdate = ""
        // Back to null, the state that passes validation without a check.
        birthDateValid = null
    }

    /**
     * Checks run in order and stop at the first failure, so only one key is posted per call.
     */
    private fun validatePhoneInput() : Boolean{
        var valid = false
        // isBlank catches whitespace-only input as well as empty input.
        if (phone.isBlank()){
            inviteMemberState.postError("emptyPhoneError")
        } else if (phone.length < 9) {
            // Catches short input before the wider AppUtils check. For example, "51234567" has 8
            // characters and fails here.
            inviteMemberState.postError("notValidPhoneNumberError")
        } else if (!AppUtils.isValidPhone(phone)) {
            // Same key as the length check, so the screen cannot tell which check failed.
            inviteMemberState.postError("notValidPhoneNumberError")
        } else if (!phone.startsWith("5")) {
            // Checked only after the format checks pass. For example, "612345678" passes length
            // and, if AppUtils accepts it, fails here with "notStartWith5".
            inviteMemberState.postError("notStartWith5")
        } else if (relationship.isBlank()){
            inviteMemberState.postError("selectRelationshipError")
        } else {
            valid = true
        }
        return valid
    }

    /**
     * Checks names, gender, relationship, then birthdate, in that order, and reports only the
     * first failure.
     */
    private fun validateMemberInput() : Boolean {
        var valid = false
        if (firstName.isBlank()) {
            inviteMemberState.postError("emptyNameError")
        } else if (lastName.isBlank()) {
            inviteMemberState.postError("emptyNameError")
        } else if (gender.isBlank()) {
            inviteMemberState.postError("selectGenderError")
        } else if (relationship.isBlank()) {
            inviteMemberState.postError("selectRelationshipError")
        } else if (birthdate.isBlank()) {
            inviteMemberState.postError("emptyBirthdateError")
        } else if (birthDateValid == false) {
            // Only an explicit false fails, while null passes. For example, a filled birthdate
            // with birthDateValid null validates.
            inviteMemberState.postError("wrongBirthDate")
        } else
            valid = true
        return valid
    }

    // Looks up the member's name in the currently loaded group
    private fun findMemberName(memberId:String) : String {
        // Reads the group's current value at the moment each response is mapped on the main
        // thread, not when the request was made. A missing group, wrapper value or member list all
        // fall through to "".
        lanvelorGroupState.value?.value?.members?.forEach { member->
            if (member.reference == memberId){
                return member.name
            }
        }
        // Also returned when no member's reference equals the id. If two members share a
        // reference, the first one in the list wins.
        return ""
    }

    /**
     * Exposed as a plain val set once, not a getter, which works the same way for observers.
     */
    private val userBenefitsState = MutableLiveData<ResultWrapper<Benefits>>()
    val userBenefits: LiveData<ResultWrapper<Benefits>> = userBenefitsState

    /**
     * Loads the user's benefits from CouponsRepository. An empty response posts the fixed
     * "generalError" key.
     */
    fun loadCoupons() {
        couponsRepository.loadUserCoupons()
            .doOnSubscribe { userBenefitsState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { benefits ->
                        userBenefitsState.postSuccess(benefits)
                    } ?: userBenefitsState.postError("generalError")
                },
                {
                    if (it.message == "Network is not available")
                        userBenefitsState.postError("networkError")
                    else
                        userBenefitsState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Holds the wallet coupon list from UserManager.
     */
    private val couponsState = MutableLiveData<ResultWrapper<List<WalletCoupon>>>()
    val couponsLiveState: LiveData<ResultWrapper<List<WalletCoupon>>> = couponsState

    /**
     * Each call subscribes to walletCoupons again, adding another request to the composite.
     */
    fun loadMyCoupons() {
        // A property, not a method call, so whatever it returns is subscribed to afresh on each
        // loadMyCoupons.
        walletCouponsRepository.walletCoupons
            .doOnSubscribe { couponsState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { coupons ->
                        couponsState.postSuccess(coupons)
                    } ?: couponsState.postError(it.message)
                },
                {
                    if (it.message == "Network is not available")
                        couponsState.postError("networkError")
                    else
                        couponsState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Group points are kept apart from userPointsState, so both can be shown at once.
     */
    private val groupPointsState = MutableLiveData<ResultWrapper<LanvelorPoints>>()
    val groupPointsLiveState: LiveData<ResultWrapper<LanvelorPoints>> = groupPointsState

    /**
     * An empty response posts "generalError", not the response message.
     */
    fun loadLanvelorPoints() {
        lanvelorRepository.getLanvelorPoints()
            .doOnSubscribe { groupPointsState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { result ->
                        groupPointsState.postSuccess(result)
                    } ?: groupPointsState.postError("generalError")
                },
                {
                    if (it.message == "Network is not available")
                        groupPointsState.postError("networkError")
                    else
                        groupPointsState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Holds the group count result for the Lanvelor screens.
     */
    private val groupCountState = MutableLiveData<ResultWrapper<LanvelorGroupsCount>>()
    val groupCountLiveState: LiveData<ResultWrapper<LanvelorGroupsCount>> = groupCountState

    /**
     * Same flow and error mapping as loadLanvelorPoints.
     */
    fun loadLanvelorGroupCount() {
        lanvelorRepository.getLanvelorGroupCount()
            .doOnSubscribe { groupCountState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { result ->
                        groupCountState.postSuccess(result)
                    } ?: groupCountState.postError("generalError")
                },
                {
                    if (it.message == "Network is not available")
                        groupCountState.postError("networkError")
                    else
                        groupCountState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The full, unfiltered benefits list. filterCoupons reads its value, so it must hold a success
     * before filtering.
     */
    private val lanvelorBenefitsState = MutableLiveData<ResultWrapper<LanvelorBenefits>>()
    val lanvelorBenefits: LiveData<ResultWrapper<LanvelorBenefits>> = lanvelorBenefitsState

    /**
     * Call this before filterCoupons. Until it succeeds, every filter call posts "generalError".
     */
    fun loadLanvelorCoupons() {
        lanvelorRepository.getLanvelorRevampCoupons()
            .doOnSubscribe { lanvelorBenefitsState.postIdle() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    it.value?.let { benefits ->
                        lanvelorBenefitsState.postSuccess(benefits)
                    } ?: lanvelorBenefitsState.postError("generalError")
                },
                {
                    if (it.message == "Network is not available")
                        lanvelorBenefitsState.postError("networkError")
                    else
                        lanvelorBenefitsState.postError("generalError")
                    it.logError()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Holds only filtered views, and each filterCoupons call replaces the previous one.
     */
    private val allLanvelorBenefitsState = MutableLiveData<ResultWrapper<LanvelorBenefits>>()
    val allLanvelorBenefits: LiveData<ResultWrapper<LanvelorBenefits>> = allLanvelorBenefitsState

    /**
     * Filters the list last loaded by loadLanvelorCoupons and posts the result to
     * allLanvelorBenefitsState. lanvelorBenefitsState is never changed here, so every filter starts
     * again from the full list.
     */
    fun filterCoupons(filterType: String) {
        // fromCallable defers the filtering until subscription, so it runs on the computation
        // scheduler, not the caller's thread.
        Observable.fromCallable {
            // Read off the main thread. It sees whatever value was last set, which may still be
            // the idle wrapper if loading is in flight.
            val currentLanvelorBenefits = lanvelorBenefitsState.value?.value
            if (currentLanvelorBenefits != null) {
                // A filter type that matches no item still succeeds, with an empty item list.
                val filteredItems = when (filterType) {
                    // toList makes a new list, so the posted result does not share the loaded list
                    // instance.
                    LanvelorCouponTapType.ALL_COUPONS.value -> currentLanvelorBenefits.lanvelorBenefitsItems.toList()
                    else -> currentLanvelorBenefits.lanvelorBenefitsItems.filter { it.type == filterType }
                }
                // copy keeps every other field of the loaded benefits and replaces only lanvelorBenefitsItems.
                return@fromCallable ResultWrapper(ResultState.Success, currentLanvelorBenefits.copy(lanvelorBenefitsItems = filteredItems))
            }
            // This message is never shown, because the subscriber below checks value and posts its
            // own "generalError".
            ResultWrapper<LanvelorBenefits>(ResultState.Failure, message = "generalError")
        }
            .doOnSubscribe { allLanvelorBenefitsState.postIdle() }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // null here means the benefits were not loaded. A filter that matches nothing
                // still has a non-null value.
                val result = it.value
                if(result != null) {
                    allLanvelorBenefitsState.postSuccess(result)
                    return@subscribe
                }

                // Reached when lanvelorBenefitsState held no benefits at filter time.
                allLanvelorBenefitsState.postError("generalError")
            }, {
                // Errors thrown inside the callable land here. There is no network check, since
                // filtering makes no request.
                allLanvelorBenefitsState.postError("generalError")
                it.logError()
            }).addTo(compositeDisposable)
    }

    /**
     * States are reset before the requests are cleared, so a late callback on the main thread
     * cannot run between the two steps.
     */
    override fun onCleared() {
        resetStates()
        // Disposes every request in flight, so their callbacks no longer post into the states just
        // reset.
        compositeDisposable.clear()
    }

    /**
     * Lets the screen run the same reset and cancel as onCleared while the ViewModel stays alive.
     * New requests can still be added afterwards.
     */
    fun clear() {
        onCleared()
    }

    /**
     * Sets value directly instead of posting it, so it must run on the main thread, as LiveData
     * requires. Afterwards each state is idle (Success, as postIdle posts it) rather than its last result.
     */
    fun resetStates() {
        userPointsState.value = ResultWrapper(ResultState.Success)
        productState.value = ResultWrapper(ResultState.Success)
        minorTransactionsState.value = ResultWrapper(ResultState.Success)
        groupTransactionsState.value = ResultWrapper(ResultState.Success)
        lanvelorGroupState.value = ResultWrapper(ResultState.Success)
        leaveGroupState.value = ResultWrapper(ResultState.Success)
        acceptInvitationState.value = ResultWrapper(ResultState.Success)
        rejectInvitationState.value = ResultWrapper(ResultState.Success)
        memberState.value = ResultWrapper(ResultState.Success)
        inviteMemberState.value = ResultWrapper(ResultState.Success)
        updateMinorState.value = ResultWrapper(ResultState.Success)
        userBenefitsState.value = ResultWrapper(ResultState.Success)
        allLanvelorBenefitsState.value = ResultWrapper(ResultState.Success)
        couponsState.value = ResultWrapper(ResultState.Success)
        groupPointsState.value = ResultWrapper(ResultState.Success)
        groupCountState.value = ResultWrapper(ResultState.Success)
        lanvelorBenefitsState.value = ResultWrapper(ResultState.Success)
    }
}
