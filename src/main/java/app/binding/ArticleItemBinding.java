/*
 * Binds the views of an article item rooted in a ConstraintLayout: content text, image, title,
 * card, description text and a plain view. inflate creates R.layout.item_adherence_media_article
 * and hands its root to bind. bind finds each of the six children by ID, throws on the first
 * absent one, and otherwise builds the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView articleContentText;

  @NonNull
  public final ImageView articleImage;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed only as View, so callers get no widget-specific methods through this reference.
   */
  @NonNull
  public final View view11;

  public ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView articleContentText, @NonNull ImageView articleImage,
      @NonNull TextView articleTitle, @NonNull CardView card, @NonNull TextView descriptionText,
      @NonNull View view11) {
    this.rootView = rootView;
    this.articleContentText = articleContentText;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
    this.card = card;
    this.descriptionText = descriptionText;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself, which
    // bind needs; parent is still passed so the root gets its layout params from it.
    View root = inflater.inflate(R.layout.item_adherence_media_article, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed; the first null leaves its ID in id and breaks to the throw
    // below, so later views are not searched.
    missingId: {
      id = R.id.articleContentText;
      TextView articleContentText = ViewBindings.findChildViewById(rootView, id);
      if (articleContentText == null) {
        break missingId;
      }

      id = R.id.articleImage;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = ViewBindings.findChildViewById(rootView, id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      return new ArticleItemBinding((ConstraintLayout) rootView, articleContentText, articleImage,
          articleTitle, card, descriptionText, view11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
