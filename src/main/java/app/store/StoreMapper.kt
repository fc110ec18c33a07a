package app.store

import app.benefits.StoresResponse
import com.jalnonix.main.data.model.Stores

/**
 * A store as the e-prescription service sends it, for the lists and the map. Missing texts become
 * empty strings and a missing position 0.0.
 */
fun StoresResponse.toStore() = Stores(
    id = id ?: 0,
    reference = reference ?: "",
    name = name ?: "",
    lat = latitude ?: 0.0,
    lng = longitude ?: 0.0,
    distance = distance ?: "",
    address_1 = address ?: "",
    address_2 = address_2 ?: "",
    itemsAvailability = itemAvailability ?: "",
    address = address ?: "",
    hours = hours ?: "",
    items = items?.map { Stores.Items(it.reference, it.requested, it.available, it.isAvailable) },
    is_ez_pill = is_ez_pill
)
