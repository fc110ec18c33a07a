/*
 * Gives typed, direct access to the views of the fragment_add_family_member layout, so callers
 * read fields instead of searching by id. inflate builds the view tree and hands its root to bind,
 * which looks up each required id in a fixed order, wraps the three included sections in their own
 * bindings, and passes everything to the constructor. When a view is missing, bind throws a
 * NullPointerException that names its id, so an instance returned by bind or inflate has every
 * looked-up view present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalnonix.main.R;

/**
 * Immutable holder: every field is final and is set once by the constructor, and the class keeps
 * no other state.
 */
public final class AddFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view under R.id.addFamilyMemberAbove16Include, not that view
   * itself.
   */
  @NonNull
  public final AddFamilyMemberBinding2 addAboveInclude;

  @NonNull
  public final AddFamilyMemberBinding3 addBelowInclude;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final SwitchCompat familySwitch;

  @NonNull
  public final AppCompatTextView memberTitleText;

  @NonNull
  public final AppCompatTextView introTextView;

  /**
   * Wraps the include found at R.id.appbar_layout by way of AppBarBinding2.bind.
   */
  @NonNull
  public final AppBarBinding2 appBarInclude;

  @NonNull
  public final AppCompatTextView familyMemberTitleText;

  /**
   * Stores each reference as given and checks nothing itself; bind is the path that guarantees
   * every lookup succeeded.
   */
  public AddFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddFamilyMemberBinding2 addAboveInclude,
      @NonNull AddFamilyMemberBinding3 addBelowInclude, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton saveButton, @NonNull SwitchCompat familySwitch,
      @NonNull AppCompatTextView memberTitleText, @NonNull AppCompatTextView introTextView,
      @NonNull AppBarBinding2 appBarInclude,
      @NonNull AppCompatTextView familyMemberTitleText) {
    this.rootView = rootView;
    this.addAboveInclude = addAboveInclude;
    this.addBelowInclude = addBelowInclude;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.familySwitch = familySwitch;
    this.memberTitleText = memberTitleText;
    this.introTextView = introTextView;
    this.appBarInclude = appBarInclude;
    this.familyMemberTitleText = familyMemberTitleText;
  }

  /**
   * Returns the same object that bind cast to ConstraintLayout, which is the layout's outermost
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of fragment_add_family_member; if that root is not a ConstraintLayout, the
   * final cast throws ClassCastException, but only after all lookups pass.
   */
  @NonNull
  public static AddFamilyMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addFamilyMemberAbove16Include;
      View addAboveInclude = ViewBindings.findChildViewById(rootView, id);
      if (addAboveInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before any later id is checked.
      AddFamilyMemberBinding2 binding_addAboveInclude = AddFamilyMemberBinding2.bind(addAboveInclude);

      id = R.id.addFamilyMemberBelow16Include;
      View addBelowInclude = ViewBindings.findChildViewById(rootView, id);
      if (addBelowInclude == null) {
        break missingId;
      }
      AddFamilyMemberBinding3 binding_addBelowInclude = AddFamilyMemberBinding3.bind(addBelowInclude);

      id = R.id.addFamilyMemberCancelButton;
      // The result goes into a typed local, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberSaveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.addFamilyMemberSwitch;
      SwitchCompat familySwitch = ViewBindings.findChildViewById(rootView, id);
      if (familySwitch == null) {
        break missingId;
      }

      // The field name and the id differ here: memberTitleText is read from
      // R.id.addFamilyMemeberTitleText.
      id = R.id.addFamilyMemeberTitleText;
      AppCompatTextView memberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (memberTitleText == null) {
        break missingId;
      }

      // introTextView is bound from the id appCompatTextView4.
      id = R.id.appCompatTextView4;
      AppCompatTextView introTextView = ViewBindings.findChildViewById(rootView, id);
      if (introTextView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      AppBarBinding2 binding_appBarInclude = AppBarBinding2.bind(appBarInclude);

      id = R.id.familyMemberTitleText;
      AppCompatTextView familyMemberTitleText = ViewBindings.findChildViewById(rootView, id);
      if (familyMemberTitleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed.
      return new AddFamilyMemberBinding((ConstraintLayout) rootView, binding_addAboveInclude,
          binding_addBelowInclude, cancelButton, saveButton, familySwitch, memberTitleText,
          introTextView, binding_appBarInclude, familyMemberTitleText);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // for example, if the save button is absent, it names addFamilyMemberSaveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToParent false so that the result is the new layout root rather than
   * parent, and a non-null parent still supplies layout params; a null parent combined with
   * attachToParent true throws NullPointerException at addView.
   */
  @NonNull
  public static AddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
