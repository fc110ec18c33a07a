/*
 * Holds typed references to the fragment_shipping_methods layout: a constraint root, next and
 * previous step buttons inside their own container, a fragment container for a stepper, and three
 * labels. bind looks up seven children in order and breaks out at the first missing one, so the
 * throw can name it. Otherwise it hands them all to the constructor. inflate creates the layout
 * and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Provide access to all the views inside the
 * file saved under fragment_shipping_methods.xml
 */
public final class FragmentShippingMethodsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton nextStepButton;

    @NonNull
    public final MaterialButton prevStepButton;

    /**
     * Container of the two step buttons, filled from the id buttonsView.
     */
    @NonNull
    public final ConstraintLayout buttonsLayout;

    /**
     * Filled from the id erxStepperFragmentContainer; this class only holds the reference and puts
     * no fragment into it.
     */
    @NonNull
    public final FragmentContainerView stepperFragmentContainer;

    /**
     * The three labels come from the ids textViewHomeDelivery, textViewShippingMethod and
     * textViewStorePickup, stored under shorter field names.
     */
    @NonNull
    public final AppCompatTextView homeDeliveryText;

    @NonNull
    public final AppCompatTextView shippingMethodText;

    @NonNull
    public final AppCompatTextView storePickupText;

    /**
     * Stores the views exactly as passed. bind supplies them in this parameter order, and swapping
     * two of the same type would compile without complaint.
     */
    public FragmentShippingMethodsBinding(@NonNull ConstraintLayout rootLayout,
                                          @NonNull MaterialButton nextStepButton,
                                          @NonNull MaterialButton prevStepButton,
                                          @NonNull ConstraintLayout buttonsLayout,
                                          @NonNull FragmentContainerView stepperFragmentContainer,
                                          @NonNull AppCompatTextView homeDeliveryText,
                                          @NonNull AppCompatTextView shippingMethodText,
                                          @NonNull AppCompatTextView storePickupText) {
        this.rootLayout = rootLayout;
        this.nextStepButton = nextStepButton;
        this.prevStepButton = prevStepButton;
        this.buttonsLayout = buttonsLayout;
        this.stepperFragmentContainer = stepperFragmentContainer;
        this.homeDeliveryText = homeDeliveryText;
        this.shippingMethodText = shippingMethodText;
        this.storePickupText = storePickupText;
    }

    /**
     * Get the root view.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentShippingMethodsBinding bind(@NonNull View rootView) {
        // Keeps the last id attempted. For instance, if buttonPrevStep is missing, the first
        // lookup has succeeded, id is R.id.buttonPrevStep at the break, and the exception names
        // that resource.
        int id;
        missingId: {
            id = R.id.buttonNextStep;
            MaterialButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton == null) {
                break missingId;
            }

            id = R.id.buttonPrevStep;
            MaterialButton prevStepButton = ViewBindings.findChildViewById(rootView, id);
            if (prevStepButton == null) {
                break missingId;
            }

            id = R.id.buttonsView;
            ConstraintLayout buttonsView = ViewBindings.findChildViewById(rootView, id);
            if (buttonsView == null) {
                break missingId;
            }

            id = R.id.erxStepperFragmentContainer;
            FragmentContainerView stepperFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepperFragmentContainer == null) {
                break missingId;
            }

            id = R.id.textViewHomeDelivery;
            AppCompatTextView textViewHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (textViewHomeDelivery == null) {
                break missingId;
            }

            id = R.id.textViewShippingMethod;
            AppCompatTextView textViewShippingMethod = ViewBindings.findChildViewById(rootView, id);
            if (textViewShippingMethod == null) {
                break missingId;
            }

            id = R.id.textViewStorePickup;
            AppCompatTextView textViewStorePickup = ViewBindings.findChildViewById(rootView, id);
            if (textViewStorePickup == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed; otherwise
            // ClassCastException is thrown instead of the missing-view exception.
            return new FragmentShippingMethodsBinding((ConstraintLayout) rootView, nextStepButton,
                    prevStepButton, buttonsView, stepperFragmentContainer, textViewHomeDelivery,
                    textViewShippingMethod, textViewStorePickup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentShippingMethodsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so parent only lends layout parameters. Attachment happens through
        // addView, and bind runs on the inflated root either way.
        View view = inflater.inflate(R.layout.fragment_shipping_methods, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
