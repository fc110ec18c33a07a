/*
 * Holds typed references to the card_clubs layout: a MaterialCardView root with a RecyclerView and
 * two text views. inflate builds the view tree from R.layout.card_clubs and hands the root to
 * bind. bind looks up each required child by id and either returns a binding holding all of them
 * or throws, naming the first id it could not find. Every field is final and set once, so a
 * binding stays tied to the single tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class CardClubsBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView cardClubListRecycler;

  @NonNull
  public final TextView cardClubSubTitleTextView;

  @NonNull
  public final TextView cardClubTitleTextView;

  /**
   * Stores views that are already resolved and does no checks of its own; bind is the path that
   * makes sure no argument is null.
   */
  public CardClubsBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView cardClubListRecycler, @NonNull TextView cardClubSubTitleTextView,
      @NonNull TextView cardClubTitleTextView) {
    this.rootView = rootView;
    this.cardClubListRecycler = cardClubListRecycler;
    this.cardClubSubTitleTextView = cardClubSubTitleTextView;
    this.cardClubTitleTextView = cardClubTitleTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the inflater returns the new root instead of parent. Attaching is then done
    // by hand, which means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardClubsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the failing id; control reaches the return only when all three views are found.
    missingId: {
      id = R.id.cardClubListRecycler;
      RecyclerView cardClubListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardClubListRecycler == null) {
        break missingId;
      }

      id = R.id.cardClubSubTitleTextView;
      TextView cardClubSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardClubSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.cardClubTitleTextView;
      TextView cardClubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardClubTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView, for example when
      // bind is handed a different view.
      return new CardClubsBinding((MaterialCardView) rootView, cardClubListRecycler,
          cardClubSubTitleTextView, cardClubTitleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
