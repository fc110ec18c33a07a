/*
 * Gives typed access to the views of the item_lanvelor_benefits layout, whose root is a
 * MaterialCardView holding 33 children that are looked up by id. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks the children up one by
 * one, stops with a NullPointerException naming the first missing id, and casts the root to
 * MaterialCardView partway through. It then passes 35 views to the constructor, because the root
 * fills both rootCard and rootCardView. getRoot returns the card, so callers place or attach that
 * object and reach every child through the fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Keeps final references to the views of item_lanvelor_benefits that bind looks up, so callers
 * avoid repeated lookups. Every field is set once in the constructor, and the views stay reachable
 * as long as this object is.
 */
public final class LanvelorBenefitsItemBinding implements ViewBinding {
    /**
     * Root card, returned by getRoot; it is the same object as rootCardView.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCard;

    /**
     * Filled from R.id.LanvelorBenefitsExpiredTextView, the only id here that starts with a
     * capital letter.
     */
    @NonNull
    public final android.widget.TextView expiredText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintParent;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView giftView;

    /**
     * Holds the same object as rootCard, since bind casts rootView for both fields; a change made
     * through either field shows through the other.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView rootCardView;

    /**
     * Declared as a TextView, like plusIcon, even though its neighbours decreaseQuantityButton and
     * increaseQuantityButton are MaterialCardViews.
     */
    @NonNull
    public final android.widget.TextView minusIcon;

    /**
     * A MaterialButton, while cancelPurchaseButton below is a plain TextView, so code treating the
     * two alike can only rely on TextView methods.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buyPurchaseButton;

    @NonNull
    public final android.widget.TextView cancelPurchaseButton;

    /**
     * Typed as a plain View, so only generic View calls work on it without a cast.
     */
    @NonNull
    public final android.view.View dashView;

    @NonNull
    public final com.google.android.material.card.MaterialCardView decreaseQuantityButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout expiredContainer;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout getContainer;

    /**
     * The two get-container guidelines and purchaseContainerFirstGuide are ConstraintLayout
     * Guidelines found by id like the other children, so the layout must still declare them for
     * bind to succeed.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline getContainerGuide;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline getContainerGuide2;

    @NonNull
    public final com.google.android.material.button.MaterialButton getItButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView benefitsImage;

    @NonNull
    public final com.google.android.material.card.MaterialCardView increaseQuantityButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView infoIcon;

    @NonNull
    public final com.google.android.material.button.MaterialButton knowButton;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout purchaseContainer;

    @NonNull
    public final android.widget.TextView quantityText;

    /**
     * Filled from R.id.lanvelorBenefitsRequiredValueTextView; most ids here carry a
     * lanvelorBenefits prefix and a TextView or ImageView suffix that the field names drop.
     */
    @NonNull
    public final android.widget.TextView requiredValueText;

    @NonNull
    public final android.widget.TextView plusIcon;

    /**
     * Filled from R.id.pointsTextHintView, while pointsText below comes from R.id.pointsTextView.
     */
    @NonNull
    public final android.widget.TextView pointsTextHint;

    @NonNull
    public final android.widget.TextView pointsText;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline purchaseContainerFirstGuide;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout timerBackground;

    /**
     * The timer fields come from ids that end in TextView. Fields named Value map to ids
     * containing ValueTextView, such as timerDayValueTextView. Fields named Label map to ids
     * without Value, such as timerHoursTextView and timerMinutesTextView.
     */
    @NonNull
    public final android.widget.TextView timerDayValue;

    @NonNull
    public final android.widget.TextView timerEndsIn;

    @NonNull
    public final android.widget.TextView timerHoursLabel;

    @NonNull
    public final android.widget.TextView timerHoursValue;

    @NonNull
    public final android.widget.TextView timerMinutesLabel;

    @NonNull
    public final android.widget.TextView timerMinutesValue;

