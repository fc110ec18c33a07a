/*
 * Binds the card_section_slider layout (a card holding a scroll view, a ConstraintLayout, a title
 * TextView and a RecyclerView) to typed fields. inflate builds the view tree and passes it to
 * bind. bind looks up each child by ID and either returns a full binding or throws, naming the
 * first ID it did not find. The root card is stored twice, in rootCard and cardView, as the same
 * object.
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

/** A view binding pointing to layout file "card_section_slider.xml". */
public final class CardSectionSliderBinding implements ViewBinding {
  /** The root view of layout file "card_section_slider.xml". */
  @NonNull
  public final MaterialCardView rootCard;

  /** The root view of this binding (same instance). */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout sliderContainer;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RecyclerView itemsList;

  public CardSectionSliderBinding(
      @NonNull MaterialCardView rootCard,
      @NonNull MaterialCardView cardView,
      @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout sliderContainer,
      @NonNull TextView sectionTitle,
      @NonNull RecyclerView itemsList) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.scrollView = scrollView;
    this.sliderContainer = sliderContainer;
    this.sectionTitle = sectionTitle;
    this.itemsList = itemsList;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static CardSectionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent. The parent
    // still supplies layout params, and the root is added to it by hand only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.card_section_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSectionSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first missing view, and
    // the code after the block reports it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a MaterialCardView fails with a
      // class cast error rather than the missing-ID message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.scrollView2;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slider4CardContainer;
      ConstraintLayout sliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (sliderContainer == null) {
        break missingId;
      }

      id = R.id.sliderSectionCardTitleTextView;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sliderSectionItemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      return new CardSectionSliderBinding((MaterialCardView) rootView, cardView, scrollView,
          sliderContainer, sectionTitle, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
