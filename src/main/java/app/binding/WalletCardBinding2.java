/*
 * Binds a wallet card layout with a MaterialCardView root containing a list, text views, a corner
 * view, a scroll view and two ConstraintLayouts. bind resolves eight children by id in order and
 * tracks the current id, so a failed lookup throws a NullPointerException carrying that id's
 * resource name. inflate creates the card from its layout, attaches it to the parent only when
 * asked, and then binds it. The root is exposed twice, as rootView and walletCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class WalletCardBinding2 implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    /**
     * This is typed as a plain View, so any view class in the layout with this id binds without a
     * type mismatch.
     */
    @NonNull
    public final View cardWallet2CornerView;

    @NonNull
    public final RecyclerView cardWallet2List;

    /**
     * This is typed as TextView, so the view with this id in the layout must be a TextView or a
     * subclass for the assignment to succeed.
     */
    @NonNull
    public final TextView cardWallet2MoreButton;

    @NonNull
    public final TextView cardWallet2SubTitle;

    @NonNull
    public final TextView cardWallet2Title;

    /**
     * This is the same object as rootView, because bind assigns the root view to both.
     */
    @NonNull
    public final MaterialCardView walletCard;

    @NonNull
    public final ConstraintLayout itemCardWallet2ConstraintContainer;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ConstraintLayout topConstraint;

    public WalletCardBinding2(@NonNull MaterialCardView rootView, @NonNull View cardWallet2CornerView,
                              @NonNull RecyclerView cardWallet2List, @NonNull TextView cardWallet2MoreButton,
                              @NonNull TextView cardWallet2SubTitle,
                              @NonNull TextView cardWallet2Title, @NonNull MaterialCardView walletCard,
                              @NonNull ConstraintLayout itemCardWallet2ConstraintContainer, @NonNull ScrollView scroll,
                              @NonNull ConstraintLayout topConstraint) {
        this.rootView = rootView;
        this.cardWallet2CornerView = cardWallet2CornerView;
        this.cardWallet2List = cardWallet2List;
        this.cardWallet2MoreButton = cardWallet2MoreButton;
        this.cardWallet2SubTitle = cardWallet2SubTitle;
        this.cardWallet2Title = cardWallet2Title;
        this.walletCard = walletCard;
        this.itemCardWallet2ConstraintContainer = itemCardWallet2ConstraintContainer;
        this.scroll = scroll;
        this.topConstraint = topConstraint;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletCardBinding2 bind(@NonNull View view) {
        // id holds the last looked-up view so a missing one can be reported by name
        int id;
        missingId: {
            id = R.id.cardWallet2CornerView;
            View cardWallet2CornerView = ViewBindings.findChildViewById(view, id);
            if (cardWallet2CornerView == null) {
                break missingId;
            }

            id = R.id.cardWallet2List;
            RecyclerView cardWallet2List = ViewBindings.findChildViewById(view, id);
            if (cardWallet2List == null) {
                break missingId;
            }

            id = R.id.cardWallet2MoreButton;
            TextView cardWallet2MoreButton = ViewBindings.findChildViewById(view, id);
            if (cardWallet2MoreButton == null) {
                break missingId;
            }

            id = R.id.cardWallet2SubTitle;
            TextView cardWallet2SubTitle = ViewBindings.findChildViewById(view, id);
            if (cardWallet2SubTitle == null) {
                break missingId;
            }

            id = R.id.cardWallet2Title;
            TextView cardWallet2Title = ViewBindings.findChildViewById(view, id);
            if (cardWallet2Title == null) {
                break missingId;
            }

            // The root cast sits between lookups. A root of the wrong type throws
            // ClassCastException before the last three ids are checked, while a missing earlier
            // child is still reported first.
            MaterialCardView walletCard = (MaterialCardView) view;

            id = R.id.itemCardWallet2ConstraintContainer;
            ConstraintLayout itemCardWallet2ConstraintContainer = ViewBindings.findChildViewById(view, id);
            if (itemCardWallet2ConstraintContainer == null) {
                break missingId;
            }

            // For example, if the card lacks both scroll and topConstraint, id is R.id.scroll when
            // the block is left, so only scroll appears in the message.
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(view, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.topConstraint;
            ConstraintLayout topConstraint = ViewBindings.findChildViewById(view, id);
            if (topConstraint == null) {
                break missingId;
            }

            return new WalletCardBinding2((MaterialCardView) view, cardWallet2CornerView, cardWallet2List,
                cardWallet2MoreButton, cardWallet2SubTitle, cardWallet2Title, walletCard,
                itemCardWallet2ConstraintContainer, scroll, topConstraint);
        }
        String idName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @NonNull
    public static WalletCardBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with false lets parent supply layout params. Attachment happens only through
        // addView, so passing true requires a non-null parent.
        View root = inflater.inflate(R.layout.card_item_wallet_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
