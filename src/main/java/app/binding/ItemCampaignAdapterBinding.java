/*
 * Binds a list-item layout whose root is a MaterialCardView containing one image view. inflate
 * builds the layout, and bind finds campaignImageView under the root or throws with that id's
 * resource name. The resulting object exposes the card as its root and the image as a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class ItemCampaignAdapterBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView campaignImageView;

  public ItemCampaignAdapterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView campaignImageView) {
    this.rootView = rootView;
    this.campaignImageView = campaignImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * This overload gives the item no parent, so the inflater has no parent from which to build
   * layout parameters for the card.
   */
  @NonNull
  public static ItemCampaignAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campaign_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignAdapterBinding bind(@NonNull View rootView) {
    // id is set before the single lookup, so if the block is left early the error message names
    // campaignImageView.
    int id;
    missingId: {
      id = R.id.campaignImageView;
      AppCompatImageView campaignImageView = ViewBindings.findChildViewById(rootView, id);
      if (campaignImageView == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and throws ClassCastException
      // otherwise.
      return new ItemCampaignAdapterBinding((MaterialCardView) rootView, campaignImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
