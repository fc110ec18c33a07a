/*
 * Binds the empty-transactions card: a MaterialCardView root with a clickable FrameLayout and a
 * title TextView. inflate builds the layout and passes its root to bind, which looks up both
 * children and either returns a binding or throws naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class EmptyTransactionsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FrameLayout clickableView;

  @NonNull
  public final TextView transactionCardTitle;

  public EmptyTransactionsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout clickableView, @NonNull TextView transactionCardTitle) {
    this.rootView = rootView;
    this.clickableView = clickableView;
    this.transactionCardTitle = transactionCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTransactionsCardBinding bind(@NonNull View view) {
    int id;
    // A failed lookup breaks straight to the error path with id still naming that view. Reaching
    // the return means both children were found.
    missingId: {
      id = R.id.clickableView;
      FrameLayout clickableView = ViewBindings.findChildViewById(view, R.id.clickableView);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.transactionCardTitleTextView;
      TextView transactionCardTitle =
          ViewBindings.findChildViewById(view, R.id.transactionCardTitleTextView);
      if (transactionCardTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView and throws ClassCastException
      // otherwise.
      return new EmptyTransactionsCardBinding((MaterialCardView) view, clickableView,
          transactionCardTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyTransactionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the card root is returned, then attaches it by hand. A
    // null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.card_empty_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EmptyTransactionsCardBinding.bind(root);
  }
}
