/*
 * Binds a two-view item, an ImageView and a TextView under a ConstraintLayout root. inflate builds
 * the view tree from a fixed layout resource and passes the root to bind. bind looks up both
 * children by id and throws an error naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class RewardsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardsImage;

  @NonNull
  public final TextView rewardsText;

  public RewardsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardsImage, @NonNull TextView rewardsText) {
    this.rootView = rootView;
    this.rewardsImage = rewardsImage;
    this.rewardsText = rewardsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the view to the parent only when attachToParent is true.
   * That case needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static RewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing ends the lookup with an error.
    int id;
    missingId: {
      id = R.id.rewardsImage;
      ImageView rewardsImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardsImage == null) {
        break missingId;
      }

      id = R.id.rewardsText;
      TextView rewardsText = ViewBindings.findChildViewById(rootView, id);
      if (rewardsText == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The root cast still requires a ConstraintLayout
      // and throws a ClassCastException otherwise.
      return new RewardsItemBinding((ConstraintLayout) rootView, rewardsImage, rewardsText);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
