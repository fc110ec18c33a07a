/*
 * Binds card_slider_8, a ConstraintLayout card holding a title, a RecyclerView and a view-all
 * button. inflate creates the tree and calls bind. bind finds the three children by id under the
 * root and either returns the binding or throws a NullPointerException naming the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

public final class SliderCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView slider8RecyclerView;

  @NonNull
  public final AppCompatTextView slider8TitleTextView;

  @NonNull
  public final MaterialButton slider8ViewAllButton;

  public SliderCardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView slider8RecyclerView, @NonNull AppCompatTextView slider8TitleTextView,
      @NonNull MaterialButton slider8ViewAllButton) {
    this.rootView = rootView;
    this.slider8RecyclerView = slider8RecyclerView;
    this.slider8TitleTextView = slider8TitleTextView;
    this.slider8ViewAllButton = slider8ViewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added by hand, so parent must then be non-null. inflate
    // returns the card root either way.
    View root = inflater.inflate(R.layout.card_slider_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCardBinding3 bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception after the block can name it.
    int id;
    missingId: {
      id = R.id.slider8RecyclerView;
      RecyclerView slider8RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slider8RecyclerView == null) {
        break missingId;
      }

      id = R.id.slider8TitleTextView;
      AppCompatTextView slider8TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (slider8TitleTextView == null) {
        break missingId;
      }

      id = R.id.slider8ViewAllButton;
      MaterialButton slider8ViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (slider8ViewAllButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new SliderCardBinding3((ConstraintLayout) rootView, slider8RecyclerView,
          slider8TitleTextView, slider8ViewAllButton);
    }
    // For example, if only slider8ViewAllButton is missing, the first two lookups pass and the
    // message ends with that button id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
