package app.benefits

import api.model.CheckoutAddresses
import api.model.CheckoutAddresses.PreferredMethod
import api.model.CheckoutAddresses.UserAddressDetails

/**
 * Extension functions to map from API response models to domain models
 */

// Map UserAddressBookResponse to UserAddressDetails
fun UserAddressBookResponse.toDomainItem(): UserAddressDetails {
    // storeId is filled only in this mapper; the delivery-method mapper leaves it out of its
    // UserAddressDetails calls.
    return UserAddressDetails(
        entityId = entity_id.orEmpty(),
        city = city.orEmpty(),
        company = company.orEmpty(),
        firstname = firstname.orEmpty(),
        lastname = lastname.orEmpty(),
        region = region.orEmpty(),
        street = street.orEmpty(),
        telephone = telephone.orEmpty(),
        longitude = longitude.orEmpty(),
        latitude = latitude.orEmpty(),
        addressLabel = address_label.orEmpty(),
        storeId = store_id.orEmpty()
    )
}

// Map DeliveryMethodResponse to CheckoutAddresses
fun DeliveryMethodResponse.toDomainResponse(): CheckoutAddresses {
    // map is called on addresses without a null check and keeps its order. For example, an empty
    // list gives an empty userAddress, and three addresses give three UserAddressDetails in the
    // same order.
    val domainUserAddressList = addresses.map {
        UserAddressDetails(
            entityId = it.entity_id,
            city = it.city,
            company = it.company,
            firstname = it.firstname,
            lastname = it.lastname,
            region = it.region,
            street = it.street,
            telephone = it.telephone,
            longitude = it.longitude,
            latitude = it.latitude,
            addressLabel = it.address_label
        )
    }
    // PreferredMethod and its address are always built. If preferred_method is null, every field
    // inside them is null.
    return CheckoutAddresses(
        userAddress = domainUserAddressList,
        preferredMethod = PreferredMethod(
            preferredShippingMethod = preferred_method?.preferred_shipping_method,
            preferredShippingAddress = UserAddressDetails(
                entityId = preferred_method?.preferred_shipping_address?.entity_id,
                city = preferred_method?.preferred_shipping_address?.city,
                company = preferred_method?.preferred_shipping_address?.company,
                firstname = preferred_method?.preferred_shipping_address?.firstname,
                lastname = preferred_method?.preferred_shipping_address?.lastname,
                region = preferred_method?.preferred_shipping_address?.region,
                street = preferred_method?.preferred_shipping_address?.street,
                telephone = preferred_method?.preferred_shipping_address?.telephone,
                longitude = preferred_method?.preferred_shipping_address?.longitude,
                latitude = preferred_method?.preferred_shipping_address?.latitude,
                addressLabel = preferred_method?.preferred_shipping_address?.address_label
            ),
            preferredShippingAddressId = preferred_method?.preferred_shipping_address_id,
            preferredStoreId = preferred_method?.preferred_store_id
        )
    )
}
