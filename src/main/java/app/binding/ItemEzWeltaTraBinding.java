/*
 * Binds a slider item layout, which holds a card, an image and title and details texts, to typed
 * fields. It adds an inflate overload without a parent for use where no container exists yet. All
 * paths end in bind, which looks up four ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ItemEzWeltaTraBinding implements ViewBinding {
  /**
   * The root view of the binding.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The binding field to view R.id.{@code cardView}.
   */
  @NonNull
  public final CardView sliderCard;

  /**
   * The binding field to view R.id.{@code mainEprescriptionSliderImageView}.
   */
  @NonNull
  public final AppCompatImageView sliderImage;

  /**
   * The binding field to view R.id.{@code sliderDetails}.
   */
  @NonNull
  public final AppCompatTextView sliderDetails;

  /**
   * The binding field to view R.id.{@code sliderTitle}.
   */
  @NonNull
  public final AppCompatTextView sliderTitle;

  public ItemEzWeltaTraBinding(@NonNull ConstraintLayout root, @NonNull CardView sliderCard,
      @NonNull AppCompatImageView sliderImage, @NonNull AppCompatTextView sliderDetails,
      @NonNull AppCompatTextView sliderTitle) {
    this.root = root;
    this.sliderCard = sliderCard;
    this.sliderImage = sliderImage;
    this.sliderDetails = sliderDetails;
    this.sliderTitle = sliderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Calls the full inflate with a null parent and no attaching. With no parent, the root's layout_
   * attributes in the resource are not turned into layout parameters; the caller or container must
   * supply them.
   */
  @NonNull
  public static ItemEzWeltaTraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEzWeltaTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_ez_pill_slider detached so bind receives the item's own ConstraintLayout. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ez_pill_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cardView, then the image, then sliderDetails, then sliderTitle. If the card is absent,
   * it is the only id reported, even when others are missing too.
   */
  @NonNull
  public static ItemEzWeltaTraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView sliderCard = ViewBindings.findChildViewById(rootView, id);
      if (sliderCard == null) {
        break missingId;
      }

      id = R.id.mainEprescriptionSliderImageView;
      AppCompatImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      id = R.id.sliderDetails;
      AppCompatTextView sliderDetails = ViewBindings.findChildViewById(rootView, id);
      if (sliderDetails == null) {
        break missingId;
      }

      id = R.id.sliderTitle;
      AppCompatTextView sliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitle == null) {
        break missingId;
      }

      // The cast needs the item's root to be a ConstraintLayout; the fields take new names here,
      // such as sliderCard for R.id.cardView.
      return new ItemEzWeltaTraBinding((ConstraintLayout) rootView, sliderCard, sliderImage,
          sliderDetails, sliderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
