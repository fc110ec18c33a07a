/*
 * Binds the card_slider_1 layout, a ConstraintLayout root containing a RecyclerView and a title
 * AppCompatTextView. There is no single-argument inflate, so callers must state a parent and
 * whether to attach. bind finds both children, reports the first missing one by resource name, and
 * only then casts the root.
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

import com.jalnonix.main.R;

public final class SliderCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView slide1Recycler;

  @NonNull
  public final AppCompatTextView slider1TitleTextView;

  public SliderCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView slide1Recycler, @NonNull AppCompatTextView slider1TitleTextView) {
    this.rootView = rootView;
    this.slide1Recycler = slide1Recycler;
    this.slider1TitleTextView = slider1TitleTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it after a
    // detached inflate. With false, parent may be null, and the inflated root then gets no layout
    // parameters from a parent.
    View root = inflater.inflate(R.layout.card_slider_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.slide1Recycler;
      RecyclerView slide1Recycler = ViewBindings.findChildViewById(rootView, id);
      if (slide1Recycler == null) {
        break missingId;
      }

      id = R.id.slider1TitleTextView;
      AppCompatTextView slider1TitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (slider1TitleTextView == null) {
        break missingId;
      }

      return new SliderCardBinding((ConstraintLayout) rootView, slide1Recycler,
          slider1TitleTextView);
    }
    // id holds whichever of the two lookups failed. slide1Recycler is checked first, so if both
    // are absent its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
