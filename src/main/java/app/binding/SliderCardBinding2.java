/*
 * Binds the card_slider_6 layout, a MaterialCardView root holding a title text and a RecyclerView
 * of items. inflate creates the card and calls bind, which casts the root and then resolves the
 * two child ids in order, throwing a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class SliderCardBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Set to the cast root in bind, so it is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final RecyclerView sliderItemsList;

  @NonNull
  public final AppCompatTextView sliderTitleTextView;

  public SliderCardBinding2(@NonNull MaterialCardView rootView, @NonNull MaterialCardView rootCard,
      @NonNull RecyclerView sliderItemsList, @NonNull AppCompatTextView sliderTitleTextView) {
    this.rootView = rootView;
    this.rootCard = rootCard;
    this.sliderItemsList = sliderItemsList;
    this.sliderTitleTextView = sliderTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * The root cast runs before any lookup, so a root that is not a MaterialCardView throws
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static SliderCardBinding2 bind(@NonNull View rootView) {
    MaterialCardView rootCard = (MaterialCardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the list is missing, the message names slider6ItemsList; the title id is then never
      // checked.
      id = R.id.slider6ItemsList;
      RecyclerView sliderItemsList = ViewBindings.findChildViewById(rootView, id);
      if (sliderItemsList == null) {
        break missingId;
      }

      id = R.id.slider6TitleTextView;
      AppCompatTextView sliderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sliderTitleTextView == null) {
        break missingId;
      }

      // Reached only when both children are found; the root is passed twice, as rootView and as
      // rootCard.
      return new SliderCardBinding2((MaterialCardView) rootView, rootCard, sliderItemsList,
          sliderTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates unattached so that bind receives the card itself, then adds it to parent when asked;
   * a null parent with attachToParent true throws NullPointerException.
   */
  @NonNull
  public static SliderCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_slider_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
