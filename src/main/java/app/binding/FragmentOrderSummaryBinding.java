/*
 * Exposes the views of the fragment_order_summary layout as typed final fields: an app bar through
 * a nested binding, a checkbox with its container, a guideline, an image, an info button, a card,
 * a submit button, an editable note and many text views. bind walks twenty-four ids in a fixed
 * order and stops at the first absent one, throwing with that id's resource name. Otherwise it
 * passes every view to the constructor by position. inflate simply inflates the layout and calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalnonix.main.R;

public final class FragmentOrderSummaryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    /**
     * Nested binding for the app bar; bind builds it from the view with id appbar_layout rather
     * than storing that view directly.
     */
    @NonNull
    public final AppBarToolbarBinding appBarLayout;

    @NonNull
    public final MaterialCheckBox ezPillCheckBox;

    @NonNull
    public final ConstraintLayout ezPillLayout;

    /**
     * Filled from the view with id guideline15. A Guideline only positions other views and is not
     * visible content, but bind still requires it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Filled from the view with id imageView6.
     */
    @NonNull
    public final AppCompatImageView summaryImage;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final MaterialCardView orderInfoCard;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final MaterialButton summaryButton;

    @NonNull
    public final TextView costText;

    /**
     * Plain View, filled from the id orderSummaryDividorView.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView prescriptionImagesText;

    @NonNull
    public final EditText prescriptionNoteEdit;

    @NonNull
    public final TextView prescriptionNoteText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView serviceTypeText;

    @NonNull
    public final TextView shippingText;

    @NonNull
    public final TextView storeText;

    /**
     * Filled from the id orderSummaryStoreTextView, while storeText above comes from
     * orderSummaryStoreText. The two ids differ only by their suffix, so keep them apart when
     * editing.
     */
    @NonNull
    public final TextView pickupStoreText;

    @NonNull
    public final TextView requestAddressText;

    @NonNull
    public final TextView requestNameText;

    @NonNull
    public final TextView requestShippingText;

    @NonNull
    public final TextView requestTypeText;

    /**
     * Takes twenty-five parameters and stores them one to one into the fields, with no checks.
     * Many share the TextView type, so the compiler cannot catch two arguments swapped at the call
     * in bind. The argument order there must match this parameter list exactly.
     */
    public FragmentOrderSummaryBinding(@NonNull CoordinatorLayout rootLayout,
                                       @NonNull AppBarToolbarBinding appBarLayout, @NonNull MaterialCheckBox ezPillCheckBox,
                                       @NonNull ConstraintLayout ezPillLayout, @NonNull Guideline guideline,
                                       @NonNull AppCompatImageView summaryImage, @NonNull ImageView infoButton,
                                       @NonNull MaterialCardView orderInfoCard, @NonNull TextView addressText,
                                       @NonNull MaterialButton summaryButton, @NonNull TextView costText,
                                       @NonNull View dividerView, @NonNull TextView nameText,
                                       @NonNull TextView prescriptionImagesText, @NonNull EditText prescriptionNoteEdit,
                                       @NonNull TextView prescriptionNoteText, @NonNull TextView priceText,
                                       @NonNull TextView serviceTypeText, @NonNull TextView shippingText,
                                       @NonNull TextView storeText, @NonNull TextView pickupStoreText,
                                       @NonNull TextView requestAddressText, @NonNull TextView requestNameText,
                                       @NonNull TextView requestShippingText, @NonNull TextView requestTypeText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.ezPillCheckBox = ezPillCheckBox;
        this.ezPillLayout = ezPillLayout;
        this.guideline = guideline;
        this.summaryImage = summaryImage;
        this.infoButton = infoButton;
        this.orderInfoCard = orderInfoCard;
        this.addressText = addressText;
        this.summaryButton = summaryButton;
        this.costText = costText;
        this.dividerView = dividerView;
        this.nameText = nameText;
        this.prescriptionImagesText = prescriptionImagesText;
        this.prescriptionNoteEdit = prescriptionNoteEdit;
        this.prescriptionNoteText = prescriptionNoteText;
        this.priceText = priceText;
        this.serviceTypeText = serviceTypeText;
        this.shippingText = shippingText;
        this.storeText = storeText;
        this.pickupStoreText = pickupStoreText;
        this.requestAddressText = requestAddressText;
        this.requestNameText = requestNameText;
        this.requestShippingText = requestShippingText;
        this.requestTypeText = requestTypeText;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentOrderSummaryBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so the throw after the block reports the first missing view.
        // For example, with costText absent, the nine earlier lookups succeed, id is
        // R.id.orderSummaryCostTextView, and the message names that resource.
        int id;
        missingId: {
            id = R.id.appbar_layout;
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so an absent app bar is
            // reported here with the appbar_layout id.
            AppBarToolbarBinding appBarLayout = AppBarToolbarBinding.bind(appbarLayout);

            id = R.id.ezPillCheckView;
            MaterialCheckBox ezPillCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (ezPillCheckBox == null) {
                break missingId;
            }

            id = R.id.ezPillView;
            ConstraintLayout ezPillLayout = ViewBindings.findChildViewById(rootView, id);
            if (ezPillLayout == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imageView6;
            AppCompatImageView summaryImage = ViewBindings.findChildViewById(rootView, id);
            if (summaryImage == null) {
                break missingId;
            }

            id = R.id.infoButton;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.order_info_card;
            MaterialCardView orderInfoCard = ViewBindings.findChildViewById(rootView, id);
            if (orderInfoCard == null) {
                break missingId;
            }

            id = R.id.orderSummaryAddressTextView;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.orderSummaryButton;
            MaterialButton summaryButton = ViewBindings.findChildViewById(rootView, id);
            if (summaryButton == null) {
                break missingId;
            }

            id = R.id.orderSummaryCostTextView;
            TextView costText = ViewBindings.findChildViewById(rootView, id);
            if (costText == null) {
                break missingId;
            }

            id = R.id.orderSummaryDividorView;
            View dividorView = ViewBindings.findChildViewById(rootView, id);
            if (dividorView == null) {
                break missingId;
            }

            id = R.id.orderSummaryNameTextView;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.orderSummaryPrescriptionImagesTextView;
            TextView prescriptionImagesText = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionImagesText == null) {
                break missingId;
            }

            id = R.id.orderSummaryPrescriptionNoteEditText;
            EditText prescriptionNoteEdit = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionNoteEdit == null) {
                break missingId;
            }

            id = R.id.orderSummaryPrescriptionNoteTextView;
            TextView prescriptionNoteText = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionNoteText == null) {
                break missingId;
            }

            id = R.id.orderSummaryPriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.orderSummaryServiceTypeTextView;
            TextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
            if (serviceTypeText == null) {
                break missingId;
            }

            id = R.id.orderSummaryShippingTextView;
            TextView shippingText = ViewBindings.findChildViewById(rootView, id);
            if (shippingText == null) {
                break missingId;
            }

            id = R.id.orderSummaryStoreText;
            TextView storeText = ViewBindings.findChildViewById(rootView, id);
            if (storeText == null) {
                break missingId;
            }

            // The view found here is passed into the pickupStoreText slot of the constructor.
            id = R.id.orderSummaryStoreTextView;
            TextView storeTextView = ViewBindings.findChildViewById(rootView, id);
            if (storeTextView == null) {
                break missingId;
            }

            id = R.id.request_address_tv;
            TextView requestAddressText = ViewBindings.findChildViewById(rootView, id);
            if (requestAddressText == null) {
                break missingId;
            }

            id = R.id.request_name_tv;
            TextView requestNameText = ViewBindings.findChildViewById(rootView, id);
            if (requestNameText == null) {
                break missingId;
            }

            id = R.id.request_shipping_tv;
            TextView requestShippingText = ViewBindings.findChildViewById(rootView, id);
            if (requestShippingText == null) {
                break missingId;
            }

            id = R.id.request_type_tv;
            TextView requestTypeText = ViewBindings.findChildViewById(rootView, id);
            if (requestTypeText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which is also the lookup order, except
            // that rootView comes first. rootView is cast to CoordinatorLayout, and a root of any
            // other type throws ClassCastException.
            return new FragmentOrderSummaryBinding((CoordinatorLayout) rootView, appBarLayout,
                    ezPillCheckBox, ezPillLayout, guideline, summaryImage, infoButton, orderInfoCard,
                    addressText, summaryButton, costText, dividorView, nameText,
                    prescriptionImagesText, prescriptionNoteEdit, prescriptionNoteText, priceText,
                    serviceTypeText, shippingText, storeText, storeTextView, requestAddressText,
                    requestNameText, requestShippingText, requestTypeText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout parameters. addView attaches
        // the view when attachToParent is true, and bind then runs on the inflated root.
        View view = inflater.inflate(R.layout.fragment_order_summary, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
