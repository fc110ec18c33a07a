package com.jalnonix.main.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A registration that waits for its code: txId names the code sent to the new user's phone.
 */
@Parcelize
data class Register(
    val action: String = "",
    val txId: String = "",
    val message: String = "",
    val status: String = "",
    val email: String = "",
    val username: String = "",
    val userId: String = ""
) : Parcelable
