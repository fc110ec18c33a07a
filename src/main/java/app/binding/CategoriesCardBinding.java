/*
 * Binds the card_categories layout, a MaterialCardView holding a title, a view-all button, a
 * scroll view and a list, into one holder of typed references. inflate creates the view tree and
 * hands it to bind. bind finds the four children by id in order and throws NullPointerException
 * naming the first one missing. bind can also be called directly on a card that is already in a
 * hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CategoriesCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView categoriesCardList;

  @NonNull
  public final TextView categoriesCardTitle;

  @NonNull
  public final MaterialButton categoriesCardViewAllButton;

  @NonNull
  public final ScrollView categoriesScroll;

  public CategoriesCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView categoriesCardList, @NonNull TextView categoriesCardTitle,
      @NonNull MaterialButton categoriesCardViewAllButton, @NonNull ScrollView categoriesScroll) {
    this.rootView = rootView;
    this.categoriesCardList = categoriesCardList;
    this.categoriesCardTitle = categoriesCardTitle;
    this.categoriesCardViewAllButton = categoriesCardViewAllButton;
    this.categoriesScroll = categoriesScroll;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the card itself, not the parent.
    // Attaching happens by hand on the next line.
    View root = inflater.inflate(R.layout.card_categories, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.categoriesCardList;
      // findChildViewById returns null rather than throwing when the id is absent under rootView.
      // That null triggers the break to the error path.
      RecyclerView categoriesCardList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCardList == null) {
        break missingId;
      }

      id = R.id.categoriesCardTitle;
      TextView categoriesCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCardTitle == null) {
        break missingId;
      }

      id = R.id.categoriesCardViewAllButton;
      MaterialButton categoriesCardViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesCardViewAllButton == null) {
        break missingId;
      }

      id = R.id.categoriesScroll;
      ScrollView categoriesScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScroll == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a MaterialCardView. Any other type fails
      // with ClassCastException.
      return new CategoriesCardBinding((MaterialCardView) rootView, categoriesCardList,
          categoriesCardTitle, categoriesCardViewAllButton, categoriesScroll);
    }
    // id holds the id of the failed lookup. Its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
