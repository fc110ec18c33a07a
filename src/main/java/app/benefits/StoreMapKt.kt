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
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    distance = distance.orEmpty(),
    address = address.orEmpty(),
    address2 = address_2.orEmpty(),
    itemAvailability = itemAvailability.orEmpty(),
    address1 = address.orEmpty(),
    hours = hours.orEmpty(),
    items = items?.map {
        Stores.Items(
            reference = it.reference,
            requested = it.requested,
            available = it.available,
            isAvailable = it.isAvailable,
        )
    },
    isEzPill = is_ez_pill,
)
