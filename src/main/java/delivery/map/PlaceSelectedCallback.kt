/*
 * Handles a chosen search suggestion. It ends search mode, selects the place id in the fragment's
 * viewModel and asks for its details, then closes the autocomplete dropdown and shows the
 * description.
 */
package delivery.map

import app.binding.FragmentMapDeliveryMethodContainerBinding

internal class PlaceSelectedCallback(private val fragment: DeliveryMapFragment) :
    (String, String) -> Unit {
    override fun invoke(placeId: String, description: String) {
        onPlaceSelected(placeId, description)
    }


    /**
     * The casts need fragment.binding to be a FragmentMapDeliveryMethodContainerBinding, and any
     * other type throws ClassCastException. fetchPlaceDetails takes no id, so it runs after
     * selectPlace.
     */
    fun onPlaceSelected(id: String, description: String) {
        fragment.isSearchActive = false
        fragment.viewModel.selectPlace(id)
        fragment.viewModel.fetchPlaceDetails()
        (fragment.binding as FragmentMapDeliveryMethodContainerBinding).searchAutoComplete.dismissDropDown()
        (fragment.binding as FragmentMapDeliveryMethodContainerBinding).searchAutoComplete.setText(
            description
        )
    }
}
