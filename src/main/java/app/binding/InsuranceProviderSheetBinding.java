/*
 * Binds the fragment_insurance_provider_sheet layout, a ConstraintLayout root holding a search
 * field, a clear icon, a title and a RecyclerView list. inflate creates the tree using the parent
 * only for layout params, attaches it when asked, then calls bind. bind resolves the five required
 * children by id and constructs the binding, or throws a NullPointerException naming the first id
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.jalnonix.main.R;

public final class InsuranceProviderSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearSearchedText;

  @NonNull
  public final RecyclerView insuranceProviderRecyclerView;

  @NonNull
  public final AppCompatTextView insuranceProviderTitleTextView;

  /**
   * A nested ConstraintLayout found by R.id.searchView, a different view from rootView, which is
   * the layout's own root.
   */
  @NonNull
  public final ConstraintLayout searchView;

  /**
   * The field name does not follow its view id: bind finds it as R.id.etSearchInsuranceProvider.
   */
  @NonNull
  public final TextInputEditText textInputEditText2;

  /**
   * Arguments arrive in bind's lookup order, which puts textInputEditText2 second, unlike the
   * field order; each is stored as given.
   */
  public InsuranceProviderSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearSearchedText,
      @NonNull TextInputEditText textInputEditText2,
      @NonNull RecyclerView insuranceProviderRecyclerView,
      @NonNull AppCompatTextView insuranceProviderTitleTextView,
      @NonNull ConstraintLayout searchView) {
    this.rootView = rootView;
    this.clearSearchedText = clearSearchedText;
    this.insuranceProviderRecyclerView = insuranceProviderRecyclerView;
    this.insuranceProviderTitleTextView = insuranceProviderTitleTextView;
    this.searchView = searchView;
    this.textInputEditText2 = textInputEditText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceProviderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // provides layout params for the root.
    View root = inflater.inflate(R.layout.fragment_insurance_provider_sheet, parent, false);
    // The view is added before bind runs, so it stays in parent even if bind then throws; parent
    // is dereferenced here and must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceProviderSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Only a break reaches the code after this block, and by then id holds the id of the failed
    // lookup.
    missingId: {
      id = R.id.clearSearchedText;
      AppCompatImageView clearSearchedText = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchedText == null) {
        break missingId;
      }

      // Because the lookup uses etSearchInsuranceProvider, a missing search field is reported
      // under that name, not as textInputEditText2.
      id = R.id.etSearchInsuranceProvider;
      TextInputEditText textInputEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText2 == null) {
        break missingId;
      }

      id = R.id.insuranceProviderRecyclerView;
      RecyclerView insuranceProviderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProviderRecyclerView == null) {
        break missingId;
      }

      id = R.id.insuranceProviderTitleTextView;
      AppCompatTextView insuranceProviderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceProviderTitleTextView == null) {
        break missingId;
      }

      id = R.id.searchView;
      ConstraintLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups pass, so missing children
      // are reported before any ClassCastException.
      return new InsuranceProviderSheetBinding((ConstraintLayout) rootView, clearSearchedText,
          textInputEditText2, insuranceProviderRecyclerView, insuranceProviderTitleTextView,
          searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
