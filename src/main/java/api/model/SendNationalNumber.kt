/*
 * Room row in table Ids that maps a unique ID key to a value string.
 */
package api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Ids")
data class SendNationalNumber(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,

    @ColumnInfo(name = "value")
    val number: String
)
