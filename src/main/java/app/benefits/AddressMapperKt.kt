package app.benefits

import api.model.CheckoutAddresses.UserAddress

/**
 * Every null field becomes an empty string, so callers cannot tell a missing value from an empty
 * one.
 */
fun UserAddAddressBookResponse.toAddressModel() = UserAddress(
    entityId = entityId ?: "",
    city = city ?: "",
    region = region ?: "",
    street = street ?: "",
    longitude = longitude ?: "",
    latitude = latitude ?: "",
    countryId = countryId ?: "",
    storeId = storeId ?: "",
    company = company ?: "",
    firstname = firstname ?: "",
    lastname = lastname ?: "",
    email = email ?: "",
    telephone = telephone ?: "",
    addressLabel = addressLabel ?: ""
)
