package app.benefits

import api.model.NationalNumber

/**
 * Maps a [SendNationalNumberResponse] to a [NationalNumber].
 *
 * @return the national number [NationalNumber]
 */
fun SendNationalNumberResponse.toPair(): NationalNumber {
    // Copies id into nationalNumberCode and number into nationalNumber, and nothing else.
    return NationalNumber(
        nationalNumberCode = this.id, nationalNumber = this.number
    )
}
