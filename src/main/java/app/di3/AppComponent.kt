/*
 * Declares a contract made of one Unit-returning inject overload per target class, plus a nested
 * builder interface whose build produces an AppComponent once a Fragment has been supplied. What
 * each overload does comes from whatever class implements this interface. Callers reach an
 * overload through Kotlin's compile-time overload resolution on the argument's static type, so the
 * order of the declarations carries no meaning. Several targets share a simple name across
 * packages. In each such pair, one class is imported and the other is written fully qualified,
 * because two imports with the same simple name would clash.
 */
package app.di3

import app.settings.PickupStoresFragment
import app.picker.NationalIdBottomSheet
import location.inject.StoreMapFragment
import coupon.ui.BuyCouponSheet
import androidx.fragment.app.Fragment
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchFragment
import com.jalnonix.main.presentation.ui.fragment.main.search.SearchResultsBottomSheetFragment
import app.repository.LanvelorMembershipFragment
import app.login.VerificationCodeFragment
import app.email.EditMailFragment
import app.webview.WebViewFragment
import coupons.CouponsFragment
import app.terms.TermsFragment
import delivery.map.MapPickerFragment
import adherence.MainEprescriptionFragment
import app.insuranceclaim.InsuranceClaimFragment
import coupon.ui.CouponDialogFragment
import cart.ScanCartFragment
import app.briririo.BririRioFragment
import app.profile.WazenScaleFragment
import transactions.TransactionsFragment
import transactions.TransactionsFragment2
import app.tiers.TiersBottomSheet
import app.injection.OrderDetailsFragment
import app.scan2.Scan2Fragment
import app.settings.SettingsFragment
import orderconfirmation.OrderConfirmationFragment
import app.coupons2.MyCouponsFragment
import orders.OrdersFragment
import orders.MyOrdersFragment
import scale.ble.BleConnectFragment
import app.mellator.ClaimRequestsFragment
import app.password.ChangePasswordFragment
import app.store.StoreLocatorFragment
import location.inject.LocationFragment
import app.familymember.AddFamilyMemberFragment
import app.picker.InsuranceProviderSheet
import app.ui.delivery.DeliveryMethodFragment
import app.wallet.WalletFragment
import app.scan.ScannerFragment2
import app.register.RegisterFragment
import section.SectionFragment
import redeem.RedeemFragment
import app.scan.ScannerFragment
import app.picker.NationalIdSheet
import section.SectionDetailFragment
import claim.RetroClaimScannerFragment
import app.erx.map.StorePickupFragment
import measure.StartupFragment
import editphone.EditPhoneFragment
import app.lanvelor.LanvelorLandingFragment
import app.club.ClubFragment
import app.club3.ClubSettingsFragment
import login.LoginFragment
import app.pharmacy.scanner.PharmacyScannerFragment
import app.injection2.MeasurementHistoryFragment
import app.consent.ConsentFragment
import app.wiring.CountrySelectionFragment
import app.sort.SortSheetFragment
import app.ordersummary.OrderSummaryFragment
import offers.OffersFragment
import app.more.MoreFragment
import app.picker.PickerFragment
import editprofile.EditProfileFragment
import adherence.AdherenceFragment
import app.ui.scanner.StoreScannerFragment
import app.categories.CategoriesFragment
import app.binding2.InvoiceDetailsFragment
import app.booking.sheet.TimeSlotSheet
import app.auth.forgotpassword.ForgotPasswordFragment
import congrats.CongratsFragment
import app.delivery.HomeFragment
import norvavex.NorvaVexFragment
import app.payment.PaymentTypeDialogFragment
import app.factories.CashBackProgressFragment
import app.family.MemberListFragment
import app.scale.ScaleMeasureFragment
import app.cart.ScanFragment
import app.groups.GroupsFragment
import app.intro.IntroCampaignFragment
import app.store.StoreFragment
import loyalty.qr.LoyaltyQrSheet
import app.booking.sheet.AvailableDaysSheet
import coupon.ui.CouponDetailsFragment
import app.popup.PopupBottomSheetDialog
import notifications.NotificationsFragment
import app.ui.delivery.DeliveryAddressFragment
import erx.ErxDeliveryFragment
import app.freeze.FreezeFragment

/**
 * Holds no state and no default bodies, so any non-abstract implementation must supply every
 * overload below; adding a target here obliges each implementing class to handle it.
 */
interface AppComponent {
    /**
     * Each overload takes exactly one concrete type. A subclass of a listed type resolves to the
     * most specific matching overload, while a value typed only as Fragment matches none of them
     * and fails to compile.
     */
    fun inject(target: LanvelorMembershipFragment)
    fun inject(target: VerificationCodeFragment)
    fun inject(target: EditMailFragment)
    fun inject(target: WebViewFragment)
    fun inject(target: CouponsFragment)
    fun inject(target: TermsFragment)

    fun inject(target: MapPickerFragment)
    fun inject(target: MainEprescriptionFragment)
    fun inject(target: InsuranceClaimFragment)
    fun inject(target: CouponDialogFragment)
    fun inject(target: ScanCartFragment)

