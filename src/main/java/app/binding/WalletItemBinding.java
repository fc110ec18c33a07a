/*
 * Binds the item_wallet layout, a MaterialCardView holding an expired container and text, day,
 * hour and minute labels and values inside a timer background, a gift image, a barcode image with
 * its text, a dash view and an info icon. inflate creates the tree and forwards it to bind, which
 * looks up fifteen children in a fixed order and constructs the binding only when all are present.
 * A missing child ends in NullPointerException carrying the id's resource name, and a root that is
 * not a MaterialCardView ends in ClassCastException. The root is held twice, as rootView and
 * mcvCard.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

public final class WalletItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout expiredContainer;

  /**
   * This is the same object as rootView, taken from the root cast in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final MaterialCardView mcvCard;

  @NonNull
  public final ConstraintLayout timerBackgroundConstraint;

  @NonNull
  public final TextView timerDayValueTextView;

  @NonNull
  public final TextView timerEndsInTextView;

  @NonNull
  public final TextView timerHoursTextView;

  @NonNull
  public final TextView timerHoursValueTextView;

  @NonNull
  public final TextView timerMinutesTextView;

  @NonNull
  public final TextView timerMinutesValueTextView;

  @NonNull
  public final TextView timersDaysTextView;

  @NonNull
  public final TextView walletExpiredTextView;

  @NonNull
  public final AppCompatImageView walletGiftBarcodeImageView;

  @NonNull
  public final TextView walletGiftBarcodeTextView;

  /**
   * Typed as a plain View, so whatever widget carries walletGiftDashView satisfies the lookup.
   */
  @NonNull
  public final View walletGiftDashView;

  @NonNull
  public final AppCompatImageView walletGiftImageView;

  @NonNull
  public final AppCompatImageView walletInfoIcon;

  /**
   * Stores the views as given without checks. Only bind ensures that each one was found in the
   * same tree.
   */
  public WalletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout expiredContainer, @NonNull MaterialCardView mcvCard,
      @NonNull ConstraintLayout timerBackgroundConstraint,
      @NonNull TextView timerDayValueTextView, @NonNull TextView timerEndsInTextView,
      @NonNull TextView timerHoursTextView, @NonNull TextView timerHoursValueTextView,
      @NonNull TextView timerMinutesTextView, @NonNull TextView timerMinutesValueTextView,
      @NonNull TextView timersDaysTextView, @NonNull TextView walletExpiredTextView,
      @NonNull AppCompatImageView walletGiftBarcodeImageView,
      @NonNull TextView walletGiftBarcodeTextView, @NonNull View walletGiftDashView,
      @NonNull AppCompatImageView walletGiftImageView,
      @NonNull AppCompatImageView walletInfoIcon) {
    this.rootView = rootView;
    this.expiredContainer = expiredContainer;
    this.mcvCard = mcvCard;
    this.timerBackgroundConstraint = timerBackgroundConstraint;
    this.timerDayValueTextView = timerDayValueTextView;
    this.timerEndsInTextView = timerEndsInTextView;
    this.timerHoursTextView = timerHoursTextView;
    this.timerHoursValueTextView = timerHoursValueTextView;
    this.timerMinutesTextView = timerMinutesTextView;
    this.timerMinutesValueTextView = timerMinutesValueTextView;
    this.timersDaysTextView = timersDaysTextView;
    this.walletExpiredTextView = walletExpiredTextView;
    this.walletGiftBarcodeImageView = walletGiftBarcodeImageView;
    this.walletGiftBarcodeTextView = walletGiftBarcodeTextView;
    this.walletGiftDashView = walletGiftDashView;
    this.walletGiftImageView = walletGiftImageView;
    this.walletInfoIcon = walletInfoIcon;
  }

  @NonNull
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate followed by a manual addView. parent supplies layout parameters when given
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.expiredContainer;
      ConstraintLayout expiredContainer = ViewBindings.findChildViewById(rootView, id);
      if (expiredContainer == null) {
        break missingId;
      }

      // The root cast sits between the first and second lookups. With a wrong root type, only
      // expiredContainer is checked before ClassCastException is thrown, and the other fourteen
      // lookups never run.
      MaterialCardView mcvCard = (MaterialCardView) rootView;

      id = R.id.timerBackgroundConstraint;
      // timerBackgroundConstraint and expiredContainer are the only ConstraintLayout children. A
      // view with either id but another type fails the assignment with ClassCastException rather
      // than taking the missing-id path.
      ConstraintLayout timerBackgroundConstraint = ViewBindings.findChildViewById(rootView, id);
      if (timerBackgroundConstraint == null) {
        break missingId;
      }

      id = R.id.timerDayValueTextView;
      TextView timerDayValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerDayValueTextView == null) {
        break missingId;
      }

      id = R.id.timerEndsInTextView;
      TextView timerEndsInTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerEndsInTextView == null) {
        break missingId;
      }

      id = R.id.timerHoursTextView;
      TextView timerHoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursTextView == null) {
        break missingId;
      }

      id = R.id.timerHoursValueTextView;
      TextView timerHoursValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerHoursValueTextView == null) {
        break missingId;
      }

      id = R.id.timerMinutesTextView;
      TextView timerMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesTextView == null) {
        break missingId;
      }

      id = R.id.timerMinutesValueTextView;
      TextView timerMinutesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerMinutesValueTextView == null) {
        break missingId;
      }

      id = R.id.timersDaysTextView;
      TextView timersDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (timersDaysTextView == null) {
        break missingId;
      }

      id = R.id.walletExpiredTextView;
      TextView walletExpiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletExpiredTextView == null) {
        break missingId;
      }

      id = R.id.walletGiftBarcodeImageView;
      // Lookups follow the constructor order, so the reported id is the earliest missing one. A
      // layout lacking both walletGiftBarcodeImageView and walletInfoIcon reports
      // walletGiftBarcodeImageView.
      AppCompatImageView walletGiftBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletGiftBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.walletGiftBarcodeTextView;
      TextView walletGiftBarcodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletGiftBarcodeTextView == null) {
        break missingId;
      }

      id = R.id.walletGiftDashView;
      View walletGiftDashView = ViewBindings.findChildViewById(rootView, id);
      if (walletGiftDashView == null) {
        break missingId;
      }

      id = R.id.walletGiftImageView;
      AppCompatImageView walletGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (walletGiftImageView == null) {
        break missingId;
      }

      id = R.id.walletInfoIcon;
      AppCompatImageView walletInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletInfoIcon == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter list exactly, and rootView and mcvCard
      // receive the same object. Swapping two TextView arguments would still compile but bind the
      // wrong labels.
      return new WalletItemBinding((MaterialCardView) rootView, expiredContainer, mcvCard,
          timerBackgroundConstraint, timerDayValueTextView, timerEndsInTextView,
          timerHoursTextView, timerHoursValueTextView, timerMinutesTextView,
          timerMinutesValueTextView, timersDaysTextView, walletExpiredTextView,
          walletGiftBarcodeImageView, walletGiftBarcodeTextView, walletGiftDashView,
          walletGiftImageView, walletInfoIcon);
    }
    // Reached only by break. getResourceName converts the last assigned id into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
