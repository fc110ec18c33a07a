/*
 * Binds the item_card_banner_adapter layout: a ConstraintLayout root holding one
 * AppCompatImageView. inflate creates the tree and bind checks for the image view, so both yield a
 * binding with both fields set or throw an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class CardBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardPagerImage;

  public CardBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cardPagerImage) {
    this.rootView = rootView;
    this.cardPagerImage = cardPagerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent, so the root gets no layout params from a
    // parent on that path.
    View root = inflater.inflate(R.layout.item_card_banner_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardPagerImage;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the root is not a ViewGroup. The result is cast to
      // AppCompatImageView, so a view of another class under this id throws ClassCastException
      // instead of reaching the throw below.
      AppCompatImageView cardPagerImage = ViewBindings.findChildViewById(rootView, id);
      if (cardPagerImage == null) {
        break missingId;
      }

      return new CardBannerItemBinding((ConstraintLayout) rootView, cardPagerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
