/*
 * Holds four measurement values as strings for a JSON request body, with Gson taking each key from
 * its @SerializedName annotation. Equality, hashing and toString all cover the same four fields.
 */
package app.request2

import com.google.gson.annotations.SerializedName

class AddMeasurementBody(
    @SerializedName("age")
    private val age: String,
    @SerializedName("height")
    private val height: String,
    @SerializedName("gender")
    private val gender: String,
    @SerializedName("weight")
    private val weight: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddMeasurementBody) return false

        if (age != other.age) return false
        if (height != other.height) return false
        if (gender != other.gender) return false
        if (weight != other.weight) return false

        return true
    }

    /**
     * Folds the field hashes in declaration order, multiplying by 31 at each step, so swapping two
     * values usually changes the result.
     */
    override fun hashCode(): Int {
        var result = age.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddWazenMeasurement(age=$age, height=$height, gender=$gender, weight=$weight)"
    }


}
