/*
 * Binds a fragment layout that holds an included app bar and a StepperWizardView under a
 * ConstraintLayout root. The app bar is not stored as a plain view. bind finds the included root
 * by id and wraps it in its own AppBarToolbarBinding, so its inner views are reached through
 * appbarLayout. inflate follows the usual path: inflate detached, optionally add to the parent,
 * then bind.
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

import com.jalnonix.main.R;
import com.jalnonix.main.presentation.widgets.StepperWizardView;

public final class FragmentErxMainStepsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under R.id.appbar_layout, not a view itself.
   */
  @NonNull
  public final AppBarToolbarBinding appbarLayout;

  @NonNull
  public final StepperWizardView stepperWizardView;

  public FragmentErxMainStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull StepperWizardView stepperWizardView) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.stepperWizardView = stepperWizardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErxMainStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_erx_main_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErxMainStepsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // Looked up as a plain View because only its presence is checked here; reading its contents
      // is left to the nested binding.
      View appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before stepperWizardView is checked, so any exception it throws
      // leaves this method ahead of that check.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.stepperWizardView;
      StepperWizardView stepperWizardView = ViewBindings.findChildViewById(rootView, id);
      if (stepperWizardView == null) {
        break missingId;
      }

      return new FragmentErxMainStepsBinding((ConstraintLayout) rootView, binding_appbarLayout,
          stepperWizardView);
    }
    // Covers only the two lookups in this method; failures inside the nested binding do not reach
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
