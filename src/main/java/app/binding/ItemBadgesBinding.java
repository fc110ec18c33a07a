/*
 * Binds the badge list item layout's image, points-range text and title text to final fields. The
 * one-argument inflate delegates with no parent. The three-argument form inflates
 * R.layout.item_badges_adapter, optionally attaches it to the parent, and hands the root to bind.
 * bind finds each child by ID and fails with the resource name of the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ItemBadgesBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView badgeImage;
    
    @NonNull
    public final TextView pointsRangeText;
    
    @NonNull
    public final TextView titleText;

    public ItemBadgesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView badgeImage, 
            @NonNull TextView pointsRangeText, @NonNull TextView titleText) {
        this.rootLayout = rootView;
        this.badgeImage = badgeImage;
        this.pointsRangeText = pointsRangeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent is allowed here only because attachToParent is false, so addView is never
        // reached; no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that attaching happens only in the explicit addView below.
        View root = inflater.inflate(R.layout.item_badges_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBadgesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order image, points range, then title; id keeps the last ID tried, so
        // the error names the first one missing.
        missingId:
        {
            id = R.id.itemBadgeImageView;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) break missingId;
            
            id = R.id.itemBadgePointsRangeTextView;
            TextView pointsRangeText = ViewBindings.findChildViewById(rootView, id);
            if (pointsRangeText == null) break missingId;
            
            id = R.id.itemBadgeTitleTextView;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            
            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemBadgesBinding((ConstraintLayout) rootView, badgeImage, 
                    pointsRangeText, titleText);
        }
        // For example, if the title view were absent, id would be R.id.itemBadgeTitleTextView and
        // the message would end with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
