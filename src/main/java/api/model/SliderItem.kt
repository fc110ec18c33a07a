/*
 * Room row in table SliderImages, where the image URL is the primary key column image_id, so there
 * is one row per URL.
 */
package api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SliderImages")
class SliderItem(
    @ColumnInfo(name = "image_id")
    @PrimaryKey
    val imageUrl: String,

    @ColumnInfo(name = "title")
    val sliderTitle: String,

    @ColumnInfo(name = "details")
    val sliderDetails: String

)
