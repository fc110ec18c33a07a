/*
 * Keeps one process-wide table that maps string keys to deep-link handlers taking optional
 * DeepLinkParams. Each register method writes its handler under one fixed key, and getCallback
 * reads it back, so a handler can be found only after its register call has run. Calling a
 * register method again for the same key replaces the earlier handler, and nothing in this object
 * removes entries. This object only stores handlers; whoever calls getCallback runs them.
 */
package deeplink

import android.util.ArrayMap
import com.jalnonix.main.data.remote.response.DeepLinkParams

object DeepLinkRegistry {

    /**
     * This map is public and mutable, so code outside the register methods can also add, replace
     * or read entries directly; each key holds at most one handler.
     */
    val callbacks: ArrayMap<String, (DeepLinkParams?) -> Unit> = ArrayMap()
    /**
     * This constant is exposed so callers can look up the handler from registerMyCoupons with the
     * same key it writes, without repeating the literal.
     */
    val myCouponsKey: String = "lanvelor_my_coupons"

    /**
     * Returns the stored handler without calling it. For example, after registerOrders(h),
     * getCallback("ecomm_orders") returns h and getCallback("orders") returns null.
     */
    fun getCallback(key: String?): ((DeepLinkParams?) -> Unit)? =
        callbacks[key]

    /**
     * Like every register method here, this is a plain map put. Calling it twice keeps only the
     * second handler, and the map keeps that handler until the entry is replaced or removed.
     */
    fun registerMyTransactions(lanvelorMyTransactionsCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_my_transactions"] = lanvelorMyTransactionsCallBack

    }

    fun registerCareClinic(lanvelorJalnonixCareClinicCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_jalnonix_care_clinic"] = lanvelorJalnonixCareClinicCallBack

    }

    fun registerOrders(ordersCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_orders"] = ordersCallBack
    }

    fun registerPaymentInfo(paymentInfoCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["payment_info"] = paymentInfoCallBack
    }

    fun registerEPharmacist(e_pharmacistCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["e_pharmacist"] = e_pharmacistCallBack

    }

    fun registerProductList(productListCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["product_list"] = productListCallBack

    }

    fun registerRetroClaim(retroClaimCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["retro_claim"] = retroClaimCallBack

    }

    fun registerScanAndGo(scanGoCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["scan_and_go"] = scanGoCallBack
    }

    fun registerUrl(urlCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["url"] = urlCallBack
    }

    fun registerWazen(wazenCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["wazen"] = wazenCallBack

    }

    fun registerWishList(wishListCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_wishlist"] = wishListCallBack
    }


    /**
     * This key differs from the one registerHome writes, even though the parameter has the same
     * name, so both handlers are kept; only a lookup with this exact key returns this one.
     */
    fun registerDefault(homeCallBack: (DeepLinkParams?) -> Unit) {
        callbacks[""] = homeCallBack
    }

    fun registerAccount(accountCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["account"] = accountCallBack
    }

    fun registerAccountEmail(accountEmailCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["account_email"] = accountEmailCallBack
    }

    fun registerAccountMobile(accountMobileCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["account_mobile"] = accountMobileCallBack
    }

    fun registerAccountPassword(accountPasswordCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["account_password"] = accountPasswordCallBack
    }

    fun registerAccountProfile(accountProfileCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["account_profile"] = accountProfileCallBack
    }

    fun registerBasket(basketCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_basket"] = basketCallBack
    }

    fun registerCashback(cashbackCallback: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_cashback"] = cashbackCallback
    }

    fun registerCategories(categoriesCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_categories"] = categoriesCallBack
    }

    fun registerErx(erxCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["erx"] = erxCallBack
    }

    fun registerExternalUrl(externalUrlCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["external_url"] = externalUrlCallBack
    }

    fun registerFaq(faqCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_faq"] = faqCallBack
    }

    fun registerHome(homeCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["ecomm_home"] = homeCallBack
    }

    fun registerInquiryForm(inquiryFormCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["inquiry_form"] = inquiryFormCallBack
    }

    fun registerLocations(locationsCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["locations"] = locationsCallBack
    }

    /**
     * Keys match only by exact equality, so this key never picks up the longer keys below that
     * begin with the same text.
     */
    fun registerLanvelor(lanvelorCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor"] = lanvelorCallBack
    }

    fun registerLanvelorBenefits(lanvelorBenefitsCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_benefits"] = lanvelorBenefitsCallBack
    }

    fun registerLanvelorBoosted(lanvelorBoostedCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_boosted"] = lanvelorBoostedCallBack
    }

    fun registerLanvelorCoupons(lanvelorCouponsCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_coupons"] = lanvelorCouponsCallBack
    }

    fun registerLanvelorDonations(lanvelorBenefitsCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_donations"] = lanvelorBenefitsCallBack
    }

    fun registerLanvelorFamily(lanvelorFamilyCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_family"] = lanvelorFamilyCallBack
    }

    fun registerLanvelorFree(lanvelorFreeCallBack: (DeepLinkParams?) -> Unit) {
        callbacks["lanvelor_free"] = lanvelorFreeCallBack
    }

    /**
     * The key differs from the one used by registerLanvelorCoupons, so the two coupon callbacks are
     * stored separately and do not replace each other.
     */
    fun registerMyCoupons(lanvelorCouponsCallBack: (DeepLinkParams?) -> Unit) {
        // The shared constant is used here, so looking up DeepLinkRegistry.myCouponsKey finds this
        // entry unless the map is changed directly.
        callbacks[myCouponsKey] = lanvelorCouponsCallBack
    }


}
