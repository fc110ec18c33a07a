/*
 * Binds the item_tips layout, a ConstraintLayout root holding two text views, an icon and a
 * divider view, by resolving each child by ID once in bind. Both inflate overloads build the
 * layout and pass its root to bind. A missing child makes bind throw instead of returning a
 * partial binding. getRoot returns the root for adding to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTipContent;

  @NonNull
  public final View itemTipDividor;

  @NonNull
  public final AppCompatImageView itemTipsIcon;

  @NonNull
  public final TextView itemTipsTitle;

  public ItemTipsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemTipContent,
      @NonNull View itemTipDividor, @NonNull AppCompatImageView itemTipsIcon,
      @NonNull TextView itemTipsTitle) {
    this.rootView = rootView;
    this.itemTipContent = itemTipContent;
    this.itemTipDividor = itemTipDividor;
    this.itemTipsIcon = itemTipsIcon;
    this.itemTipsTitle = itemTipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater generates no parent layout parameters for the root
   * and nothing is attached.
   */
  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, parent only supplies layout parameters; attaching happens below and
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order content, divider, icon, title; the first null breaks out of the
   * labeled block with id still set to that view's ID.
   */
  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemTipContent;
      TextView itemTipContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTipContent == null) {
        break missingId;
      }

      id = R.id.itemTipDividor;
      View itemTipDividor = ViewBindings.findChildViewById(rootView, id);
      if (itemTipDividor == null) {
        break missingId;
      }

      id = R.id.itemTipsIcon;
      AppCompatImageView itemTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsIcon == null) {
        break missingId;
      }

      id = R.id.itemTipsTitle;
      TextView itemTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTipsTitle == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new ItemTipsBinding((ConstraintLayout) rootView, itemTipContent, itemTipDividor,
          itemTipsIcon, itemTipsTitle);
    }
    // Reached only after a break; for example, a layout lacking both itemTipsIcon and
    // itemTipsTitle reports only the icon's resource name, because the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
