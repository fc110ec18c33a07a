package app.core.ui

/**
 * Reads four bytes from offset and throws if fewer remain. Example: bytes 0x10,0x00,0x00,0xFE give
 * 16 × 10^-2 = 0.16.
 */
fun UByteArray.readScaledFloat(offset: Int): Float {
    // Read the mantissa bytes as an integer
    val result =
        (this[offset].toInt() and 0xFF) or
                (((this[offset + 1].toInt() and 0xFF) or ((this[offset + 2].toInt() and 0xFF) shl 8)) shl 8)

    // scaled value to handle potential negative numbers
    val scaledValue = signExtend24bits(result and 0xFFFFFF)

    // Exponent as a signed byte
    val power = this[offset + 3].toByte()

    val multiplier = Math.pow(10.0, power.toDouble())
    return (scaledValue * multiplier).toFloat()
}

/**
 * Negative when bit 0x800000 is set, giving value − 0x1000000. For example, 0xFFFFFF becomes −1.
 */
fun signExtend24bits(value: Int): Int = if ((value and 0x800000) != 0) -(((value.inv() and 0xFFFFFF) + 1)) else value