    /**
     * Filled from R.id.timersDaysTextView, whose id starts with timers rather than timer, unlike
     * the other timer ids.
     */
    @NonNull
    public final android.widget.TextView timerDaysLabel;

    /**
     * Takes 35 views positionally and stores them without checks. Fifteen parameters share the
     * TextView type and three share MaterialCardView. Reordering a parameter or an argument in
     * bind can therefore still compile while pointing fields at the wrong views, so both lists
     * must change together.
     */
    public LanvelorBenefitsItemBinding(
            @NonNull com.google.android.material.card.MaterialCardView rootCard,
            @NonNull android.widget.TextView expiredText,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout backgroundContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintParent,
            @NonNull androidx.appcompat.widget.AppCompatImageView giftView,
            @NonNull com.google.android.material.card.MaterialCardView rootCardView,
            @NonNull android.widget.TextView minusIcon,
            @NonNull com.google.android.material.button.MaterialButton buyPurchaseButton,
            @NonNull android.widget.TextView cancelPurchaseButton,
            @NonNull android.view.View dashView,
            @NonNull com.google.android.material.card.MaterialCardView decreaseQuantityButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout expiredContainer,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout getContainer,
            @NonNull androidx.constraintlayout.widget.Guideline getContainerGuide,
            @NonNull androidx.constraintlayout.widget.Guideline getContainerGuide2,
            @NonNull com.google.android.material.button.MaterialButton getItButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView benefitsImage,
            @NonNull com.google.android.material.card.MaterialCardView increaseQuantityButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView infoIcon,
            @NonNull com.google.android.material.button.MaterialButton knowButton,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout purchaseContainer,
            @NonNull android.widget.TextView quantityText,
            @NonNull android.widget.TextView requiredValueText,
            @NonNull android.widget.TextView plusIcon,
            @NonNull android.widget.TextView pointsTextHint,
            @NonNull android.widget.TextView pointsText,
            @NonNull androidx.constraintlayout.widget.Guideline purchaseContainerFirstGuide,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout timerBackground,
            @NonNull android.widget.TextView timerDayValue,
            @NonNull android.widget.TextView timerEndsIn,
            @NonNull android.widget.TextView timerHoursLabel,
            @NonNull android.widget.TextView timerHoursValue,
            @NonNull android.widget.TextView timerMinutesLabel,
            @NonNull android.widget.TextView timerMinutesValue,
            @NonNull android.widget.TextView timerDaysLabel
    ) {
        // Each assignment copies the matching parameter. Because the fields are final and public,
        // callers read them directly and can never reseat them.
        this.rootCard = rootCard;
        this.expiredText = expiredText;
        this.backgroundContainer = backgroundContainer;
        this.constraintParent = constraintParent;
        this.giftView = giftView;
        // Receives the same card that rootCard received on the line above.
        this.rootCardView = rootCardView;
        this.minusIcon = minusIcon;
        this.buyPurchaseButton = buyPurchaseButton;
        this.cancelPurchaseButton = cancelPurchaseButton;
        this.dashView = dashView;
        this.decreaseQuantityButton = decreaseQuantityButton;
        this.expiredContainer = expiredContainer;
        this.getContainer = getContainer;
        this.getContainerGuide = getContainerGuide;
        this.getContainerGuide2 = getContainerGuide2;
        this.getItButton = getItButton;
        this.benefitsImage = benefitsImage;
        this.increaseQuantityButton = increaseQuantityButton;
        this.infoIcon = infoIcon;
        this.knowButton = knowButton;
        this.purchaseContainer = purchaseContainer;
        this.quantityText = quantityText;
        this.requiredValueText = requiredValueText;
        this.plusIcon = plusIcon;
        this.pointsTextHint = pointsTextHint;
        this.pointsText = pointsText;
        this.purchaseContainerFirstGuide = purchaseContainerFirstGuide;
        this.timerBackground = timerBackground;
        this.timerDayValue = timerDayValue;
        this.timerEndsIn = timerEndsIn;
        this.timerHoursLabel = timerHoursLabel;
        this.timerHoursValue = timerHoursValue;
        this.timerMinutesLabel = timerMinutesLabel;
        this.timerMinutesValue = timerMinutesValue;
        this.timerDaysLabel = timerDaysLabel;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower MaterialCardView type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static LanvelorBenefitsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the card gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanvelorBenefitsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attachToRoot is
        // false so the call returns the card itself rather than the parent, and bind depends on
        // that.
        View root = inflater.inflate(R.layout.item_lanvelor_benefits, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; with a null parent this line
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanvelorBenefitsItemBinding bind(@NonNull View rootView) {
        // The single id variable always holds the id of the lookup that just ran, so the message
        // built from getResourceName(id) names the view that was missing.
        int id = R.id.LanvelorBenefitsExpiredTextView;
        android.widget.TextView expiredText = ViewBindings.findChildViewById(rootView, id);
        if (expiredText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backgroundContainer;
        androidx.constraintlayout.widget.ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
        if (backgroundContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.constraintParent;
        androidx.constraintlayout.widget.ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
        if (constraintParent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.giftView;
        androidx.appcompat.widget.AppCompatImageView giftView = ViewBindings.findChildViewById(rootView, id);
        if (giftView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root view is the card itself and fills two fields
        com.google.android.material.card.MaterialCardView rootCard = (com.google.android.material.card.MaterialCardView) rootView;
        // The cast runs after only four lookups. For example, a tree with a non-card root that
        // holds expiredText, backgroundContainer, constraintParent and giftView throws
        // ClassCastException here, before any of the remaining 29 ids is checked.
        com.google.android.material.card.MaterialCardView rootCardView = (com.google.android.material.card.MaterialCardView) rootView;

        id = R.id.minusIcon;
        android.widget.TextView minusIcon = ViewBindings.findChildViewById(rootView, id);
        if (minusIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Lookups continue in a fixed order, and the first missing id ends bind. For example, a
        // tree lacking lanvelorBenefitsCancelPurchaseButton has already passed minusIcon and the
        // buy button and then throws, naming that id.
        id = R.id.lanvelorBenefitsBuyPurchaseButton;
        com.google.android.material.button.MaterialButton buyPurchaseButton = ViewBindings.findChildViewById(rootView, id);
        if (buyPurchaseButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsCancelPurchaseButton;
        android.widget.TextView cancelPurchaseButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelPurchaseButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsDashView;
        android.view.View dashView = ViewBindings.findChildViewById(rootView, id);
        if (dashView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsDecreaseQuantityButton;
        com.google.android.material.card.MaterialCardView decreaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
        if (decreaseQuantityButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsExpiredContainer;
        androidx.constraintlayout.widget.ConstraintLayout expiredContainer = ViewBindings.findChildViewById(rootView, id);
        if (expiredContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsGetContainer;
        androidx.constraintlayout.widget.ConstraintLayout getContainer = ViewBindings.findChildViewById(rootView, id);
        if (getContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The two guideline lookups share a type, so the ids lanvelorBenefitsGetContainerGuide and
        // lanvelorBenefitsGetContainerGuide2 are what decide which field gets which guideline.
        id = R.id.lanvelorBenefitsGetContainerGuide;
        androidx.constraintlayout.widget.Guideline getContainerGuide = ViewBindings.findChildViewById(rootView, id);
        if (getContainerGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsGetContainerGuide2;
        androidx.constraintlayout.widget.Guideline getContainerGuide2 = ViewBindings.findChildViewById(rootView, id);
        if (getContainerGuide2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsGetItButton;
        com.google.android.material.button.MaterialButton getItButton = ViewBindings.findChildViewById(rootView, id);
        if (getItButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsImageView;
        androidx.appcompat.widget.AppCompatImageView benefitsImage = ViewBindings.findChildViewById(rootView, id);
        if (benefitsImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsIncreaseQuantityButton;
        com.google.android.material.card.MaterialCardView increaseQuantityButton = ViewBindings.findChildViewById(rootView, id);
        if (increaseQuantityButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsInfoIcon;
        androidx.appcompat.widget.AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
        if (infoIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsKnowButton;
        com.google.android.material.button.MaterialButton knowButton = ViewBindings.findChildViewById(rootView, id);
        if (knowButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsPurchaseContainer;
        androidx.constraintlayout.widget.ConstraintLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
        if (purchaseContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsQuantityText;
        android.widget.TextView quantityText = ViewBindings.findChildViewById(rootView, id);
        if (quantityText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.lanvelorBenefitsRequiredValueTextView;
        android.widget.TextView requiredValueText = ViewBindings.findChildViewById(rootView, id);
        if (requiredValueText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.plusIcon;
        android.widget.TextView plusIcon = ViewBindings.findChildViewById(rootView, id);
        if (plusIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.pointsTextHintView;
        android.widget.TextView pointsTextHint = ViewBindings.findChildViewById(rootView, id);
        if (pointsTextHint == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.pointsTextView;
        android.widget.TextView pointsText = ViewBindings.findChildViewById(rootView, id);
        if (pointsText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.purchaseContainerFirstGuide;
        androidx.constraintlayout.widget.Guideline purchaseContainerFirstGuide = ViewBindings.findChildViewById(rootView, id);
        if (purchaseContainerFirstGuide == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The timer views are looked up in the same manner as the rest, so a layout variant
        // without a timer fails bind and yields no binding.
        id = R.id.timerBackgroundConstraint;
        androidx.constraintlayout.widget.ConstraintLayout timerBackground = ViewBindings.findChildViewById(rootView, id);
        if (timerBackground == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerDayValueTextView;
        android.widget.TextView timerDayValue = ViewBindings.findChildViewById(rootView, id);
        if (timerDayValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerEndsInTextView;
        android.widget.TextView timerEndsIn = ViewBindings.findChildViewById(rootView, id);
        if (timerEndsIn == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerHoursTextView;
        android.widget.TextView timerHoursLabel = ViewBindings.findChildViewById(rootView, id);
        if (timerHoursLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerHoursValueTextView;
        android.widget.TextView timerHoursValue = ViewBindings.findChildViewById(rootView, id);
        if (timerHoursValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerMinutesTextView;
        android.widget.TextView timerMinutesLabel = ViewBindings.findChildViewById(rootView, id);
        if (timerMinutesLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.timerMinutesValueTextView;
        android.widget.TextView timerMinutesValue = ViewBindings.findChildViewById(rootView, id);
        if (timerMinutesValue == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Last lookup; once it passes, all 33 child ids have been found under the card.
        id = R.id.timersDaysTextView;
        android.widget.TextView timerDaysLabel = ViewBindings.findChildViewById(rootView, id);
        if (timerDaysLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Arguments follow the constructor's parameter order, not the lookup order, with rootCard
        // first and rootCardView sixth.
        return new LanvelorBenefitsItemBinding(
                rootCard,
                expiredText,
                backgroundContainer,
                constraintParent,
                giftView,
                rootCardView,
                minusIcon,
                buyPurchaseButton,
                cancelPurchaseButton,
                dashView,
                decreaseQuantityButton,
                expiredContainer,
                getContainer,
                getContainerGuide,
                getContainerGuide2,
                getItButton,
                benefitsImage,
                increaseQuantityButton,
                infoIcon,
                knowButton,
                purchaseContainer,
                quantityText,
                requiredValueText,
                plusIcon,
                pointsTextHint,
                pointsText,
                purchaseContainerFirstGuide,
                timerBackground,
                timerDayValue,
                timerEndsIn,
                timerHoursLabel,
                timerHoursValue,
                timerMinutesLabel,
                timerMinutesValue,
                timerDaysLabel
        );
    }
}
