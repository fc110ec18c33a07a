/*
 * Copies a popup response into the Popup model field by field.
 */
package com.jalnonix.main.data.remote.response

import com.jalnonix.main.data.model.Popup

/**
 * The action title and background colours map to actionButtonColor and actionButtonBgColor.
 */
fun PopupResponse.toPopup() = Popup(
    id = id,
    image = image,
    title = title,
    titleColor = titleColor,
    description = description,
    descriptionColor = descriptionColor,
    backgroundColor = backgroundColor,
    actionButtonTitle = actionButtonTitle,
    actionButtonColor = actionTitleColor,
    actionButtonBgColor = actionBgColor,
    opensAt = opensAt,
    url = url,
    deepLinkParams = deepLinkParams,
    tracking = tracking
)
