package com.jalnonix.main.data.model

import com.jalnonix.main.data.remote.response.DeepLinkParams

/**
 * A banner on the membership screen; opensAt names the deep link it opens.
 */
data class AnnouncementItem(
    val id: Long?,
    val name: String?,
    val image: String?,
    val opensAt: String?,
    val url: String?,
    val deepLinkParams: DeepLinkParams?
)
