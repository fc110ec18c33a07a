package app.benefits

import api.model.CheckoutAddresses
import api.model.CheckoutAddresses.PreferredMethod
import api.model.CheckoutAddresses.UserAddressDetails

/**
 * Extension functions to map from API response models to domain models
 */

// Map UserAddressBookResponse to UserAddressDetails
fun UserAddressBookResponse.toDomainItem(): UserAddressDetails {
    // orEmpty turns every null into an empty string, so this path never hands nulls to
    // UserAddressDetails.
    return UserAddressDetails(
        entityId = entityId.orEmpty(),
        city = city.orEmpty(),
        company = company.orEmpty(),
        firstname = firstname.orEmpty(),
        lastname = lastname.orEmpty(),
        region = region.orEmpty(),
        street = street.orEmpty(),
        telephone = telephone.orEmpty(),
        longitude = longitude.orEmpty(),
        latitude = latitude.orEmpty(),
        addressLabel = addressLabel.orEmpty(),
        storeId = storeId.orEmpty()
    )
}

// Map DeliveryMethodResponse to CheckoutAddresses
fun DeliveryMethodResponse.toDomainResponse(): CheckoutAddresses {
    val domainUserAddressList = addresses.map {
        UserAddressDetails(
            entityId = it.entityId,
            city = it.city,
            company = it.company,
            firstname = it.firstname,
            lastname = it.lastname,
            region = it.region,
            street = it.street,
            telephone = it.telephone,
            longitude = it.longitude,
            latitude = it.latitude,
            addressLabel = it.addressLabel
        )
    }
    // PreferredMethod and its address are always built. If preferredMethod is null, every field
    // inside them is null.
    return CheckoutAddresses(
        userAddress = domainUserAddressList,
        preferredMethod = PreferredMethod(
            preferredShippingMethod = preferredMethod?.preferredShippingMethod,
            preferredShippingAddress = UserAddressDetails(
                entityId = preferredMethod?.preferredShippingAddress?.entityId,
                city = preferredMethod?.preferredShippingAddress?.city,
                company = preferredMethod?.preferredShippingAddress?.company,
                firstname = preferredMethod?.preferredShippingAddress?.firstname,
                lastname = preferredMethod?.preferredShippingAddress?.lastname,
                region = preferredMethod?.preferredShippingAddress?.region,
                street = preferredMethod?.preferredShippingAddress?.street,
                telephone = preferredMethod?.preferredShippingAddress?.telephone,
                longitude = preferredMethod?.preferredShippingAddress?.longitude,
                latitude = preferredMethod?.preferredShippingAddress?.latitude,
                addressLabel = preferredMethod?.preferredShippingAddress?.addressLabel
            ),
            preferredShippingAddressId = preferredMethod?.preferredShippingAddressId,
            preferredStoreId = preferredMethod?.preferredStoreId
        )
    )
}
