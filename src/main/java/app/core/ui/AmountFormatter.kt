/*
 * Stateless helpers that turn the server's nullable integers into text, numbers or flags, each
 * giving a fixed fallback for null instead of throwing. format builds a new DecimalFormat on every
 * call, so no formatter instance is shared.
 */
package app.core.ui

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Small conversions of the server's optional numbers: a missing number counts as 0 and a 0/1
 * flag as a boolean.
 */
object AmountFormatter {

    /**
     * The amount with Latin digits and comma grouping, e.g. 12500 gives "12,500"; null gives "0".
     */
    fun format(amount: Int?): String =
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount ?: 0)

    fun orZero(value: Int?): Int = value ?: 0

    /**
     * The points balance to compare with a coupon's price; an unknown balance is 0.
     */
    fun pointsValue(balance: Int?): Int = balance ?: 0

    /**
     * Only 1 is true; 0, any other value and null are false.
     */
    fun isTrue(flag: Int?): Boolean = flag == 1
}
