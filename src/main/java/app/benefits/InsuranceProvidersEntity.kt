/*
 * Insurance provider read by Gson: name_lang2 binds to arabicName, and name binds to englishName.
 */
package app.benefits

import com.google.gson.annotations.SerializedName

data class InsuranceProvidersEntity(
    @SerializedName(value = "id") var id: String? = null,
    @SerializedName(value = "name_lang2") var arabicName: String? = null,
    @SerializedName(value = "name") var englishName: String,

)
