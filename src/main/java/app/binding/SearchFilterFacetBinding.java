/*
 * Gives typed, final references to the views of the item_search_filter_facet layout: its
 * ConstraintLayout root and nine children found by id. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind checks each child id in turn and throws a
 * NullPointerException naming the first one that is absent. Only when all nine are present does it
 * cast the root and build the binding. getRoot returns that root for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class SearchFilterFacetBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it receives, with
     * no id lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Filled from R.id.clearFilterFacetCategoryTextView; several fields here drop the TextView or
     * ImageView suffix of their ids, while filterCardView, filterEditText and the rest keep the id
     * name unchanged.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView clearFilterFacetCategoryText;

    @NonNull
    public final android.widget.ImageView clearSearchTextImage;

    @NonNull
    public final com.google.android.material.card.MaterialCardView filterCardView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText filterEditText;

    /**
     * A ConstraintLayout Group is looked up by id like the visible children, so removing it from
     * the layout makes bind throw even though it draws nothing itself.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group filterExpandableGroup;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filterFacetCategoryImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView filterFacetCategoryText;

    /**
     * The RecyclerView is only located here; no adapter or layout manager is set in this class.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterFacetsList;

    @NonNull
    public final android.widget.FrameLayout filterFrame;

    /**
     * Stores the views as given, with no checks; bind is the path that verifies each exists. Two
     * parameters share the AppCompatTextView type, so swapping clearFilterFacetCategoryText and
     * filterFacetCategoryText at a call site compiles but binds the wrong views.
     */
    public SearchFilterFacetBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                     @NonNull androidx.appcompat.widget.AppCompatTextView clearFilterFacetCategoryText,
                                     @NonNull android.widget.ImageView clearSearchTextImage,
                                     @NonNull com.google.android.material.card.MaterialCardView filterCardView,
                                     @NonNull androidx.appcompat.widget.AppCompatEditText filterEditText,
                                     @NonNull androidx.constraintlayout.widget.Group filterExpandableGroup,
                                     @NonNull androidx.appcompat.widget.AppCompatImageView filterFacetCategoryImage,
                                     @NonNull androidx.appcompat.widget.AppCompatTextView filterFacetCategoryText,
                                     @NonNull androidx.recyclerview.widget.RecyclerView filterFacetsList,
                                     @NonNull android.widget.FrameLayout filterFrame) {
        this.rootLayout = rootLayout;
        this.clearFilterFacetCategoryText = clearFilterFacetCategoryText;
        this.clearSearchTextImage = clearSearchTextImage;
        this.filterCardView = filterCardView;
        this.filterEditText = filterEditText;
        this.filterExpandableGroup = filterExpandableGroup;
        this.filterFacetCategoryImage = filterFacetCategoryImage;
        this.filterFacetCategoryText = filterFacetCategoryText;
        this.filterFacetsList = filterFacetsList;
        this.filterFrame = filterFrame;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchFilterFacetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFilterFacetBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // while still returning the layout's own root, which bind requires; attaching here would
        // return the parent instead.
        View root = inflater.inflate(R.layout.item_search_filter_facet, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFilterFacetBinding bind(@NonNull View rootView) {
        // Reusing one id variable makes each message name the lookup that just failed. For
        // example, a tree missing filterEditText passes the first three checks, then throws and
        // names that resource, and the five later views are never examined.
        int id = R.id.clearFilterFacetCategoryTextView;
        androidx.appcompat.widget.AppCompatTextView clearFilterFacetCategoryText = ViewBindings.findChildViewById(rootView, id);
        if (clearFilterFacetCategoryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.clearSearchTextImageView;
        android.widget.ImageView clearSearchTextImage = ViewBindings.findChildViewById(rootView, id);
        if (clearSearchTextImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterCardView;
        com.google.android.material.card.MaterialCardView filterCardView = ViewBindings.findChildViewById(rootView, id);
        if (filterCardView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterEditText;
        androidx.appcompat.widget.AppCompatEditText filterEditText = ViewBindings.findChildViewById(rootView, id);
        if (filterEditText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterExpandableGroup;
        androidx.constraintlayout.widget.Group filterExpandableGroup = ViewBindings.findChildViewById(rootView, id);
        if (filterExpandableGroup == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterFacetCategoryImageView;
        androidx.appcompat.widget.AppCompatImageView filterFacetCategoryImage = ViewBindings.findChildViewById(rootView, id);
        if (filterFacetCategoryImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterFacetCategoryTextView;
        androidx.appcompat.widget.AppCompatTextView filterFacetCategoryText = ViewBindings.findChildViewById(rootView, id);
        if (filterFacetCategoryText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterFacetsList;
        androidx.recyclerview.widget.RecyclerView filterFacetsList = ViewBindings.findChildViewById(rootView, id);
        if (filterFacetsList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filterFrame;
        android.widget.FrameLayout filterFrame = ViewBindings.findChildViewById(rootView, id);
        if (filterFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast comes only after all nine child checks pass, so a missing child is reported
        // before a root of the wrong type, which would throw ClassCastException here.
        return new SearchFilterFacetBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                clearFilterFacetCategoryText,
                clearSearchTextImage,
                filterCardView,
                filterEditText,
                filterExpandableGroup,
                filterFacetCategoryImage,
                filterFacetCategoryText,
                filterFacetsList,
                filterFrame);
    }
}
