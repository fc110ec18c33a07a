/*
 * Binds a small card layout: a CardView, an image view and a text view under a ConstraintLayout
 * root. inflate creates the view tree from a fixed layout resource and passes the new root to
 * bind. bind finds the three children by id and throws if any is absent, so both entry points
 * either return a fully populated binding or fail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class AdherenceMediaVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView videoImage;

  @NonNull
  public final TextView videoTitleText;

  public AdherenceMediaVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView videoImage,
      @NonNull TextView videoTitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.videoImage = videoImage;
    this.videoTitleText = videoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the parent is then used
   * directly.
   */
  @NonNull
  public static AdherenceMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself rather than the parent.
    // The parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_adherence_media_video, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdherenceMediaVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the lookup with an error.
    int id;
    missingId: {
      id = R.id.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.videoImage;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoTitleText;
      TextView videoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (videoTitleText == null) {
        break missingId;
      }

      // The root cast runs after all three lookups succeed. A root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new AdherenceMediaVideoBinding((ConstraintLayout) rootView, cardView, videoImage,
          videoTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
