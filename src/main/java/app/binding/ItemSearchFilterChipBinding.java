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

// View binding definition for the chip representing a search filter, for item_search_filter_chip.xml
public final class ItemSearchFilterChipBinding implements ViewBinding {

  // Root MaterialCardView instance of the layout
  @NonNull
  public final MaterialCardView filterChipCard;

  // TextView that presents the category label of the chip
  @NonNull
  public final TextView categoryText;

  // TextView that displays the title label of the chip
  @NonNull
  public final TextView titleText;


  public ItemSearchFilterChipBinding(@NonNull MaterialCardView filterChipCard,
      @NonNull TextView categoryText, @NonNull TextView titleText) {
    // Store the root card instance so callers can interact directly with it when needed
    this.filterChipCard = filterChipCard;
    // Keep direct references to the text views so the chip content can be updated
    this.categoryText = categoryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Return the root card instance to satisfy the ViewBinding contract
    return filterChipCard;
  }

  /**
   * With a null parent, the root's layout_* attributes produce no LayoutParams; the container that
   * later receives the view decides its params.
   */
  @NonNull
  public static ItemSearchFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflate without a parent and without attaching
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate the layout without attaching immediately so we can control the attachment
    int layoutId = R.layout.item_search_filter_chip;
    // Inflation always passes false for attaching so the call returns the chip's root card, not
    // parent, which bind then casts.
    View view = inflater.inflate(layoutId, parent, false);

    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      // Attach the inflated view manually when the caller requested it
      parent.addView(view);
    }

    // Bind the inflated hierarchy to produce a ready-to-use binding instance
    return bind(view);
  }

  @NonNull
  public static ItemSearchFilterChipBinding bind(@NonNull View rootView) {

    // Track which view lookup failed in case we need to report the missing identifier
    int id;

    // Resolve the TextView that displays the category label of the chip
    id = R.id.filterChipCategoryTextView;
    // The category text is checked first. If both text views are absent, the exception names
    // filterChipCategoryTextView.
    TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (categoryText != null) {
      // Resolve the TextView that displays the title label of the chip
      id = R.id.filterChipTitleTextView;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      // The root is cast only after both lookups succeed. A non-MaterialCardView root with both
      // texts present fails here with ClassCastException.
      if (titleText != null) {
        // Cast the root to MaterialCardView, the root type of the layout
        MaterialCardView filterChipCard = (MaterialCardView) rootView;

        // Instantiate the binding with the resolved views once all lookups succeed
        return new ItemSearchFilterChipBinding(filterChipCard, categoryText, titleText);
      }
    }

    // Throw a descriptive NullPointerException if any view cannot be resolved
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
