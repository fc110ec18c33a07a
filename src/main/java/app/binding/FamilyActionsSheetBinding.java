/*
 * Binds fragment_family_actions_sheet: three text views, two card views and two ConstraintLayout
 * Group helpers, all required. inflate creates the tree and delegates to bind. bind looks up each
 * child under the root in a fixed order. It either builds the binding with every reference
 * non-null or throws a NullPointerException naming the first missing id. The instance holds only
 * these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class FamilyActionsSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView familyActionsSheetCancelTextView;

  @NonNull
  public final AppCompatTextView familyActionsSheetDeleteTextView;

  @NonNull
  public final AppCompatTextView familyActionsSheetLeaveGroupTextView;

  @NonNull
  public final MaterialCardView familyActionsTopCardView;

  /**
   * A ConstraintLayout Group is a helper with its own id, so bind must find it like any child. A
   * missing Group fails binding exactly as a missing text view does.
   */
  @NonNull
  public final Group familyMemberViewsGroup;

  @NonNull
  public final Group familyMinorViewsGroup;

  @NonNull
  public final MaterialCardView materialCardView4;

  public FamilyActionsSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView familyActionsSheetCancelTextView,
      @NonNull AppCompatTextView familyActionsSheetDeleteTextView,
      @NonNull AppCompatTextView familyActionsSheetLeaveGroupTextView,
      @NonNull MaterialCardView familyActionsTopCardView, @NonNull Group familyMemberViewsGroup,
      @NonNull Group familyMinorViewsGroup, @NonNull MaterialCardView materialCardView4) {
    this.rootView = rootView;
    this.familyActionsSheetCancelTextView = familyActionsSheetCancelTextView;
    this.familyActionsSheetDeleteTextView = familyActionsSheetDeleteTextView;
    this.familyActionsSheetLeaveGroupTextView = familyActionsSheetLeaveGroupTextView;
    this.familyActionsTopCardView = familyActionsTopCardView;
    this.familyMemberViewsGroup = familyMemberViewsGroup;
    this.familyMinorViewsGroup = familyMinorViewsGroup;
    this.materialCardView4 = materialCardView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards means inflate returns the layout root rather
    // than the parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_family_actions_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActionsSheetBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives the break and reaches the
    // exception message.
    int id;
    missingId: {
      id = R.id.familyActionsSheetCancelTextView;
      // Returns null when no view under rootView has this id, which triggers the break.
      AppCompatTextView familyActionsSheetCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyActionsSheetCancelTextView == null) {
        break missingId;
      }

      id = R.id.familyActionsSheetDeleteTextView;
      AppCompatTextView familyActionsSheetDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyActionsSheetDeleteTextView == null) {
        break missingId;
      }

      id = R.id.familyActionsSheetLeaveGroupTextView;
      AppCompatTextView familyActionsSheetLeaveGroupTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyActionsSheetLeaveGroupTextView == null) {
        break missingId;
      }

      id = R.id.familyActionsTopCardView;
      // Lookup order only decides which id is reported when several are absent. For example, if
      // both familyActionsTopCardView and materialCardView4 are missing, only
      // familyActionsTopCardView is named.
      MaterialCardView familyActionsTopCardView = ViewBindings.findChildViewById(rootView, id);
      if (familyActionsTopCardView == null) {
        break missingId;
      }

      id = R.id.familyMemberViewsGroup;
      Group familyMemberViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberViewsGroup == null) {
        break missingId;
      }

      id = R.id.familyMinorViewsGroup;
      Group familyMinorViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (familyMinorViewsGroup == null) {
        break missingId;
      }

      id = R.id.materialCardView4;
      MaterialCardView materialCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView4 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FamilyActionsSheetBinding((ConstraintLayout) rootView,
          familyActionsSheetCancelTextView, familyActionsSheetDeleteTextView,
          familyActionsSheetLeaveGroupTextView, familyActionsTopCardView, familyMemberViewsGroup,
          familyMinorViewsGroup, materialCardView4);
    }
    // The message joins the fixed prefix with getResourceName, which gives the package, type and
    // entry name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
