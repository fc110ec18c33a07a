package analytics

/**
 * Enum for all types of Tracking Events
 **/
enum class TrackingEventType(
    /**
     * Retrieves the value passed by the constructor
     */
    val key: String
) {
    /**
     * Saved for something about the user properties
     */
    USER_PROPERTIES("user_properties"),

    /**
     * Saved for something about the product clicked after saw in a SERP
     */
    CLICK_EVENT("CLICK_EVENT"),

    /**
     * Saved for something about the product added to cart
     */
    ADD_TO_CART("ADD_TO_CART"),

    /**
     * To be saved for something about the product added to wishlist
     */
    ADD_TO_WISHLIST("ADD_TO_WISHLIST"),

    /**
     * Saved for something about the filter clicked in SERP
     */
    FILTER_CLICKED("FILTER_CLICKED"),

    /**
     * Saved for something about the filter viewed in SERP
     */
    VIEW_CATEGORY("VIEW_CATEGORY"),

    /**
     * Saved for something about the SERP
     */
    SEARCH("SEARCH"),

    /**
     * Saved for something about the item list viewed
     */
    VIEW_ITEM_LIST("VIEW_ITEM_LIST"),

    /**
     * Saved for something about the promotion viewed
     */
    VIEW_PROMOTION("view_promotion"),

    /**
     * Saved for something about the promotion selected
     */
    SELECT_PROMOTION("select_promotion"),

    /**
     * Saved for something about the button clicks
     */
    BUTTON_CLICKS("ButtonClicks"),

    /**
     * Saved for something about the order type
     */
    ORDER_TYPE("order_type"),

    /**
     * Saved for something about the guest information
     */
    GUEST_INFORMATION("guest_information"),


    /**
     * MultiEngineTracker sends this to the GOOGLE engine only. The same holds for every constant
     * except CLICK_EVENT, ADD_TO_CART, ADD_TO_WISHLIST, FILTER_CLICKED and VIEW_CATEGORY. Keys are
     * mixed case and do not always match the constant name, so match on the constant rather than
     * on key.
     */
    STEP_OPTION_INSURANCE_COMPANY("step_option_insurance_company"),

    STEP_OPTION_UPLOAD_PRESCRIPTION("step_option_upload_prescription"),

    STEP_OPTION_DELIVERY_METHOD("step_option_delivery_method"),

    STEP_OPTION_LOCATION_DETECTION("step_option_location_detection"),


    /**
     * Saved for something about the prescription details
     */
    PRESCRIPTION_DETAILS("prescription_details"),

    /**
     * Saved for something about the approval information
     */
    APPROVAL_INFORMATION("approval_information"),

    /**
     * Saved for something about the add products
     */
    ADD_PRODUCTS("add_products"),


    /**
     * Saved for something about the invoice information
     */
    INVOICE_INFORMATION("invoice_information"),

    /**
     * Saved for something about the Shipping Details
     */
    SHIPPING_DETAILS("shipping_details"),

    /**
     * Saved for something about Order Success
     */
    ORDER_SUCCESS("order_success"),

    /**
     * Saved for something about global variables
     */
    GLOBAL_VARIABLES("global_variables"),

    /**
     * Saved for something about general properties
     */
    GENERAL_PROPERTIES("general_properties"),

    /**
     * Saved for something about general analytics
     */
    ANALYTICS("analytics"),


    /**
     * Saved for something about the screen view
     */
    SCREEN_VIEW("screen_view"),

    /**
     * Saved for something about the login
     */
    LOGIN("LOGIN"),

    /**
     * Saved for something about the profile update
     */
    UPDATE_PROFILE("update_profile"),

    /**
     * Saved for something about the signup
     */
    SIGN_UP("SIGN_UP"),

    /**
     * Saved for something about the logout
     */
    LOGOUT("logout"),


    /**
     * Saved for something about the lanvelor row / product selected
     */
    LANVELOR_BENEFIT_SELECTED("lanvelor_benefit_selected"),

    /**
     * Saved for something about the lanvelor buy now clicked
     */
    LANVELOR_BENEFIT_BUY_NOW("lanvelor_benefit_buy_now"),

    /**
     * Saved for something about the lanvelor purchase
     */
    LANVELOR_BENEFIT_PURCHASE("lanvelor_benefit_purchase"),


    /**
     * Like the other LANVELOR_* constants, this falls to the else branch in MultiEngineTracker and
     * reaches only the GOOGLE engine.
     */
    LANVELOR_BENEFIT_PURCHASE_ERROR("lanvelor_benefit_purchase_error"),

    /**
     * Saved for something about the lanvelor add member button clicked
     */
    LANVELOR_FAMILY_ADD_MEMBER("lanvelor_family_add_member"),

    /**
     * Saved for something about the lanvelor leave family dialog button clicked
     */
    LEAVING_FAMILY_GROUP("leave_family_group"),

    /**
     * Saved for something about the lanvelor invitation
     */
    LANVELOR_FAMILY_INVITATION_VIEW("lanvelor_family_invitation_view"),

    /**
     * Saved for something about the lanvelor invitation response
     */
    LANVELOR_FAMILY_INVITATION_RESPONSE("lanvelor_family_invitation_response"),

    /**
     * Saved for something about the lanvelor coupon  filter
     */
    LANVELOR_COUPON_FILTER_CLICKED("filter_used"),


    /**
     * This key, "VIEW_PROMOTION", equals the name of the constant VIEW_PROMOTION, whose own key is
     * "view_promotion". So valueOf("VIEW_PROMOTION") returns VIEW_PROMOTION, while a search by key
     * returns this constant. Keep the two kinds of lookup apart.
     */
    LANVELOR_VIEW_PROMOTION("VIEW_PROMOTION");
}