    fun inject(target: BririRioFragment)
    fun inject(target: WazenScaleFragment)
    fun inject(target: PickupStoresFragment)
    /**
     * A different type from NationalIdSheet in the same package, so each needs its own overload.
     */
    fun inject(target: NationalIdBottomSheet)
    fun inject(target: StoreMapFragment)
    fun inject(target: BuyCouponSheet)
    fun inject(target: TransactionsFragment2)
    fun inject(target: TiersBottomSheet)
    fun inject(target: OrderDetailsFragment)
    fun inject(target: Scan2Fragment)
    fun inject(target: SettingsFragment)
    fun inject(target: OrderConfirmationFragment)
    fun inject(target: MyCouponsFragment)
    fun inject(target: OrdersFragment)

    fun inject(target: BleConnectFragment)
    fun inject(target: ClaimRequestsFragment)
    fun inject(target: ChangePasswordFragment)
    fun inject(target: StoreLocatorFragment)
    fun inject(target: LocationFragment)
    fun inject(target: AddFamilyMemberFragment)
    fun inject(target: InsuranceProviderSheet)
    fun inject(target: DeliveryMethodFragment)
    fun inject(target: WalletFragment)
    /**
     * ScannerFragment2 and ScannerFragment, both imported from app.scan, are separate classes with
     * separate overloads.
     */
    fun inject(target: ScannerFragment2)
    /**
     * Fully qualified because app.terms.TermsFragment already holds the simple name TermsFragment
     * in this file's imports; a call picks between the two overloads by the argument's declared
     * type.
     */
    fun inject(target: login.TermsFragment)
    fun inject(target: RegisterFragment)
    fun inject(target: SectionFragment)
    fun inject(target: RedeemFragment)
    fun inject(target: ScannerFragment)
    fun inject(target: NationalIdSheet)

    fun inject(target: SectionDetailFragment)
    fun inject(target: RetroClaimScannerFragment)
    fun inject(target: StorePickupFragment)
    fun inject(target: StartupFragment)
    fun inject(target: EditPhoneFragment)
    fun inject(target: LanvelorLandingFragment)
    fun inject(target: ClubSettingsFragment)
    fun inject(target: ClubFragment)
    fun inject(target: LoginFragment)
    fun inject(target: PharmacyScannerFragment)
    fun inject(target: MeasurementHistoryFragment)
    fun inject(target: MyOrdersFragment)
    fun inject(target: ConsentFragment)
    fun inject(target: TransactionsFragment)
    /**
     * Written out in full since orderconfirmation.OrderConfirmationFragment already owns that
     * simple name among the imports; the two overloads are distinct.
     */
    fun inject(target: erx.OrderConfirmationFragment)
    fun inject(target: CountrySelectionFragment)
    fun inject(target: SortSheetFragment)
    fun inject(target: OrderSummaryFragment)
    /**
     * Same pattern: transactions.TransactionsFragment owns the imported name, while
     * TransactionsFragment2 is yet another separate type with its own overload.
     */
    fun inject(target: transaction.filter.TransactionsFragment)
    fun inject(target: OffersFragment)
    fun inject(target: MoreFragment)
    fun inject(target: PickerFragment)
    fun inject(target: EditProfileFragment)
    fun inject(target: AdherenceFragment)
    fun inject(target: StoreScannerFragment)
    fun inject(target: CategoriesFragment)
    fun inject(target: InvoiceDetailsFragment)
    /**
     * Qualified to keep it apart from the imported app.password.ChangePasswordFragment.
     */
    fun inject(target: app.changepassword.ChangePasswordFragment)
    fun inject(target: TimeSlotSheet)
    fun inject(target: ForgotPasswordFragment)
    fun inject(target: SearchFragment)
    fun inject(target: CongratsFragment)
    fun inject(target: HomeFragment)

    fun inject(target: NorvaVexFragment)
    fun inject(target: PaymentTypeDialogFragment)
    fun inject(target: CashBackProgressFragment)
    fun inject(target: MemberListFragment)
    fun inject(target: ScaleMeasureFragment)
    fun inject(target: ScanFragment)
    fun inject(target: GroupsFragment)
    fun inject(target: IntroCampaignFragment)
    fun inject(target: StoreFragment)
    fun inject(target: LoyaltyQrSheet)
    fun inject(target: AvailableDaysSheet)
    fun inject(target: CouponDetailsFragment)
    fun inject(target: PopupBottomSheetDialog)
    fun inject(target: SearchResultsBottomSheetFragment)
    fun inject(target: NotificationsFragment)
    fun inject(target: DeliveryAddressFragment)
    fun inject(target: ErxDeliveryFragment)
    fun inject(target: FreezeFragment)


    /**
     * fragment returns the builder type itself, so calls chain as
     * fragment(fragment).build(). The parameter is the general androidx Fragment, so any
     * fragment can be supplied, not only those with an inject overload.
     */
    interface PopupComponentBuilder{
        // Nothing in the interface forces this call to precede build or to happen only once; any
        // such rule belongs to the implementing builder.
        fun fragment(target: Fragment): PopupComponentBuilder
        // Returns the outer AppComponent type, so the result exposes exactly the inject overloads
        // declared above and nothing specific to the supplied fragment.
        fun build():AppComponent
    }

}
