/*
 * Binds the notification screen layout to typed references. inflate builds the tree and passes its
 * root to bind, which looks up, in order, the app bar include, the empty-state text, the
 * notification list and the progress frame. The app bar is wrapped in its own
 * AppBarToolbarBinding, so its inner views are not fields of this class. A missing view stops
 * binding with a NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

/**
 * Notifications Screen Binding
 */
public final class FragmentNotificationBinding implements ViewBinding {
    @NonNull public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarToolbarBinding appBar;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView notificationList;
    @NonNull
    public final FrameLayout progressFrame;

    public FragmentNotificationBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarToolbarBinding appBar, @NonNull TextView emptyText,
            @NonNull RecyclerView notificationList, @NonNull FrameLayout progressFrame) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.emptyText = emptyText;
        this.notificationList = notificationList;
        this.progressFrame = progressFrame;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root rather than parent, which bind
        // needs. Attaching is done by hand below and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appbar_layout;
            View appbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }
            // Runs only after the include's root is confirmed non-null, so the nested bind is
            // never handed null from this method.
            AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appbarLayout);

            id = R.id.notificationEmptyTextView;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.notificationList;
            RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
            if (notificationList == null) {
                break missingId;
            }

            id = R.id.notificationProgressFrame;
            FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
            if (progressFrame == null) {
                break missingId;
            }

            return new FragmentNotificationBinding((CoordinatorLayout) rootView, binding_appBar,
                    emptyText, notificationList, progressFrame);
        }
        // id is left at whichever of the four lookups failed first, e.g. R.id.notificationList
        // when the list is absent, and that id's resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
