/*
 * Wraps the products card layout in a binding with typed access to its header image and texts,
 * more button, progress wheel and list. inflate creates the tree and passes it to bind. bind
 * checks six child views in order and throws, naming the first that is absent. The card root fills
 * both cardView and productsCard, so either field reaches the same card. Only the three-argument
 * inflate exists here, so every caller states the parent and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class MagentoCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final AppCompatImageView magentoCardHeaderImage;
    @NonNull
    public final TextView magentoCardHeaderSubTitle;
    @NonNull
    public final TextView magentoCardHeaderTitle;
    @NonNull
    public final MaterialButton magentoCardMoreButton;
    @NonNull
    public final ProgressWheel magentoCardProgressBar;
    @NonNull
    public final RecyclerView magentoCardRecyclerView;
    /**
     * bind passes the root card for both this field and cardView, so the two always hold one
     * object.
     */
    @NonNull
    public final MaterialCardView productsCard;

    public MagentoCardBinding(
            @NonNull final MaterialCardView cardView,
            @NonNull final AppCompatImageView magentoCardHeaderImage,
            @NonNull final TextView magentoCardHeaderSubTitle,
            @NonNull final TextView magentoCardHeaderTitle,
            @NonNull final MaterialButton magentoCardMoreButton,
            @NonNull final ProgressWheel magentoCardProgressBar,
            @NonNull final RecyclerView magentoCardRecyclerView,
            @NonNull final MaterialCardView productsCard
    ) {
        this.cardView = cardView;
        this.magentoCardHeaderImage = magentoCardHeaderImage;
        this.magentoCardHeaderSubTitle = magentoCardHeaderSubTitle;
        this.magentoCardHeaderTitle = magentoCardHeaderTitle;
        this.magentoCardMoreButton = magentoCardMoreButton;
        this.magentoCardProgressBar = magentoCardProgressBar;
        this.magentoCardRecyclerView = magentoCardRecyclerView;
        this.productsCard = productsCard;
    }

    /**
     * Returns the root typed as MaterialCardView, so card-specific setters are reachable without a
     * cast.
     */
    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return this.cardView;
    }

    @NonNull
    public static MagentoCardBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent
    ) {
        // attachToRoot stays false so the call returns the card itself rather than the parent,
        // which is what bind needs. A non-null parent still supplies LayoutParams.
        final View root = inflater.inflate(R.layout.card_magento_products, parent, false);
        // Requires a non-null parent when true; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagentoCardBinding bind(@NonNull final View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        // The check order decides what is reported. For example, if the header title and the
        // recycler view are both absent, id stops at R.id.magentoCardHeaderTitle.
        id = R.id.magentoCardHeaderImage;
        final AppCompatImageView magentoCardHeaderImage = ViewBindings.findChildViewById(rootView, id);
        if (magentoCardHeaderImage != null) {
            id = R.id.magentoCardHeaderSubTitle;
            final TextView magentoCardHeaderSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (magentoCardHeaderSubTitle != null) {
                id = R.id.magentoCardHeaderTitle;
                final TextView magentoCardHeaderTitle = ViewBindings.findChildViewById(rootView, id);
                if (magentoCardHeaderTitle != null) {
                    id = R.id.magentoCardMoreButton;
                    final MaterialButton magentoCardMoreButton = ViewBindings.findChildViewById(rootView, id);
                    if (magentoCardMoreButton != null) {
                        id = R.id.magentoCardProgressBar;
                        final ProgressWheel magentoCardProgressBar = ViewBindings.findChildViewById(rootView, id);
                        if (magentoCardProgressBar != null) {
                            id = R.id.magentoCardRecyclerView;
                            final RecyclerView magentoCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
                            if (magentoCardRecyclerView != null) {
                                // The cast runs only after all six children are found. A root of
                                // another type then throws ClassCastException rather than the
                                // missing-view message.
                                final MaterialCardView cardView1 = (MaterialCardView) rootView;
                                return new MagentoCardBinding(cardView1, magentoCardHeaderImage, magentoCardHeaderSubTitle, magentoCardHeaderTitle, magentoCardMoreButton, magentoCardProgressBar, magentoCardRecyclerView, cardView1);
                            }
                        }
                    }
                }
            }
        }
        // The thrown message carries the full resource name of the first missing id, in
        // package:id/entry form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
