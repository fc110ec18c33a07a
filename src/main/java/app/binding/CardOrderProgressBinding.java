/*
 * Wraps the order-progress card layout, a ConstraintLayout root holding one RecyclerView, so
 * callers reach the list through a typed field. inflate builds the view tree and hands it to bind,
 * which finds the child by ID and either builds the holder or throws if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class CardOrderProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemProgressCardList;

  public CardOrderProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemProgressCardList) {
    this.rootView = rootView;
    this.itemProgressCardList = itemProgressCardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOrderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters, and
    // attaching happens in the next step; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.card_order_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOrderProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemProgressCardList;
      RecyclerView itemProgressCardList = ViewBindings.findChildViewById(rootView, R.id.itemProgressCardList);
      if (itemProgressCardList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException rather than the missing-ID error below.
      return new CardOrderProgressBinding((ConstraintLayout) rootView, itemProgressCardList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
