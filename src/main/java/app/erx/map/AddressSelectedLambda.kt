/*
 * Handles a chosen address suggestion for NewErxMapFragment. It ends search mode, clears the
 * marker message, selects and confirms the place id in the view model, then closes the dropdown
 * and puts the description in the search field.
 */
package app.erx.map

import app.binding.FragmentMapContainerBinding

private class AddressSelectedLambda(
    private val fragment: NewErxMapFragment
) : (String, String) -> Unit {
    override fun invoke(placeId: String, description: String) {
        applySelection(placeId, description)
    }

    private fun applySelection(placeId: String, description: String) {
        fragment.setAddressSearching(false)
        fragment.showMarkerMessage("", false, false)
        fragment.viewModel.selectPlace(placeId)
        fragment.viewModel.confirmSelection()
        (fragment.binding as FragmentMapContainerBinding).searchForAddressAutoComplete.dismissDropDown()
        (fragment.binding as FragmentMapContainerBinding).searchForAddressAutoComplete.setText(description)
    }
}
