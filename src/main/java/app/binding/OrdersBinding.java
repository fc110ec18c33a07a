/*
 * Collects typed references to the orders layout's views: a nested app bar binding, several text
 * views, two RecyclerViews for current and previous orders, a loading frame and a ConstraintLayout
 * Group. inflate builds R.layout.fragment_orders, attaches it to the parent only when asked, and
 * passes the root to bind. bind resolves the IDs one after another and stops at the first absent
 * view, throwing with that view's resource name. Otherwise it builds the binding through the
 * constructor. All fields are final, so getting fresh references means calling bind again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class OrdersBinding implements ViewBinding {

	@NonNull
	public final CoordinatorLayout rootLayout;

	/**
	 * Holds the result of AppBarToolbarBinding.bind rather than the raw app bar view.
	 */
	@NonNull
	public final AppBarToolbarBinding appBar;

	@NonNull
	public final AppCompatTextView currentOrderText;

	@NonNull
	public final RecyclerView currentOrdersRecycler;

	@NonNull
	public final FrameLayout loadingFrame;

	@NonNull
	public final AppCompatTextView moreOrdersText;

	@NonNull
	public final AppCompatImageView noOrderImage;

	@NonNull
	public final AppCompatTextView noOrderText;

	@NonNull
	public final AppCompatTextView orderNowText;

	@NonNull
	public final RecyclerView previousOrdersRecycler;

	@NonNull
	public final AppCompatTextView previousOrdersText;

	/**
	 * A ConstraintLayout Group: a visibility change made on it applies to every view it references
	 * in the layout.
	 */
	@NonNull
	public final Group noOrdersGroup;

	/**
	 * Assigns the arguments as given, with no lookups or checks; bind is the path that confirms
	 * every view exists.
	 */
	public OrdersBinding(@NonNull CoordinatorLayout rootView,
	                      @NonNull AppBarToolbarBinding appBar,
	                      @NonNull AppCompatTextView currentOrderText,
	                      @NonNull RecyclerView currentOrdersRecycler,
	                      @NonNull FrameLayout loadingFrame,
	                      @NonNull AppCompatTextView moreOrdersText,
	                      @NonNull AppCompatImageView noOrderImage,
	                      @NonNull AppCompatTextView noOrderText,
	                      @NonNull AppCompatTextView orderNowText,
	                      @NonNull RecyclerView previousOrdersRecycler,
	                      @NonNull AppCompatTextView previousOrdersText,
	                      @NonNull Group noOrdersGroup) {
		this.rootLayout = rootView;
		this.appBar = appBar;
		this.currentOrderText = currentOrderText;
		this.currentOrdersRecycler = currentOrdersRecycler;
		this.loadingFrame = loadingFrame;
		this.moreOrdersText = moreOrdersText;
		this.noOrderImage = noOrderImage;
		this.noOrderText = noOrderText;
		this.orderNowText = orderNowText;
		this.previousOrdersRecycler = previousOrdersRecycler;
		this.previousOrdersText = previousOrdersText;
		this.noOrdersGroup = noOrdersGroup;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static OrdersBinding inflate(@NonNull LayoutInflater inflater,
	                                    @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only; the view is attached by the explicit addView
		// below, and only when asked.
		View root = inflater.inflate(R.layout.fragment_orders, parent, false);
		// If attachToParent is true, parent must not be null, or addView throws a
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static OrdersBinding bind(@NonNull View rootView) {
		// Kept outside the labeled block so the error path knows which lookup failed.
		int id;
		missingId:
		{
			id = R.id.appbar_layout;
			View appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}
			// Runs only once the app bar view is known to exist; the nested binding replaces the
			// raw view from here on.
			AppBarToolbarBinding binding_appBar = AppBarToolbarBinding.bind(appBar);

			// Each remaining lookup follows the same pattern: set id, search rootView's children,
			// and break on null.
			id = R.id.myOrdersCurrentOrderTextView;
			AppCompatTextView currentOrderText = ViewBindings.findChildViewById(rootView, id);
			if (currentOrderText == null) {
				break missingId;
			}

			id = R.id.myOrdersCurrentOrdersRecycler;
			RecyclerView currentOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
			if (currentOrdersRecycler == null) {
				break missingId;
			}

			id = R.id.myOrdersLoadingFrame;
			FrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
			if (loadingFrame == null) {
				break missingId;
			}

			id = R.id.myOrdersMoreOrders;
			AppCompatTextView moreOrdersText = ViewBindings.findChildViewById(rootView, id);
			if (moreOrdersText == null) {
				break missingId;
			}

			id = R.id.myOrdersNoOrderImageView;
			AppCompatImageView noOrderImage = ViewBindings.findChildViewById(rootView, id);
			if (noOrderImage == null) {
				break missingId;
			}

			id = R.id.myOrdersNoOrderTextView;
			AppCompatTextView noOrderText = ViewBindings.findChildViewById(rootView, id);
			if (noOrderText == null) {
				break missingId;
			}

			id = R.id.myOrdersOrderNowTextView;
			AppCompatTextView orderNowText = ViewBindings.findChildViewById(rootView, id);
			if (orderNowText == null) {
				break missingId;
			}

			id = R.id.myOrdersPreviousOrdersRecycler;
			RecyclerView previousOrdersRecycler = ViewBindings.findChildViewById(rootView, id);
			if (previousOrdersRecycler == null) {
				break missingId;
			}

			id = R.id.myOrdersPreviousOrdersTextView;
			AppCompatTextView previousOrdersText = ViewBindings.findChildViewById(rootView, id);
			if (previousOrdersText == null) {
				break missingId;
			}

			id = R.id.noOrdersViewGroup;
			// findChildViewById finds the Group by ID like any other view, because a Group is
			// itself a View in the tree.
			Group noOrdersGroup = ViewBindings.findChildViewById(rootView, id);
			if (noOrdersGroup == null) {
				break missingId;
			}

			// Casting requires the layout root to be a CoordinatorLayout, or ClassCastException is
			// thrown after all lookups succeed.
			return new OrdersBinding((CoordinatorLayout) rootView, binding_appBar, currentOrderText,
					currentOrdersRecycler, loadingFrame, moreOrdersText, noOrderImage, noOrderText,
					orderNowText, previousOrdersRecycler, previousOrdersText, noOrdersGroup);
		}
		// If, say, only the Group were absent, id would be R.id.noOrdersViewGroup, and the message
		// would carry its full package:type/entry name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
