/*
 * Gives typed, final references to the views of the notification_dialog_backend layout: its
 * ConstraintLayout root and eight children found by id. Either inflate builds that layout and
 * hands its root to bind, or a caller passes an already-built tree straight to bind. bind looks
 * each child up in a fixed order and stops with a NullPointerException naming the first id it
 * cannot find. Only after all eight lookups succeed does it cast the root and call the
 * constructor. getRoot then returns that same root.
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

public final class BackendNotificationDialogBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it was given
     * rather than by an id lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cancelButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView image;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView openButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final android.widget.FrameLayout titleFrame;

    /**
     * Filled from R.id.constraintLayout11, so the field name does not match the id that a layout
     * edit would have to keep.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * Stores the views exactly as given, with no checks; bind is the path that makes sure each one
     * exists. Four parameters share the AppCompatTextView type, so swapping two of them at a call
     * site still compiles but binds the wrong view.
     */
    public BackendNotificationDialogBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                                             @NonNull androidx.appcompat.widget.AppCompatTextView cancelButton,
                                             @NonNull androidx.appcompat.widget.AppCompatImageView image,
                                             @NonNull androidx.appcompat.widget.AppCompatTextView messageText,
                                             @NonNull androidx.appcompat.widget.AppCompatTextView openButton,
                                             @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
                                             @NonNull android.widget.FrameLayout titleFrame,
                                             @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
                                             @NonNull androidx.constraintlayout.widget.Guideline guideline) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.image = image;
        this.messageText = messageText;
        this.openButton = openButton;
        this.titleText = titleText;
        this.titleFrame = titleFrame;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackendNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BackendNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build layout
        // params from the parent's attributes. It still returns the layout's own root, which bind
        // needs; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.notification_dialog_backend, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null; a null parent makes this
            // call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BackendNotificationDialogBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup so each failure message names the resource
        // that just failed. For example, a tree lacking backendNotificationImage passes the first
        // check, fails the second and reports that name, and no later view is examined.
        int id = R.id.backendNotificationCancel;
        androidx.appcompat.widget.AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backendNotificationImage;
        androidx.appcompat.widget.AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backendNotificationMsg;
        androidx.appcompat.widget.AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backendNotificationOpen;
        androidx.appcompat.widget.AppCompatTextView openButton = ViewBindings.findChildViewById(rootView, id);
        if (openButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backendNotificationTitle;
        androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.backendNotificationTitleFrame;
        android.widget.FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
        if (titleFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.constraintLayout11;
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.guideline;
        androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast comes after all child checks, so a missing child is reported before a root of
        // the wrong type, which would throw ClassCastException here.
        return new BackendNotificationDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                cancelButton,
                image,
                messageText,
                openButton,
                titleText,
                titleFrame,
                contentLayout,
                guideline);
    }
}
