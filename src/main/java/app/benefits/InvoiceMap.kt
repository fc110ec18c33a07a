/*
 * Converts a ClubDetailsResponse into the api.model ClubDetails by copying each field into the
 * nested Club, Coupon, Gift and Tips types; one extension function does this with no checks or
 * defaults.
 */
package app.benefits

import api.model.ClubDetails

/**
 * Fields are copied under the same names, except that club.description becomes desc; edit is
 * passed through unchanged.
 */
fun ClubDetailsResponse.toClubDetails() = ClubDetails (
    club = ClubDetails.Club(
        id = club.id,
        color = club.color,
        coupon = ClubDetails.Coupon(
            color = club.coupon.color,
            endDate = club.coupon.endDate,
            id = club.coupon.id,
            image = club.coupon.image,
            isOffer = club.coupon.isOffer,
            label1 = club.coupon.label1,
            label2 = club.coupon.label2,
            value = club.coupon.value,
        ),
        name = club.name,
        desc = club.description,
        image = club.image,
        ),
    gift = gift.let { gift->
        ClubDetails.Gift(
            color = gift.color,
            isOffer = gift.isOffer,
            endDate = gift.endDate,
            id = gift.id,
            image = gift.image,
            label1 = gift.label1,
            label2 = gift.label2,
            value = gift.value,
            name = gift.name,
            points = gift.points,
            reference = gift.reference,
            type = gift.type
        )
    },
    tips = tips.map {
        // Each tip becomes one ClubDetails.Tips in the same order, so an empty tips list yields an
        // empty list.
        ClubDetails.Tips(
            image = it.image,
            body = it.body,
            name = it.name,
            url = it.url
        )
    },
    edit = edit
)
