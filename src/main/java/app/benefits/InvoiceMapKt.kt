package app.benefits

import api.model.ClubDetails

/**
 * Gift and tips are mapped without null checks, so the response must always carry both; tips keep
 * their order.
 */
fun ClubDetailsResponse.toClubDetails() = ClubDetails (
    club = ClubDetails.Club(
        address = club.address,
        dateTime = club.dateTime,
        coupon = ClubDetails.Coupon(
            couponCode = club.coupon.couponCode,
            description = club.coupon.description,
            discount = club.coupon.discount,
            duration = club.coupon.duration,
            expirationDate = club.coupon.expirationDate,
            expiringDays = club.coupon.expiringDays,
            gramAwarded = club.coupon.gramAwarded,
            status = club.coupon.status,
        ),
        storeId = club.storeId,
        status = club.status,
        storeName = club.storeName,
        ),
    gift = gift.let { gift->
        ClubDetails.Gift(
            carrierId = gift.carrierId,
            carrierName = gift.carrierName,
            deliveryAddress = gift.deliveryAddress,
            deliveryStatus = gift.deliveryStatus,
            deliveryTime = gift.deliveryTime,
            estimatedDeliveryTime = gift.estimatedDeliveryTime,
            giftProductName = gift.giftProductName,
            giftProductPrice = gift.giftProductPrice,
            imageUrl = gift.imageUrl,
            itemNo = gift.itemNo,
            message = gift.message,
            transactionNo = gift.transactionNo
        )
    },
    tips = tips.map {
        // Each tip is copied field by field, so a field added to Tip must also be added here.
        ClubDetails.Tip(
            dateTime = it.dateTime,
            id = it.id,
            status = it.status,
            tipName = it.tipName
        )
    },
    edit = edit
)
