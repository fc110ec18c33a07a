/*
 * Binds the views of a card slider layout under a ConstraintLayout root: a title, a more button, a
 * leading card with an image, a RecyclerView for further items, a horizontal scroll view and a
 * guideline. inflate builds the view tree and hands its root to bind. bind resolves all seven
 * children by id and only then constructs the binding, so every field of a binding built by bind
 * is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardSlider3Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final MaterialCardView slider3FirstItem;

  @NonNull
  public final AppCompatImageView slider3FirstItemImage;

  @NonNull
  public final RecyclerView slider3MainItemList;

  @NonNull
  public final TextView slider3MoreButton;

  @NonNull
  public final TextView slider3Title;

  /**
   * A Guideline is a ConstraintLayout helper view; it is bound like the others, so a layout
   * without it fails in bind.
   */
  @NonNull
  public final Guideline sliderCardGuide;

  /**
   * Stores the views as passed; no null or type checks happen here.
   */
  public CardSlider3Binding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull MaterialCardView slider3FirstItem,
      @NonNull AppCompatImageView slider3FirstItemImage,
      @NonNull RecyclerView slider3MainItemList, @NonNull TextView slider3MoreButton,
      @NonNull TextView slider3Title, @NonNull Guideline sliderCardGuide) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.slider3FirstItem = slider3FirstItem;
    this.slider3FirstItemImage = slider3FirstItemImage;
    this.slider3MainItemList = slider3MainItemList;
    this.slider3MoreButton = slider3MoreButton;
    this.slider3Title = slider3Title;
    this.sliderCardGuide = sliderCardGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload in this class, so callers without a parent pass null and
   * false.
   */
  @NonNull
  public static CardSlider3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that adding it below stays under this method's control
    // whatever the flag is.
    View root = inflater.inflate(R.layout.card_slider_3, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSlider3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A missing view breaks out with id naming it. Lookups run in field order, so the first absent
    // one in that order is reported.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.slider3FirstItem;
      MaterialCardView slider3FirstItem = ViewBindings.findChildViewById(rootView, id);
      if (slider3FirstItem == null) {
        break missingId;
      }

      id = R.id.slider3FirstItemImage;
      AppCompatImageView slider3FirstItemImage = ViewBindings.findChildViewById(rootView, id);
      if (slider3FirstItemImage == null) {
        break missingId;
      }

      id = R.id.slider3MainItemList;
      RecyclerView slider3MainItemList = ViewBindings.findChildViewById(rootView, id);
      if (slider3MainItemList == null) {
        break missingId;
      }

      id = R.id.slider3MoreButton;
      TextView slider3MoreButton = ViewBindings.findChildViewById(rootView, id);
      if (slider3MoreButton == null) {
        break missingId;
      }

      id = R.id.slider3Title;
      TextView slider3Title = ViewBindings.findChildViewById(rootView, id);
      if (slider3Title == null) {
        break missingId;
      }

      id = R.id.sliderCardGuide;
      Guideline sliderCardGuide = ViewBindings.findChildViewById(rootView, id);
      if (sliderCardGuide == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new CardSlider3Binding((ConstraintLayout) rootView, horizontalScrollView,
          slider3FirstItem, slider3FirstItemImage, slider3MainItemList, slider3MoreButton,
          slider3Title, sliderCardGuide);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
