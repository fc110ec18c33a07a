/*
 * Holds typed references to every view of the login screen layout, so callers can use them without
 * repeated lookups. The static inflate builds the layout from a LayoutInflater and passes its root
 * to bind. bind looks up each required child by resource id and fails with the name of the first
 * one it cannot find. Only when all twenty-six children are found does it call the constructor.
 * getRoot returns the CoordinatorLayout root. All fields are final and set once, so an instance
 * describes exactly one inflated view tree and a new tree needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalnonix.main.R;

/**
 * BINDING Utiliza ViewBinding para
 * inflar la vista gráfica del fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to CoordinatorLayout only after
     * every child lookup has succeeded, so a layout whose top element is another type fails there
     * with a ClassCastException rather than at a lookup.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final AppCompatTextView loginCountryTextView;

    /**
     * Bound from the id login_easy_password_text. Several fields here take camel-case names from
     * snake-case ids, so find a view in the layout by the id used in bind, not by the field name.
     */
    @NonNull
    public final TextView loginEasyPasswordText;

    /**
     * A ConstraintLayout Barrier, a helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier loginEmailPhoneBarrier;

    @NonNull
    public final AppCompatImageView loginFingerprintImage;

    @NonNull
    public final ConstraintLayout loginForgotPasswordContainer;

    @NonNull
    public final TextView loginForgotPasswordTv;

    @NonNull
    public final TextView loginForgotPasswordTv2;

    @NonNull
    public final TextInputEditText loginPasswordEditText;

    @NonNull
    public final TextInputLayout loginPasswordEtCont;

    @NonNull
    public final TextInputEditText loginPhoneNumberEditText;

    @NonNull
    public final TextInputLayout loginPhoneNumberEtCont;

    @NonNull
    public final FrameLayout loginProgressFrame;

    @NonNull
    public final TextView loginRegisterTextView;

    @NonNull
    public final AppCompatTextView loginSwitchLoginOption;

    @NonNull
    public final TextView loginTermsConditions;

    @NonNull
    public final FrameLayout loginTermsConditionsFrame;

    /**
     * Bound from login_tv_not_current_user, whose word order differs from the field name. The two
     * welcome fields below follow the same pattern with login_tv_user_welcome and
     * login_tv_welcome.
     */
    @NonNull
    public final TextView loginNotCurrentUserTv;

    @NonNull
    public final TextView loginUserWelcomeTv;

    @NonNull
    public final TextView loginWelcomeTv;

    @NonNull
    public final TextInputEditText loginUsernameEditText;

    @NonNull
    public final TextInputLayout loginUsernameEtCont;

    @NonNull
    public final FrameLayout loginWebContainer;

    @NonNull
    public final TextView loginWithFingerprintText;

    /**
     * Stores the views exactly as given, without checking them. bind is the path that ensures
     * every argument is a found, non-null view, so a direct caller must supply that itself.
     */
    public FragmentLoginBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView imageView2,
            @NonNull MaterialButton loginBtn,
            @NonNull AppCompatTextView loginCountryTextView,
            @NonNull TextView loginEasyPasswordText,
            @NonNull Barrier loginEmailPhoneBarrier,
            @NonNull AppCompatImageView loginFingerprintImage,
            @NonNull ConstraintLayout loginForgotPasswordContainer,
            @NonNull TextView loginForgotPasswordTv,
            @NonNull TextView loginForgotPasswordTv2,
            @NonNull TextInputEditText loginPasswordEditText,
            @NonNull TextInputLayout loginPasswordEtCont,
            @NonNull TextInputEditText loginPhoneNumberEditText,
            @NonNull TextInputLayout loginPhoneNumberEtCont,
            @NonNull FrameLayout loginProgressFrame,
            @NonNull TextView loginRegisterTextView,
            @NonNull AppCompatTextView loginSwitchLoginOption,
            @NonNull TextView loginTermsConditions,
            @NonNull FrameLayout loginTermsConditionsFrame,
            @NonNull TextView loginNotCurrentUserTv,
            @NonNull TextView loginUserWelcomeTv,
            @NonNull TextView loginWelcomeTv,
            @NonNull TextInputEditText loginUsernameEditText,
            @NonNull TextInputLayout loginUsernameEtCont,
            @NonNull FrameLayout loginWebContainer,
            @NonNull TextView loginWithFingerprintText) {
        this.rootView = rootView;
        this.appCompatImageView = appCompatImageView;
        this.imageView2 = imageView2;
        this.loginBtn = loginBtn;
        this.loginCountryTextView = loginCountryTextView;
        this.loginEasyPasswordText = loginEasyPasswordText;
        this.loginEmailPhoneBarrier = loginEmailPhoneBarrier;
        this.loginFingerprintImage = loginFingerprintImage;
        this.loginForgotPasswordContainer = loginForgotPasswordContainer;
        this.loginForgotPasswordTv = loginForgotPasswordTv;
        this.loginForgotPasswordTv2 = loginForgotPasswordTv2;
        this.loginPasswordEditText = loginPasswordEditText;
        this.loginPasswordEtCont = loginPasswordEtCont;
        this.loginPhoneNumberEditText = loginPhoneNumberEditText;
        this.loginPhoneNumberEtCont = loginPhoneNumberEtCont;
        this.loginProgressFrame = loginProgressFrame;
        this.loginRegisterTextView = loginRegisterTextView;
        this.loginSwitchLoginOption = loginSwitchLoginOption;
        this.loginTermsConditions = loginTermsConditions;
        this.loginTermsConditionsFrame = loginTermsConditionsFrame;
        this.loginNotCurrentUserTv = loginNotCurrentUserTv;
        this.loginUserWelcomeTv = loginUserWelcomeTv;
        this.loginWelcomeTv = loginWelcomeTv;
        this.loginUsernameEditText = loginUsernameEditText;
        this.loginUsernameEtCont = loginUsernameEtCont;
        this.loginWebContainer = loginWebContainer;
        this.loginWithFingerprintText = loginWithFingerprintText;
    }

    /**
     * Returns the stored root, typed as CoordinatorLayout to narrow the View return type of the
     * ViewBinding interface.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Resolves all child views from an already inflated tree. Each step stores the id before its
     * lookup, so when a lookup yields null and the block is left, id still holds the id that
     * failed. The checks run in a fixed order and stop at the first gap, so only one missing view
     * is reported per call even if several are absent.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the constructor call and falls through to the error
        // path below. Completing it returns the new binding instead.
        missingId: {
        id = R.id.appCompatImageView;
        // findChildViewById searches below rootView, so the root itself never satisfies a lookup.
        // A view of the wrong class would throw ClassCastException at this assignment instead of
        // producing null.
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView == null) {
            break missingId;
        }

        id = R.id.imageView2;
        AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            break missingId;
        }

        id = R.id.loginBtn;
        MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
        if (loginBtn == null) {
            break missingId;
        }

        id = R.id.loginCountryTextView;
        AppCompatTextView loginCountryTextView = ViewBindings.findChildViewById(rootView, id);
        if (loginCountryTextView == null) {
            break missingId;
        }

        id = R.id.login_easy_password_text;
        TextView loginEasyPasswordText = ViewBindings.findChildViewById(rootView, id);
        if (loginEasyPasswordText == null) {
            break missingId;
        }

        id = R.id.loginEmailPhoneBarrier;
        Barrier loginEmailPhoneBarrier = ViewBindings.findChildViewById(rootView, id);
        if (loginEmailPhoneBarrier == null) {
            break missingId;
        }

        id = R.id.loginFingerprintImage;
        AppCompatImageView loginFingerprintImage = ViewBindings.findChildViewById(rootView, id);
        if (loginFingerprintImage == null) {
            break missingId;
        }

        id = R.id.login_forgot_password_container;
        ConstraintLayout loginForgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);
        if (loginForgotPasswordContainer == null) {
            break missingId;
        }

        id = R.id.login_forgot_password_tv;
        TextView loginForgotPasswordTv = ViewBindings.findChildViewById(rootView, id);
        if (loginForgotPasswordTv == null) {
            break missingId;
        }

        id = R.id.login_forgot_password_tv2;
        TextView loginForgotPasswordTv2 = ViewBindings.findChildViewById(rootView, id);
        if (loginForgotPasswordTv2 == null) {
            break missingId;
        }

        id = R.id.loginPasswordEditText;
        TextInputEditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
        if (loginPasswordEditText == null) {
            break missingId;
        }

        id = R.id.login_password_et_cont;
        TextInputLayout loginPasswordEtCont = ViewBindings.findChildViewById(rootView, id);
        if (loginPasswordEtCont == null) {
            break missingId;
        }

        id = R.id.loginPhoneNumberEditText;
        TextInputEditText loginPhoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
        if (loginPhoneNumberEditText == null) {
            break missingId;
        }

        id = R.id.login_phone_number_et_cont;
        TextInputLayout loginPhoneNumberEtCont = ViewBindings.findChildViewById(rootView, id);
        if (loginPhoneNumberEtCont == null) {
            break missingId;
        }

        id = R.id.loginProgressFrame;
        FrameLayout loginProgressFrame = ViewBindings.findChildViewById(rootView, id);
        if (loginProgressFrame == null) {
            break missingId;
        }

        id = R.id.loginRegisterTextView;
        TextView loginRegisterTextView = ViewBindings.findChildViewById(rootView, id);
        if (loginRegisterTextView == null) {
            break missingId;
        }

        id = R.id.loginSwitchLoginOption;
        AppCompatTextView loginSwitchLoginOption = ViewBindings.findChildViewById(rootView, id);
        if (loginSwitchLoginOption == null) {
            break missingId;
        }

        id = R.id.loginTermsConditions;
        TextView loginTermsConditions = ViewBindings.findChildViewById(rootView, id);
        if (loginTermsConditions == null) {
            break missingId;
        }

        id = R.id.loginTermsConditionsFrame;
        FrameLayout loginTermsConditionsFrame = ViewBindings.findChildViewById(rootView, id);
        if (loginTermsConditionsFrame == null) {
            break missingId;
        }

        id = R.id.login_tv_not_current_user;
        TextView loginNotCurrentUserTv = ViewBindings.findChildViewById(rootView, id);
        if (loginNotCurrentUserTv == null) {
            break missingId;
        }

        id = R.id.login_tv_user_welcome;
        TextView loginUserWelcomeTv = ViewBindings.findChildViewById(rootView, id);
        if (loginUserWelcomeTv == null) {
            break missingId;
        }

        id = R.id.login_tv_welcome;
        TextView loginWelcomeTv = ViewBindings.findChildViewById(rootView, id);
        if (loginWelcomeTv == null) {
            break missingId;
        }

        id = R.id.loginUsernameEditText;
        TextInputEditText loginUsernameEditText = ViewBindings.findChildViewById(rootView, id);
        if (loginUsernameEditText == null) {
            break missingId;
        }

        id = R.id.login_username_et_cont;
        TextInputLayout loginUsernameEtCont = ViewBindings.findChildViewById(rootView, id);
        if (loginUsernameEtCont == null) {
            break missingId;
        }

        id = R.id.loginWebContainer;
        FrameLayout loginWebContainer = ViewBindings.findChildViewById(rootView, id);
        if (loginWebContainer == null) {
            break missingId;
        }

        id = R.id.login_with_fingerprint_text;
        TextView loginWithFingerprintText = ViewBindings.findChildViewById(rootView, id);
        if (loginWithFingerprintText == null) {
            break missingId;
        }

        // Reached only after all twenty-six lookups have succeeded. The argument order must match
        // the constructor's parameter order exactly, since many neighbouring parameters share a
        // type and a swap would still compile.
        return new FragmentLoginBinding((CoordinatorLayout) rootView, appCompatImageView, imageView2,
                loginBtn, loginCountryTextView, loginEasyPasswordText, loginEmailPhoneBarrier,
                loginFingerprintImage, loginForgotPasswordContainer, loginForgotPasswordTv,
                loginForgotPasswordTv2, loginPasswordEditText, loginPasswordEtCont,
                loginPhoneNumberEditText, loginPhoneNumberEtCont, loginProgressFrame,
                loginRegisterTextView, loginSwitchLoginOption, loginTermsConditions,
                loginTermsConditionsFrame, loginNotCurrentUserTv, loginUserWelcomeTv,
                loginWelcomeTv, loginUsernameEditText, loginUsernameEtCont, loginWebContainer,
                loginWithFingerprintText);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name; for example, a missing loginBtn gives a message ending in id/loginBtn,
        // which is readable in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so bind declares nothing and the failure propagates to
        // whoever called inflate or bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates fragment_login and binds it in one step. parent supplies layout parameters for the
     * root even when the root is not attached.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the new root itself rather
        // than parent, which bind needs in order to search the right tree.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same end result as inflating with attachment,
            // while root keeps pointing at the layout's own top view.
            parent.addView(root);
        }
        // Binding runs after any addView, so the views are found whether or not the root has been
        // attached.
        return bind(root);
    }
}
