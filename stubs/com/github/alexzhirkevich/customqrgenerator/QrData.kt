/*
 * Stand-in for QrData of custom-qr-generator (com.github.alexzhirkevich.customqrgenerator), which
 * Maven Central does not serve: the content a QR code encodes.
 */
package com.github.alexzhirkevich.customqrgenerator

sealed interface QrData {

    fun encode(): String

    /** Plain text, encoded as it is. */
    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }
}
