/*
 * Gives typed access to the shipping switcher layout's hint text, home-delivery and store pick-up
 * controls, location image and subtitle. Both inflate overloads end in bind. bind finds each view
 * by ID and either returns a binding rooted at the CoordinatorLayout or throws, naming the first
 * ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnonix.main.R;

public final class ShippingSwitcherBinding implements ViewBinding {

	@NonNull
	public final CoordinatorLayout rootLayout;

    @NonNull
	public final TextView deliveryHintText;

	/**
	 * Declared as TextView, so only the TextView API is available without a cast, whatever
	 * subclass the layout uses.
	 */
	@NonNull
	public final TextView homeDeliveryButton;

	@NonNull
	public final ImageView locationImage;

	@NonNull
	public final TextView storePickUpButton;

	@NonNull
	public final TextView subtitleText;

	/**
	 * Stores the given views as they are; it does not check that they come from one tree.
	 */
	public ShippingSwitcherBinding(@NonNull CoordinatorLayout rootLayout,
	                                @NonNull TextView deliveryHintText,
	                                @NonNull TextView homeDeliveryButton,
	                                @NonNull ImageView locationImage,
	                                @NonNull TextView storePickUpButton,
	                                @NonNull TextView subtitleText) {
		this.rootLayout = rootLayout;
		this.deliveryHintText = deliveryHintText;
		this.homeDeliveryButton = homeDeliveryButton;
		this.locationImage = locationImage;
		this.storePickUpButton = storePickUpButton;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ShippingSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
		// Passing a null parent is allowed only because attachToParent is false, so addView is
		// skipped.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ShippingSwitcherBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot stays false; if attachToParent is true, parent must be non-null, or addView
		// throws.
		View root = inflater.inflate(R.layout.fragment_shipping_switcher, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ShippingSwitcherBinding bind(@NonNull View rootView) {
		// id carries the last ID tried out of the labeled block, so the error reports exactly the
		// view that was not found.
		int id;
		missingId:
		{
			// Lookups run in a fixed order from hint text to subtitle; a layout missing several
			// views reports only the first in this order.
			id = R.id.deliveryMethodHintText;
			TextView deliveryHintText = ViewBindings.findChildViewById(rootView, id);
			if (deliveryHintText == null) {
				break missingId;
			}

			id = R.id.homeDeliveryBtn;
			TextView homeDeliveryButton = ViewBindings.findChildViewById(rootView, id);
			if (homeDeliveryButton == null) {
				break missingId;
			}

			id = R.id.locationImg;
			ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
			if (locationImage == null) {
				break missingId;
			}

			id = R.id.storePickUpBtn;
			TextView storePickUpButton = ViewBindings.findChildViewById(rootView, id);
			if (storePickUpButton == null) {
				break missingId;
			}

			id = R.id.subtitleLabel;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) {
				break missingId;
			}

			// The root must be a CoordinatorLayout, or ClassCastException is thrown here.
			return new ShippingSwitcherBinding((CoordinatorLayout) rootView, deliveryHintText,
					homeDeliveryButton, locationImage, storePickUpButton, subtitleText);
		}
		// For example, a layout without the subtitle view would leave id as R.id.subtitleLabel,
		// and the message would end with that entry's full resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
