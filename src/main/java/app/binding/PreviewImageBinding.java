/*
 * Binds the image-preview screen: a ConstraintLayout root with a close ImageButton and a
 * TouchImageView from the com.ortiz.touchview library. inflate builds the layout and passes the
 * root to bind, which looks up both children and either returns a binding or throws naming the
 * first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;
import com.ortiz.touchview.TouchImageView;

public final class PreviewImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton previewCloseButton;

  @NonNull
  public final TouchImageView previewImage;

  public PreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton previewCloseButton, @NonNull TouchImageView previewImage) {
    this.rootView = rootView;
    this.previewCloseButton = previewCloseButton;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.previewCloseImage;
      // Found by R.id.previewCloseImage although the field is an ImageButton. A view with that ID
      // of another type throws ClassCastException here.
      ImageButton previewCloseButton = ViewBindings.findChildViewById(view, R.id.previewCloseImage);
      if (previewCloseButton == null) {
        break missingId;
      }

      id = R.id.previewImage;
      TouchImageView previewImage = ViewBindings.findChildViewById(view, R.id.previewImage);
      if (previewImage == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new PreviewImageBinding((ConstraintLayout) view, previewCloseButton, previewImage);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root. A null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return PreviewImageBinding.bind(root);
  }
}
