/*
 * Wraps one inflated fragment_progress_bar layout whose root is a NestedScrollView, and holds a
 * final reference to each of its 57 named child views so callers can reach them without looking
 * them up again. Control enters through inflate, which builds the view tree from the layout
 * resource, attaches it to a parent if asked, and passes the root to bind. bind looks up each
 * child by resource id in a fixed order. Only if every lookup succeeds does it cast the root and
 * pass everything to the constructor, which just stores the references. If a lookup fails, bind
 * stops at that view and throws with its resource name, so bind never returns a binding with a
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

/**
 * Implements ViewBinding, so code that accepts any binding can reach the root through getRoot. The
 * class holds no state beyond the view references set once in the constructor. Every field is
 * final, so a binding stays tied to one inflated tree for its whole life.
 */
public final class FragmentProgressBarBinding implements ViewBinding {
    /**
     * Like every field below, this is filled from the child whose id matches the field's name.
     * Snake-case ids become camel case here, for example coupon_step_1 becomes couponStep1.
     */
    @NonNull
    public final ConstraintLayout aboutView;

    @NonNull
    public final AppCompatImageView appCompatImageView;

    @NonNull
    public final AppCompatImageView appCompatImageView19;

    @NonNull
    public final AppCompatTextView appCompatTextView42;

    @NonNull
    public final AppCompatImageView backImageView;

    @NonNull
    public final MaterialButton btnStartShopping;

    @NonNull
    public final ConstraintLayout constraintLayout12;

    @NonNull
    public final ConstraintLayout constraintLayout19;

    @NonNull
    public final ConstraintLayout constraintLayout20;

    @NonNull
    public final AppCompatButton continueButton;

    /**
     * couponStep1 to couponStep5 come from the ids coupon_step_1 to coupon_step_5. They are
     * separate fields from step1 to step5, which are bound from step_1 to step_5.
     */
    @NonNull
    public final AppCompatImageView couponStep1;

    @NonNull
    public final AppCompatImageView couponStep2;

    @NonNull
    public final AppCompatImageView couponStep3;

    @NonNull
    public final AppCompatImageView couponStep4;

    @NonNull
    public final AppCompatImageView couponStep5;

    @NonNull
    public final ConstraintLayout currentProgressView;

    @NonNull
    public final AppCompatImageView faqImageView;

    @NonNull
    public final RecyclerView faqRecyclerView;

    @NonNull
    public final ConstraintLayout faqView;

    /**
     * The five numbered guidelines and guidelineCurrentStep are ConstraintLayout Guideline
     * objects, bound from guideline_1 to guideline_5 and guideline_current_step. Code that moves
     * other views by changing a guideline's position must do so through these references.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final Guideline guidelineCurrentStep;

    @NonNull
    public final FrameLayout loadingFrame;

    @NonNull
    public final AppCompatImageView lanvelorMaxCoupon;

    /**
     * ContentLoadingProgressBar comes from androidx.core. It is bound from the id progressBar,
     * separately from the FrameLayout held in loadingFrame.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final ConstraintLayout progressStepsView;

    @NonNull
    public final ConstraintLayout progressView;

    @NonNull
    public final ConstraintLayout screenView;

    @NonNull
    public final AppCompatImageView step1;

    @NonNull
    public final AppCompatImageView step2;

    @NonNull
    public final AppCompatImageView step3;

    @NonNull
    public final AppCompatImageView step4;

    @NonNull
    public final AppCompatImageView step5;

    @NonNull
    public final ConstraintLayout timerView;

    @NonNull
    public final AppCompatTextView tvAboutContent;

    @NonNull
    public final AppCompatTextView tvAboutTitle;

    @NonNull
    public final AppCompatTextView tvSpendToWin;

    /**
     * tvSpent, tvSpentAmount and tvStep1 to tvStep5 are AutofitTextView rather than
     * AppCompatTextView. A layout change that swaps the widget class must also change these field
     * types, or the typed lookup in bind will fail with a ClassCastException.
     */
    @NonNull
    public final AutofitTextView tvSpent;

    @NonNull
    public final AutofitTextView tvSpentAmount;

