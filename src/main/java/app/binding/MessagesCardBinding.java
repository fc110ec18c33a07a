/*
 * Binds the card_messages layout, exposing a ViewPager2 and a container. inflate builds the views
 * and passes the root to bind. bind throws with the pager's resource name if the pager is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jalnonix.main.R;

/**
 * View binding for the card_messages layout.
 */
public final class MessagesCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 messagePager;

  @NonNull
  public final ConstraintLayout container;

  public MessagesCardBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 messagePager,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.messagePager = messagePager;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessagesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root, which bind needs to cast; attaching,
    // when requested, is left to addView.
    View root = inflater.inflate(R.layout.card_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesCardBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.autoScrollMessageRecycler;
      ViewPager2 messagePager = ViewBindings.findChildViewById(rootView, id);
      if (messagePager == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Both root and container are the same object cast from rootView. A root that is not a
      // ConstraintLayout fails with ClassCastException before any binding is made.
      return new MessagesCardBinding((ConstraintLayout) rootView, messagePager, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
