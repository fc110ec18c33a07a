/*
 * Binds a wallet card whose root is itself a MaterialCardView. The card holds a DiscreteScrollView
 * list, a "more" text, a subtitle and a title. inflate builds the card_item_wallet_1 layout and
 * passes its root to bind. bind casts the root, then looks up the four children in order, and
 * throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class WalletCardBinding implements ViewBinding {
    /**
     * rootCard and walletCard are both set from the same rootView in bind, so they refer to one
     * object.
     */
    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final MaterialCardView walletCard;

    /**
     * DiscreteScrollView comes from the discretescrollview library. Only its lookup and storage
     * happen here.
     */
    @NonNull
    public final DiscreteScrollView walletList;

    @NonNull
    public final TextView moreButton;

    @NonNull
    public final TextView subTitleText;

    @NonNull
    public final TextView titleText;
    public WalletCardBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialCardView walletCard,
            @NonNull DiscreteScrollView walletList,
            @NonNull TextView moreButton,
            @NonNull TextView subTitleText,
            @NonNull TextView titleText
    ) {
        this.rootCard = rootCard;
        this.walletCard = walletCard;
        this.walletList = walletList;
        this.moreButton = moreButton;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // The return type is MaterialCardView rather than ConstraintLayout, because this layout's
        // root is the card.
        return rootCard;
    }

    @NonNull
    public static WalletCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root view itself is the wallet card
            MaterialCardView walletCard = (MaterialCardView) rootView;

            // From here on, each id is recorded before its lookup, so a break reports exactly the
            // child that was not found.
            id = R.id.itemWalletList;
            DiscreteScrollView walletList = ViewBindings.findChildViewById(rootView, id);
            if (walletList == null) {
                break missingId;
            }

            id = R.id.itemWalletMoreButton;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.itemWalletSubTitle;
            TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
            if (subTitleText == null) {
                break missingId;
            }

            id = R.id.itemWalletTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast again for the first argument. Because the same object is also
            // passed as walletCard, the two fields end up identical.
            return new WalletCardBinding((MaterialCardView) rootView, walletCard, walletList,
                    moreButton, subTitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WalletCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // inflate always gets false, so the returned view is the card and not parent. The card is
        // then attached on the following lines only when requested.
        View root = inflater.inflate(R.layout.card_item_wallet_1, parent, false);
        // parent must be non-null when attachToParent is true. With false, the card is returned
        // unattached for the caller to place.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
