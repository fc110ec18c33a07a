/*
 * Collects typed references to eight child views found by id under a MaterialCardView root,
 * together with the root card itself. bind searches for the children in a fixed order and stops
 * with an exception that names the first id it cannot find. The root is cast, not searched, and is
 * passed to the constructor twice, as rootCard and as cardView. There is no inflate method here,
 * so instances come from bind on an existing view or from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalnonix.main.R;

import me.grantland.widget.AutofitTextView;

/**
 * View binding for a toolbar layout with a search field.
 */
public final class SearchToolbarBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind sets it to the same cast root that it also passes as
     * cardView.
     */
    @NonNull
    public final MaterialCardView rootCard;

    /**
     * The `clickableSearchView` as a [FrameLayout].
     */
    @NonNull
    public final FrameLayout clickableSearchView;

    /**
     * The `endGuildLine` as a [Guideline].
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * The `homeSearchEditText` as a [AppCompatEditText].
     */
    @NonNull
    public final AppCompatEditText homeSearchEditText;

    /**
     * The `mainCodeScannerButton` as a [ImageButton].
     */
    @NonNull
    public final ImageButton mainCodeScannerButton;

    /**
     * The root view as a [MaterialCardView].
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * The `searchCardView` as a [MaterialCardView].
     */
    @NonNull
    public final MaterialCardView searchCardView;

    /**
     * The `startGuildLine` as a [Guideline].
     */
    @NonNull
    public final Guideline startGuideline;

    /**
     * The `titleFrame` as a [FrameLayout].
     */
    @NonNull
    public final FrameLayout titleFrame;

    /**
     * The `toolbar_title_tv` as a [AutofitTextView].
     */
    @NonNull
    public final AutofitTextView toolbarTitleText;

    /**
     * Stores all ten arguments unchanged; rootCard and cardView are separate parameters, but bind
     * supplies the same object for both.
     */
    public SearchToolbarBinding(@NonNull MaterialCardView rootCard,
                                @NonNull FrameLayout clickableSearchView, @NonNull Guideline endGuideline,
                                @NonNull AppCompatEditText homeSearchEditText,
                                @NonNull ImageButton mainCodeScannerButton,
                                @NonNull MaterialCardView cardView,
                                @NonNull MaterialCardView searchCardView,
                                @NonNull Guideline startGuideline, @NonNull FrameLayout titleFrame,
                                @NonNull AutofitTextView toolbarTitleText) {
        this.rootCard = rootCard;
        this.clickableSearchView = clickableSearchView;
        this.endGuideline = endGuideline;
        this.homeSearchEditText = homeSearchEditText;
        this.mainCodeScannerButton = mainCodeScannerButton;
        this.cardView = cardView;
        this.searchCardView = searchCardView;
        this.startGuideline = startGuideline;
        this.titleFrame = titleFrame;
        this.toolbarTitleText = toolbarTitleText;
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        // Keeps the id of the current lookup so the exception after the block can report it.
        int id;
        // The eight lookups run in sequence and the block returns only when all succeed; the first
        // null lookup breaks to the throw and skips the rest.
        missingId: {
            id = R.id.clickableSearchView;
            FrameLayout clickableSearchView = ViewBindings.findChildViewById(rootView, id);
            if (clickableSearchView == null) {
                break missingId;
            }

            // A Guideline is a view like any other, so if endGuildLine is absent from the root's
            // children, bind fails here in the same way.
            id = R.id.endGuildLine;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.homeSearchEditText;
            AppCompatEditText homeSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (homeSearchEditText == null) {
                break missingId;
            }

            id = R.id.mainCodeScannerButton;
            ImageButton mainCodeScannerButton = ViewBindings.findChildViewById(rootView, id);
            if (mainCodeScannerButton == null) {
                break missingId;
            }

            // The cast comes between lookups, so a root that is not a MaterialCardView throws
            // ClassCastException only after the first four children are found; an earlier missing
            // child is reported first.
            MaterialCardView cardView = ((MaterialCardView) rootView);

            id = R.id.searchCardView;
            MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
            if (searchCardView == null) {
                break missingId;
            }

            id = R.id.startGuildLine;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.titleFrame;
            FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
            if (titleFrame == null) {
                break missingId;
            }

            id = R.id.toolbar_title_tv;
            // The assignment casts the found view to AutofitTextView, so a view of another class
            // under toolbar_title_tv throws ClassCastException instead of the missing-view
            // exception.
            AutofitTextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleText == null) {
                break missingId;
            }

            // The same cast root fills both the first and the sixth constructor arguments.
            return new SearchToolbarBinding(cardView, clickableSearchView, endGuideline,
                    homeSearchEditText, mainCodeScannerButton, cardView, searchCardView, startGuideline,
                    titleFrame, toolbarTitleText);
        }
        // Gives the full resource name, so a missing titleFrame produces a message ending in
        // ":id/titleFrame".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled with NullPointerException when bind runs, not later when the
        // field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
