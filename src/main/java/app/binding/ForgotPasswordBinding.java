/*
 * Gives typed, final references to every view in the forgot-password layout, so callers can reach
 * each widget without doing their own lookups. The three-argument inflate builds
 * R.layout.fragment_forgot_password, attaches it to the parent only when asked, and passes the
 * root to bind. bind looks up each child ID in a fixed order and wraps the app bar view in its own
 * nested binding. It then builds the object through the constructor, so a binding reflects the
 * view tree as it was at bind time. If any required view is absent, bind throws instead of
 * returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;

public final class ForgotPasswordBinding implements ViewBinding {

	/**
	 * The same view that bind received, which is also what getRoot returns.
	 */
	@NonNull
	public final CoordinatorLayout rootLayout;

	@NonNull
	public final AppCompatImageView iconImage;

	/**
	 * A nested binding built from the app bar view, not a View itself; the app bar's own widgets
	 * are reached through it.
	 */
	@NonNull
	public final AppBarToolbarBinding appBar;

	@NonNull
	public final TextInputEditText codeEditText;

	@NonNull
	public final TextInputLayout countryCodeLayout;

	@NonNull
	public final ConstraintLayout countryContainer;

	@NonNull
	public final TextInputEditText countryEditText;

	@NonNull
	public final AppCompatImageView countryImage;

	@NonNull
	public final AppCompatSpinner countrySpinner;

	@NonNull
	public final TextInputLayout countryLayout;

	@NonNull
	public final TextView enterMessageText;

	@NonNull
	public final AppCompatImageView headerImage;

	@NonNull
	public final TextView headerText;

	@NonNull
	public final FrameLayout loadingFrame;

	@NonNull
	public final MaterialButton sendButton;

	@NonNull
	public final TextView termsText;

	@NonNull
	public final FrameLayout termsFrame;

	@NonNull
	public final ScrollView scrollView;

	public ForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
	                              @NonNull AppCompatImageView iconImage, @NonNull AppBarToolbarBinding appBar,
	                              @NonNull TextInputEditText codeEditText,
	                              @NonNull TextInputLayout countryCodeLayout,
	                              @NonNull ConstraintLayout countryContainer,
	                              @NonNull TextInputEditText countryEditText,
	                              @NonNull AppCompatImageView countryImage,
	                              @NonNull AppCompatSpinner countrySpinner,
	                              @NonNull TextInputLayout countryLayout, @NonNull TextView enterMessageText,
	                              @NonNull AppCompatImageView headerImage, @NonNull TextView headerText,
	                              @NonNull FrameLayout loadingFrame, @NonNull MaterialButton sendButton,
	                              @NonNull TextView termsText, @NonNull FrameLayout termsFrame,
	                              @NonNull ScrollView scrollView) {
		this.rootLayout = rootView;
		this.iconImage = iconImage;
		this.appBar = appBar;
		this.codeEditText = codeEditText;
		this.countryCodeLayout = countryCodeLayout;
		this.countryContainer = countryContainer;
		this.countryEditText = countryEditText;
		this.countryImage = countryImage;
		this.countrySpinner = countrySpinner;
		this.countryLayout = countryLayout;
		this.enterMessageText = enterMessageText;
		this.headerImage = headerImage;
		this.headerText = headerText;
		this.loadingFrame = loadingFrame;
		this.sendButton = sendButton;
		this.termsText = termsText;
		this.termsFrame = termsFrame;
		this.scrollView = scrollView;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
	                                            @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attachToRoot false lets the inflater build layout params from
		// the parent without attaching the view yet; attaching is then done by hand below.
		View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
		// When attachToParent is true, parent must be non-null, or addView throws a
		// NullPointerException; this class has no one-argument inflate that supplies a null
		// parent.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ForgotPasswordBinding bind(@NonNull View rootView) {
		// Declared outside the labeled block so that, after a break, it still holds the ID of the
		// view that could not be found.
		int id;
		// Each failed lookup breaks out to the error path after the block; success can only leave
		// through the return at its end.
		missingId:
		{
			id = R.id.appCompatImageView;
			// findChildViewById looks among rootView's children rather than matching rootView
			// itself, and returns null when nothing has the ID.
			AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
			if (iconImage == null) {
				break missingId;
			}

			id = R.id.appbar_layout;
			View appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}
			// Runs only after the null check, so the nested bind always receives a real view.
			AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appBar);

			id = R.id.forgetPasswordCodeEditText;
			TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
			if (codeEditText == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountryCodeTextInputLayout;
			TextInputLayout countryCodeLayout = ViewBindings.findChildViewById(rootView, id);
			if (countryCodeLayout == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountryConstraintContainer;
			ConstraintLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
			if (countryContainer == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountryEditText;
			TextInputEditText countryEditText = ViewBindings.findChildViewById(rootView, id);
			if (countryEditText == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountryImageView;
			AppCompatImageView countryImage = ViewBindings.findChildViewById(rootView, id);
			if (countryImage == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountrySpinner;
			AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
			if (countrySpinner == null) {
				break missingId;
			}

			id = R.id.forgetPasswordCountryTextInputLayout;
			TextInputLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
			if (countryLayout == null) {
				break missingId;
			}

			id = R.id.forgetPasswordEnterMessageTextView;
			TextView enterMessageText = ViewBindings.findChildViewById(rootView, id);
			if (enterMessageText == null) {
				break missingId;
			}

			id = R.id.forgetPasswordHeaderImageView;
			AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
			if (headerImage == null) {
				break missingId;
			}

			id = R.id.forgetPasswordHeaderTextView;
			TextView headerText = ViewBindings.findChildViewById(rootView, id);
			if (headerText == null) {
				break missingId;
			}

			id = R.id.forgetPasswordLoadingFrame;
			FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
			if (loadingFrame == null) {
				break missingId;
			}

			id = R.id.forgetPasswordSendIcon;
			MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
			if (sendButton == null) {
				break missingId;
			}

			id = R.id.forgetTermsConditions;
			TextView termsText = ViewBindings.findChildViewById(rootView, id);
			if (termsText == null) {
				break missingId;
			}

			id = R.id.forgetTermsConditionsFrame;
			FrameLayout termsFrame = ViewBindings.findChildViewById(rootView, id);
			if (termsFrame == null) {
				break missingId;
			}

			id = R.id.scrollview;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			// The cast assumes the layout's root is a CoordinatorLayout; any other root type
			// throws ClassCastException here, even after all lookups have succeeded.
			return new ForgotPasswordBinding((CoordinatorLayout) rootView, iconImage, binding_appBar,
					codeEditText, countryCodeLayout, countryContainer, countryEditText, countryImage,
					countrySpinner, countryLayout, enterMessageText, headerImage, headerText,
					loadingFrame, sendButton, termsText, termsFrame, scrollView);
		}
		// Turns the numeric ID into its full package:type/entry resource name; for example, if
		// only the scroll view were absent, id would still be R.id.scrollview and the message
		// would name that entry.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here means every call that completes returns a fully populated binding, which
		// keeps the @NonNull return contract.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
