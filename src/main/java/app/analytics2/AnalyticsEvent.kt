/*
 * Models each tracked event as its own type, carrying the values an engine reads. The plain search
 * classes near the end extend AnalyticsDataModel's open classes and hand their shared values up
 * through the constructor. Those values therefore live as superclass fields, while their other
 * values are their own properties.
 */
package app.analytics2

import api.model.UserInfo
import app.benefits.UserInfoResponse
import com.algolia.search.model.filter.Filter

/**
 * The payload of a tracked event. Each engine reads the fields it needs: Firebase sends every
 * text, number and yes/no field as a parameter, Algolia reads the search events through
 * AnalyticsDataModel.
 */
sealed class AnalyticsEvent {

    /** No payload; only the event type is logged. */
    object EmptyEvent : AnalyticsEvent()

    /** No payload, for events logged before their screen has data. */
    object PlaceholderEvent : AnalyticsEvent()

    /**
     * previousScreen is a map, a type FirebaseAnalyticsTracker does not write, so it is never a
     * Firebase parameter.
     */
    data class ScreenViewEvent(
        val screenName: String,
        val screenClass: String,
        val previousScreen: Map<String, String>? = null
    ) : AnalyticsEvent()

    data class ClickEvent(val buttonName: String, val destination: String) : AnalyticsEvent()

    /**
     * name is what happened ("Login Success" or the failure text), result is "Success" or the
     * failure kind, method is the way the user logged in.
     */
    data class LoginEvent(
        val name: String,
        val result: String,
        val method: String,
        val userInfo: UserInfoResponse?
    ) : AnalyticsEvent()

    data class RegisterEvent(val status: String) : AnalyticsEvent()

    /**
     * userInfo is an object, so FirebaseAnalyticsTracker leaves it out and the event goes with no
     * parameters.
     */
    data class UpdateProfileEvent(val userInfo: UserInfo) : AnalyticsEvent()

    data class ViewPromotionEvent(
        val promotionId: String?,
        val promotionName: String,
        val creativeName: String?,
        val creativeSlot: String,
        val locationId: String
    ) : AnalyticsEvent()

    /**
     * FirebaseAnalyticsTracker skips the list, so this event has no Firebase parameters.
     */
    data class ViewPromotionListEvent(val promotions: List<ViewPromotionEvent>) : AnalyticsEvent()

    /**
     * The Int values go to Firebase as longs, and a null reason is left out. For example, ("gift",
     * 50, 500) sends cardType, cardValue 50L and requiredPoints 500L.
     */
    data class BuyCouponEvent(
        val cardType: String,
        val cardValue: Int,
        val requiredPoints: Int,
        val reason: String? = null
    ) : AnalyticsEvent()

    data class CouponFilterEvent(val name: String, val value: String, val valueId: String) : AnalyticsEvent()

    data class OrderTypeEvent(val orderTypeName: String, val orderTypeCode: String) : AnalyticsEvent()

    /**
     * funnelStepPosition is text, not a number, so Firebase gets it as a string.
     */
    data class GuestInfoEvent(val funnelName: String, val funnelStepPosition: String) : AnalyticsEvent()

    data class LocationDetectionEvent(
        val funnelName: String,
        val stepNumber: String,
        val status: String,
        val city: String,
        val district: String
    ) : AnalyticsEvent()

    data class DeliveryMethodEvent(
        val funnelName: String,
        val stepNumber: String,
        val deliveryMethod: String
    ) : AnalyticsEvent()

    /**
     * A null paymentType drops only that parameter.
     */
    data class OrderSuccessEvent(
        val funnelName: String,
        val stepNumber: String,
        val orderNumber: String,
        val deliveryMethod: String,
        val paymentType: String?
    ) : AnalyticsEvent()

    data class FamilyAddMemberEvent(val relationship: String) : AnalyticsEvent()

    data class FamilyInvitationResponseEvent(val status: String) : AnalyticsEvent()

    /**
     * results is an Int and is sent to Firebase as a Long.
     */
    data class SearchEvent(val searchTerm: String, val results: Int) : AnalyticsEvent()

    /**
     * Only size, startIndex and the strings reach Firebase; the lists are skipped.
     */
    data class ViewItemListEvent(
        val size: Int,
        val items: List<Any>,
        val startIndex: Int,
        val prices: List<Double>,
        val itemAvailabilityStatus: List<String>,
        val itemAvailability: List<String>,
        val currency: String,
        val itemListName: String,
        val itemListId: String
    ) : AnalyticsEvent()

    /**
     * Not a data class, so equality is by identity. Its arguments become the superclass fields, so
     * Firebase receives them as eventName, userToken and indexName, not as event or algoliaIndex;
     * filters is skipped.
     */
    class ViewCategoryEvent(
        event: String,
        userToken: String,
        algoliaIndex: String,
        filters: List<Filter.Facet>
    ) : AnalyticsDataModel.ViewCategoryData(event, userToken, algoliaIndex, filters)

    /**
     * categoryName is the search index the filters were picked in.
     */
    class FilterClickedEvent(
        eventName: String,
        categoryName: String,
        val searchTerm: String,
        filterAttributes: List<Filter.Facet>,
        userToken: String = ""
    ) : AnalyticsDataModel.FilterClickedData(eventName, userToken, categoryName, filterAttributes)

    /**
     * A null queryID is stored as an empty string. queryID, position, objectId, eventName,
     * userToken and indexName are superclass fields; the rest are its own.
     */
    class ClickedAfterSearchEvent(
        queryID: String?,
        position: Int,
        objectId: String,
        val sku: String,
        eventName: String,
        userToken: String,
        indexName: String,
        val itemName: String,
        val promotion: String,
        val quantity: String,
        val availability: String,
        val fulfilmentSource: String,
        val url: String,
        val currency: String,
        val itemListName: String,
        val itemListId: String,
        val price: Double
    ) : AnalyticsDataModel.ClickedAfterSearchData(eventName, userToken, indexName, queryID.orEmpty(), objectId, position)

    /**
     * position is kept here because AddToCartData has none. A null itemQuantity is left out of the
     * Firebase parameters, and a null queryID becomes empty.
     */
    class AddToCartEvent(
        queryID: String?,
        val position: Int,
        objectId: String,
        val sku: String,
        eventName: String,
        userToken: String,
        indexName: String,
        val itemName: String,
        val promotion: String,
        val quantity: String,
        val availability: String,
        val fulfilmentSource: String,
        val rating: String,
        val price: Double,
        val value: Double,
        val itemQuantity: Int?,
        val currency: String,
        val itemListName: String,
        val itemListId: String
    ) : AnalyticsDataModel.AddToCartData(eventName, userToken, indexName, queryID.orEmpty(), objectId)

    /**
     * Extends AnalyticsEvent directly, so queryID stays nullable and, when null, is simply left
     * out.
     */
    data class AddToWishlistEvent(
        val queryID: String?,
        val position: Int,
        val objectId: String,
        val sku: String,
        val userToken: String,
        val indexName: String,
        val itemName: String,
        val promotion: String,
        val quantity: String,
        val availability: String,
        val fulfilmentSource: String,
        val rating: String,
        val price: Double,
        val value: Double,
        val itemQuantity: Int,
        val currency: String,
        val itemListName: String,
        val itemListId: String
    ) : AnalyticsEvent()
}
