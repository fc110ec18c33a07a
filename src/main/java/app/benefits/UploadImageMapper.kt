/*
 * Copies the uploaded image's id and file into UploadImageV2 by position.
 */
package app.benefits

import com.jalnonix.main.data.model.UploadImageV2

fun UploadImageResponseV2.toUploadImageV2(): UploadImageV2 {
    return UploadImageV2(id, file)
}