    @NonNull
    public final AutofitTextView tvStep1;

    @NonNull
    public final AutofitTextView tvStep2;

    @NonNull
    public final AutofitTextView tvStep3;

    @NonNull
    public final AutofitTextView tvStep4;

    @NonNull
    public final AutofitTextView tvStep5;

    /**
     * The timer text views come in pairs with different ids. tvTimerDays, tvTimerHours,
     * tvTimerMins and tvTimerSecs are distinct from tvTimerForDays, tvTimerForHours,
     * tvTimerForMinutes and tvTimerForSeconds, and all eight are looked up separately.
     */
    @NonNull
    public final AppCompatTextView tvTimerDays;

    @NonNull
    public final AppCompatTextView tvTimerForDays;

    @NonNull
    public final AppCompatTextView tvTimerForHours;

    @NonNull
    public final AppCompatTextView tvTimerForMinutes;

    @NonNull
    public final AppCompatTextView tvTimerForSeconds;

    @NonNull
    public final AppCompatTextView tvTimerHours;

    @NonNull
    public final AppCompatTextView tvTimerMins;

    @NonNull
    public final AppCompatTextView tvTimerSecs;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvWinCoupon;

    /**
     * The constructor stores the root and all 57 children exactly as given. It does no lookups and
     * no null checks of its own, and the NonNull annotations are not enforced at runtime. bind is
     * the path that guarantees every argument is present. Arguments follow the same order as the
     * field declarations and the lookups in bind, so adding a view means updating all three places
     * in step.
     */
    public FragmentProgressBarBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout aboutView,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView19,
            @NonNull AppCompatTextView appCompatTextView42,
            @NonNull AppCompatImageView backImageView,
            @NonNull MaterialButton btnStartShopping,
            @NonNull ConstraintLayout constraintLayout12,
            @NonNull ConstraintLayout constraintLayout19,
            @NonNull ConstraintLayout constraintLayout20,
            @NonNull AppCompatButton continueButton,
            @NonNull AppCompatImageView couponStep1,
            @NonNull AppCompatImageView couponStep2,
            @NonNull AppCompatImageView couponStep3,
            @NonNull AppCompatImageView couponStep4,
            @NonNull AppCompatImageView couponStep5,
            @NonNull ConstraintLayout currentProgressView,
            @NonNull AppCompatImageView faqImageView,
            @NonNull RecyclerView faqRecyclerView,
            @NonNull ConstraintLayout faqView,
            @NonNull Guideline guideline1,
            @NonNull Guideline guideline2,
            @NonNull Guideline guideline3,
            @NonNull Guideline guideline4,
            @NonNull Guideline guideline5,
            @NonNull Guideline guidelineCurrentStep,
            @NonNull FrameLayout loadingFrame,
            @NonNull AppCompatImageView lanvelorMaxCoupon,
            @NonNull ContentLoadingProgressBar progressBar,
            @NonNull ConstraintLayout progressStepsView,
            @NonNull ConstraintLayout progressView,
            @NonNull ConstraintLayout screenView,
            @NonNull AppCompatImageView step1,
            @NonNull AppCompatImageView step2,
            @NonNull AppCompatImageView step3,
            @NonNull AppCompatImageView step4,
            @NonNull AppCompatImageView step5,
            @NonNull ConstraintLayout timerView,
            @NonNull AppCompatTextView tvAboutContent,
            @NonNull AppCompatTextView tvAboutTitle,
            @NonNull AppCompatTextView tvSpendToWin,
            @NonNull AutofitTextView tvSpent,
            @NonNull AutofitTextView tvSpentAmount,
            @NonNull AutofitTextView tvStep1,
            @NonNull AutofitTextView tvStep2,
            @NonNull AutofitTextView tvStep3,
            @NonNull AutofitTextView tvStep4,
            @NonNull AutofitTextView tvStep5,
            @NonNull AppCompatTextView tvTimerDays,
            @NonNull AppCompatTextView tvTimerForDays,
            @NonNull AppCompatTextView tvTimerForHours,
            @NonNull AppCompatTextView tvTimerForMinutes,
            @NonNull AppCompatTextView tvTimerForSeconds,
            @NonNull AppCompatTextView tvTimerHours,
            @NonNull AppCompatTextView tvTimerMins,
            @NonNull AppCompatTextView tvTimerSecs,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvWinCoupon) {
        // rootView is declared further down the class, below getRoot. Java allows assigning a
        // final field here no matter where it is declared, as long as each final field is assigned
        // exactly once in this constructor.
        this.rootView = rootView;
        this.aboutView = aboutView;
        this.appCompatImageView = appCompatImageView;
        this.appCompatImageView19 = appCompatImageView19;
        this.appCompatTextView42 = appCompatTextView42;
        this.backImageView = backImageView;
        this.btnStartShopping = btnStartShopping;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout19 = constraintLayout19;
        this.constraintLayout20 = constraintLayout20;
        this.continueButton = continueButton;
        this.couponStep1 = couponStep1;
        this.couponStep2 = couponStep2;
        this.couponStep3 = couponStep3;
        this.couponStep4 = couponStep4;
        this.couponStep5 = couponStep5;
        this.currentProgressView = currentProgressView;
        this.faqImageView = faqImageView;
        this.faqRecyclerView = faqRecyclerView;
        this.faqView = faqView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.guidelineCurrentStep = guidelineCurrentStep;
        this.loadingFrame = loadingFrame;
        this.lanvelorMaxCoupon = lanvelorMaxCoupon;
        this.progressBar = progressBar;
        this.progressStepsView = progressStepsView;
        this.progressView = progressView;
        this.screenView = screenView;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.timerView = timerView;
        this.tvAboutContent = tvAboutContent;
        this.tvAboutTitle = tvAboutTitle;
        this.tvSpendToWin = tvSpendToWin;
        this.tvSpent = tvSpent;
        this.tvSpentAmount = tvSpentAmount;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.tvStep5 = tvStep5;
        this.tvTimerDays = tvTimerDays;
        this.tvTimerForDays = tvTimerForDays;
        this.tvTimerForHours = tvTimerForHours;
        this.tvTimerForMinutes = tvTimerForMinutes;
        this.tvTimerForSeconds = tvTimerForSeconds;
        this.tvTimerHours = tvTimerHours;
        this.tvTimerMins = tvTimerMins;
        this.tvTimerSecs = tvTimerSecs;
        this.tvTitle = tvTitle;
        this.tvWinCoupon = tvWinCoupon;
    }

    /**
     * This narrows ViewBinding's View return type to NestedScrollView, a covariant override, so
     * callers get the scroll container without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * This field is the same object that bind received and cast. It is the top of the tree in
     * which every child field was found.
     */
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Follows the usual LayoutInflater parameters, but the layout is always inflated detached and
     * attached separately afterwards. When attachToParent is true, parent must not be null, or the
     * addView call throws a NullPointerException before bind runs.
     */
    @NonNull
    public static FragmentProgressBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the inflated layout's own root.
        // With true, LayoutInflater would return parent instead, and bind would then search and
        // cast the wrong view. The parent is still used for layout parameters.
        View root = inflater.inflate(R.layout.fragment_progress_bar, parent, false);
        // Attaching here, after inflation and before bind, gives the same tree as attaching during
        // inflation, while root keeps pointing at the NestedScrollView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view makes inflate throw even though the
        // view was already added to parent.
        return bind(root);
    }

    /**
     * Works on any view that contains the expected children, whether it was inflated by inflate or
     * elsewhere. Lookups run one at a time in declaration order, and each must find a view of the
     * declared type before the next begins. The result is either a complete binding or an
     * exception. No partial binding is returned.
     */
    @NonNull
    public static FragmentProgressBarBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed. The throw below reports that value.
        int id;
        // The labeled block lets every failed lookup jump straight past the final return to the
        // shared throw at the end. This avoids repeating the error code 57 times.
        missingId:
        {
            // Each step writes id before the lookup, so the value seen after a break always
            // matches the view that was not found. findChildViewById searches under rootView, and
            // its generic return type is inferred from the local variable.
            id = R.id.aboutView;
            ConstraintLayout aboutView = ViewBindings.findChildViewById(rootView, id);
            if (aboutView == null) {
                break missingId;
            }

            id = R.id.appCompatImageView;
            AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView == null) {
                break missingId;
            }

            id = R.id.appCompatImageView19;
            AppCompatImageView appCompatImageView19 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView19 == null) {
                break missingId;
            }

            id = R.id.appCompatTextView42;
            AppCompatTextView appCompatTextView42 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView42 == null) {
                break missingId;
            }

            id = R.id.backImageView;
            AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
            if (backImageView == null) {
                break missingId;
            }

            id = R.id.btnStartShopping;
            MaterialButton btnStartShopping = ViewBindings.findChildViewById(rootView, id);
            if (btnStartShopping == null) {
                break missingId;
            }

            id = R.id.constraintLayout12;
            ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout12 == null) {
                break missingId;
            }

            id = R.id.constraintLayout19;
            ConstraintLayout constraintLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout19 == null) {
                break missingId;
            }

            id = R.id.constraintLayout20;
            ConstraintLayout constraintLayout20 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout20 == null) {
                break missingId;
            }

            id = R.id.continueButton;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // Checks stop at the first null. For example, if coupon_step_3 and step_5 were both
            // absent, the break would happen with id set to R.id.coupon_step_3, and only that name
            // would appear in the message.
            id = R.id.coupon_step_1;
            AppCompatImageView couponStep1 = ViewBindings.findChildViewById(rootView, id);
            if (couponStep1 == null) {
                break missingId;
            }

            id = R.id.coupon_step_2;
            AppCompatImageView couponStep2 = ViewBindings.findChildViewById(rootView, id);
            if (couponStep2 == null) {
                break missingId;
            }

            id = R.id.coupon_step_3;
            AppCompatImageView couponStep3 = ViewBindings.findChildViewById(rootView, id);
            if (couponStep3 == null) {
                break missingId;
            }

            id = R.id.coupon_step_4;
            AppCompatImageView couponStep4 = ViewBindings.findChildViewById(rootView, id);
            if (couponStep4 == null) {
                break missingId;
            }

            id = R.id.coupon_step_5;
            AppCompatImageView couponStep5 = ViewBindings.findChildViewById(rootView, id);
            if (couponStep5 == null) {
                break missingId;
            }

            id = R.id.current_progress_view;
            ConstraintLayout currentProgressView = ViewBindings.findChildViewById(rootView, id);
            if (currentProgressView == null) {
                break missingId;
            }

            id = R.id.faqImageView;
            AppCompatImageView faqImageView = ViewBindings.findChildViewById(rootView, id);
            if (faqImageView == null) {
                break missingId;
            }

            id = R.id.faqRecyclerView;
            RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (faqRecyclerView == null) {
                break missingId;
            }

            id = R.id.faqView;
            ConstraintLayout faqView = ViewBindings.findChildViewById(rootView, id);
            if (faqView == null) {
                break missingId;
            }

            // The guidelines are looked up and required like any other view. A layout that drops a
            // guideline still fails binding, even if no code reads that field.
            id = R.id.guideline_1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.guideline_current_step;
            Guideline guidelineCurrentStep = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCurrentStep == null) {
                break missingId;
            }

            // loadingFrame and progressBar come from different ids, so both must be present.
            id = R.id.loadingFrame;
            FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
            if (loadingFrame == null) {
                break missingId;
            }

            id = R.id.lanvelorMaxCoupon;
            AppCompatImageView lanvelorMaxCoupon = ViewBindings.findChildViewById(rootView, id);
            if (lanvelorMaxCoupon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressStepsView;
            ConstraintLayout progressStepsView = ViewBindings.findChildViewById(rootView, id);
            if (progressStepsView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.screenView;
            ConstraintLayout screenView = ViewBindings.findChildViewById(rootView, id);
            if (screenView == null) {
                break missingId;
            }

            id = R.id.step_1;
            AppCompatImageView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step_2;
            AppCompatImageView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step_3;
            AppCompatImageView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step_4;
            AppCompatImageView step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.step_5;
            AppCompatImageView step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            // From here to the end of the block, the remaining checks cover the timer and text
            // views. A missing view among them is only found after all the earlier lookups have
            // passed.
            id = R.id.timerView;
            ConstraintLayout timerView = ViewBindings.findChildViewById(rootView, id);
            if (timerView == null) {
                break missingId;
            }

            id = R.id.tvAboutContent;
            AppCompatTextView tvAboutContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutContent == null) {
                break missingId;
            }

            id = R.id.tvAboutTitle;
            AppCompatTextView tvAboutTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutTitle == null) {
                break missingId;
            }

            id = R.id.tvSpendToWin;
            AppCompatTextView tvSpendToWin = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendToWin == null) {
                break missingId;
            }

            id = R.id.tvSpent;
            AutofitTextView tvSpent = ViewBindings.findChildViewById(rootView, id);
            if (tvSpent == null) {
                break missingId;
            }

            id = R.id.tvSpentAmount;
            AutofitTextView tvSpentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSpentAmount == null) {
                break missingId;
            }

            id = R.id.tv_step_1;
            AutofitTextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step_2;
            AutofitTextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step_3;
            AutofitTextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_step_4;
            AutofitTextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tv_step_5;
            AutofitTextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep5 == null) {
                break missingId;
            }

            // The eight timer lookups run in field order. Renaming any of these ids requires the
            // same rename in the layout, or the break below is taken.
            id = R.id.tvTimerDays;
            AppCompatTextView tvTimerDays = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerDays == null) {
                break missingId;
            }

            id = R.id.tvTimerForDays;
            AppCompatTextView tvTimerForDays = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerForDays == null) {
                break missingId;
            }

            id = R.id.tvTimerForHours;
            AppCompatTextView tvTimerForHours = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerForHours == null) {
                break missingId;
            }

            id = R.id.tvTimerForMinutes;
            AppCompatTextView tvTimerForMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerForMinutes == null) {
                break missingId;
            }

            id = R.id.tvTimerForSeconds;
            AppCompatTextView tvTimerForSeconds = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerForSeconds == null) {
                break missingId;
            }

            id = R.id.tvTimerHours;
            AppCompatTextView tvTimerHours = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerHours == null) {
                break missingId;
            }

            id = R.id.tvTimerMins;
            AppCompatTextView tvTimerMins = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerMins == null) {
                break missingId;
            }

            id = R.id.tvTimerSecs;
            AppCompatTextView tvTimerSecs = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerSecs == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last required lookup. Passing it means all 57 locals are non-null when
            // the return below runs.
            id = R.id.tvWinCoupon;
            AppCompatTextView tvWinCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvWinCoupon == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only after every child is found, so a missing
            // view is reported before any wrong root type. If the root is some other class, this
            // line throws ClassCastException instead of the missing-view error.
            return new FragmentProgressBarBinding((NestedScrollView) rootView, aboutView, appCompatImageView, appCompatImageView19, appCompatTextView42, backImageView, btnStartShopping, constraintLayout12, constraintLayout19, constraintLayout20, continueButton, couponStep1, couponStep2, couponStep3, couponStep4, couponStep5, currentProgressView, faqImageView, faqRecyclerView, faqView, guideline1, guideline2, guideline3, guideline4, guideline5, guidelineCurrentStep, loadingFrame, lanvelorMaxCoupon, progressBar, progressStepsView, progressView, screenView, step1, step2, step3, step4, step5, timerView, tvAboutContent, tvAboutTitle, tvSpendToWin, tvSpent, tvSpentAmount, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5, tvTimerDays, tvTimerForDays, tvTimerForHours, tvTimerForMinutes, tvTimerForSeconds, tvTimerHours, tvTimerMins, tvTimerSecs, tvTitle, tvWinCoupon);
        }
        // This is reached only through a break, so id holds a real resource id. getResourceName
        // turns it into the full package:type/entry form for the message. It can throw
        // Resources.NotFoundException if the id is unknown to these resources.
        String name = rootView.getResources().getResourceName(id);
        // A NullPointerException is used so that callers catching it see a null-reference failure,
        // with the missing view's resource name added to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
