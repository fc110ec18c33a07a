/*
 * Binds the views of a campaign popup layout: a ConstraintLayout root holding an image, a title, a
 * description and two buttons. inflate builds the tree, and bind resolves the five children by id,
 * in order. bind throws with the resource name of the first missing child, and only when all five
 * are found are the typed fields set through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * BINDING Utiliza ViewBinding para
 * inflar la vista gráfica del fragment_popup_campaign.
 */
public final class PopupCampaignBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionBtn;

    @NonNull
    public final AppCompatImageView campaignImageView;

    @NonNull
    public final MaterialButton closeBtn;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvTitle;

    public PopupCampaignBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionBtn,
            @NonNull AppCompatImageView campaignImageView,
            @NonNull MaterialButton closeBtn,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.campaignImageView = campaignImageView;
        this.closeBtn = closeBtn;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up actionBtn, campaignImageView, closeBtn, tvDescription and tvTitle in that order. A
     * missing actionBtn is reported even if later views are missing too.
     */
    @NonNull
    public static PopupCampaignBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        id = R.id.actionBtn;
        MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
        if (actionBtn == null) {
            break missingId;
        }

        id = R.id.campaignImageView;
        AppCompatImageView campaignImageView = ViewBindings.findChildViewById(rootView, id);
        if (campaignImageView == null) {
            break missingId;
        }

        id = R.id.closeBtn;
        MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
        if (closeBtn == null) {
            break missingId;
        }

        id = R.id.tvDescription;
        AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvDescription == null) {
            break missingId;
        }

        id = R.id.tvTitle;
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            break missingId;
        }

        // actionBtn and closeBtn share a type, as do tvDescription and tvTitle, so this argument
        // order must match the constructor's to keep each field on its own view.
        return new PopupCampaignBinding((ConstraintLayout) rootView, actionBtn, campaignImageView,
                closeBtn, tvDescription, tvTitle);
        }
        // Reached only through a break; id names the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PopupCampaignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_popup_campaign detached so that the result is the popup root itself.
        // The parent, if given, only supplies layout parameters here.
        View root = inflater.inflate(R.layout.fragment_popup_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
