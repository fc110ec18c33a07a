/*
 * Binds the redeem-coupons dialog layout: cancel and redeem actions, an info icon, message and
 * terms texts, and a guideline. inflate creates the tree and bind fills seven typed fields from
 * it, checking each child in turn. A missing child, the guideline included, makes bind throw with
 * that id's resource name. The root is cast to ConstraintLayout and returned unchanged by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class RedeemCouponsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. bind
     * still treats it as required, so removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final TextView redeemCouponsCancelAction;
    @NonNull
    public final TextView redeemCouponsRedeemAction;
    @NonNull
    public final AppCompatImageView redeemDialogInfoIcon;
    @NonNull
    public final TextView redeemDialogMessageTextField;
    @NonNull
    public final TextView redeemDialogTermText;
    @NonNull
    public final TextView redeemDialogTermsAndConditionAction;

    /**
     * Plain assignment; nothing here verifies that the views belong to one tree or are non-null.
     */
    public RedeemCouponsDialogBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final Guideline guideline6,
            @NonNull final TextView redeemCouponsCancelAction,
            @NonNull final TextView redeemCouponsRedeemAction,
            @NonNull final AppCompatImageView redeemDialogInfoIcon,
            @NonNull final TextView redeemDialogMessageTextField,
            @NonNull final TextView redeemDialogTermText,
            @NonNull final TextView redeemDialogTermsAndConditionAction
    ) {
        this.rootLayout = rootLayout;
        this.guideline6 = guideline6;
        this.redeemCouponsCancelAction = redeemCouponsCancelAction;
        this.redeemCouponsRedeemAction = redeemCouponsRedeemAction;
        this.redeemDialogInfoIcon = redeemDialogInfoIcon;
        this.redeemDialogMessageTextField = redeemDialogMessageTextField;
        this.redeemDialogTermText = redeemDialogTermText;
        this.redeemDialogTermsAndConditionAction = redeemDialogTermsAndConditionAction;
    }

    /**
     * Returns the root as ConstraintLayout rather than View, saving callers a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static RedeemCouponsDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and no attach, the root keeps no LayoutParams from its XML until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedeemCouponsDialogBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot is false so the result is the dialog root itself, which bind requires; a
        // given parent still supplies LayoutParams.
        final View root = inflater.inflate(R.layout.dialog_redeem_coupons, parent, false);
        // Needs a non-null parent when true; otherwise addView on null throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedeemCouponsDialogBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // Order of checks fixes the error reported. For example, if guideline6 and
        // redeemDialogTermText are both absent, only guideline6 is named, because nothing after
        // the first miss runs.
        id = R.id.guideline6;
        final Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
        if (guideline6 != null) {
            id = R.id.redeemCouponsCancelAction;
            final TextView redeemCouponsCancelAction = ViewBindings.findChildViewById(rootView, id);
            if (redeemCouponsCancelAction != null) {
                id = R.id.redeemCouponsRedeemAction;
                final TextView redeemCouponsRedeemAction = ViewBindings.findChildViewById(rootView, id);
                if (redeemCouponsRedeemAction != null) {
                    id = R.id.redeemDialogInfoIcon;
                    final AppCompatImageView redeemDialogInfoIcon = ViewBindings.findChildViewById(rootView, id);
                    if (redeemDialogInfoIcon != null) {
                        id = R.id.redeemDialogMessageTextField;
                        final TextView redeemDialogMessageTextField = ViewBindings.findChildViewById(rootView, id);
                        if (redeemDialogMessageTextField != null) {
                            id = R.id.redeemDialogTermText;
                            final TextView redeemDialogTermText = ViewBindings.findChildViewById(rootView, id);
                            if (redeemDialogTermText != null) {
                                id = R.id.redeemDialogTermsAndConditionAction;
                                final TextView redeemDialogTermsAndConditionAction = ViewBindings.findChildViewById(rootView, id);
                                if (redeemDialogTermsAndConditionAction != null) {
                                    // The root cast happens last, so a root of the wrong class
                                    // surfaces as ClassCastException only when all seven children
                                    // exist.
                                    return new RedeemCouponsDialogBinding((ConstraintLayout) rootView, guideline6, redeemCouponsCancelAction, redeemCouponsRedeemAction, redeemDialogInfoIcon, redeemDialogMessageTextField, redeemDialogTermText, redeemDialogTermsAndConditionAction);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full package:id/entry name of the first missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
