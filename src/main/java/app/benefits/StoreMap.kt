/*
 * Maps one store response to Stores with defaults. A store sent without coordinates is placed at
 * 0.0, 0.0, and an absent id reads 0.
 */
package app.benefits

import com.jalnonix.main.data.model.Stores

/**
 * Nulls become 0, 0.0 or empty strings; items alone stays null. The address feeds both address and
 * address1.
 */
fun StoresResponse.toStores() = Stores(
    id = id ?: 0,
    reference = reference.orEmpty(),
    name = name.orEmpty(),
    lat = latitude ?: 0.0,
    lng = longitude ?: 0.0,
    distance = distance.orEmpty(),
    address = address.orEmpty(),
    address_2 = address_2.orEmpty(),
    itemsAvailability = itemAvailability.orEmpty(),
    address_1 = address.orEmpty(),
    hours = hours.orEmpty(),
    items = items?.map {
        // Each item keeps its order, and its four values pass through as they are.
        Stores.Items(
            reference = it.reference,
            requested = it.requested,
            available = it.available,
            isAvailable = it.isAvailable,
        )
    },
    is_ez_pill = is_ez_pill,
)
