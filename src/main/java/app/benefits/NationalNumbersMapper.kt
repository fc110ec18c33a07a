/*
 * Copies id, customerId and number into NationalNumbers by position, so the order matters.
 */
package app.benefits

import com.jalnonix.main.data.model.NationalNumbers

fun NationalNumbersResponse.toNationalNumbers(): NationalNumbers {
    return NationalNumbers(id, customerId, number)
}
