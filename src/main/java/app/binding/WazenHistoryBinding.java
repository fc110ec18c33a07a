/*
 * Binds the Wazen history screen, fragment_wazen_history: a back button, a loading frame and a
 * RecyclerView for history entries. inflate builds the tree and passes its root to bind, which
 * finds the three children by id in order and stops at the first one that is absent. A binding
 * returned from either method always has all three views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Binding класс для экрана истории Wazen
 */
public final class WazenHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout startUpLoadingFrame;

  @NonNull
  public final RecyclerView wazenHistoryRecycler;

  public WazenHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout startUpLoadingFrame,
      @NonNull RecyclerView wazenHistoryRecycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.startUpLoadingFrame = startUpLoadingFrame;
    this.wazenHistoryRecycler = wazenHistoryRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WazenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. Passing parent still
    // gives it matching layout params, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_wazen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WazenHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Checked after backButton, so when both are missing the message names backButton.
      id = R.id.startUpLoadingFrame;
      FrameLayout startUpLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (startUpLoadingFrame == null) {
        break missingId;
      }

      id = R.id.wazenHistoryRecycler;
      RecyclerView wazenHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wazenHistoryRecycler == null) {
        break missingId;
      }

      return new WazenHistoryBinding((ConstraintLayout) rootView, backButton, startUpLoadingFrame,
          wazenHistoryRecycler);
    }
    // Turns the failing id into its full resource name, for example
    // "<package>:id/wazenHistoryRecycler" when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
