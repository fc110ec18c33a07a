/*
 * Binds the day sheet fragment layout. inflate creates the view tree and hands its root to bind,
 * which finds the title text, the days RecyclerView and the NestedScrollView by id. It returns
 * them with the ConstraintLayout root, or throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Day sheet fragment binding
 */
public final class FragmentDaySheetBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dayTitle;
    @NonNull
    public final RecyclerView daysList;
    @NonNull
    public final NestedScrollView scrollView;

    public FragmentDaySheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dayTitle, @NonNull RecyclerView daysList,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.dayTitle = dayTitle;
        this.daysList = daysList;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDaySheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root itself; parent only supplies
        // layout parameters, and must be non-null when attachToParent is true because addView is
        // then called on it.
        View root = inflater.inflate(R.layout.fragment_day_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDaySheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order dayTitle, daysList, scrollView, and id is set before each, so
        // the error path below reports the one that failed.
        missingId: {
            id = R.id.dayTitleTextView;
            AppCompatTextView dayTitle = ViewBindings.findChildViewById(rootView, id);
            if (dayTitle == null) {
                break missingId;
            }

            id = R.id.daysRecyclerView;
            RecyclerView daysList = ViewBindings.findChildViewById(rootView, id);
            if (daysList == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all three lookups succeed.
            return new FragmentDaySheetBinding((ConstraintLayout) rootView, dayTitle, daysList,
                    scrollView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
