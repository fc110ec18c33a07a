/*
 * Maps an address-book response onto the UserAddress model used in profile update requests.
 */
package app.benefits

import api.model.ProfileUpdateRequest.UserAddress

/**
 * Each null field becomes an empty string, so absent and blank values look alike afterwards.
 */
fun UserAddAddressBookResponse.toAddressModel() = UserAddress(
    entity_id = entity_id ?: "",
    city = city ?: "",
    region = region ?: "",
    street = street ?: "",
    longitude = longitude ?: "",
    latitude = latitude ?: "",
    country_id = country_id ?: "",
    store_id = store_id ?: "",
    company = company ?: "",
    firstname = firstname ?: "",
    lastname = lastname ?: "",
    email = email ?: "",
    telephone = telephone ?: "",
    address_label = address_label ?: ""
)
