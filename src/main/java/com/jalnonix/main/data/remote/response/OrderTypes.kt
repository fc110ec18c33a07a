/*
 * Holds four optional order-type flags mapped by Gson: cash_new, cash_refill, insurance_refill and
 * insurance_new. Each flag is parceled as up to two ints so that null survives the round trip.
 * writeToParcel emits a presence int for each flag, 0 for null and 1 for set, followed only when
 * set by the value as 1 or 0. The parcel constructor consumes those pairs in the same flag order.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderTypes(
        @SerializedName("cash_new") val cashNew:Boolean? = null,
        @SerializedName("cash_refill") val cashRefill:Boolean? = null,
        @SerializedName("insurance_refill") val insuranceRefill:Boolean? = null,
        @SerializedName("insurance_new") val insuranceNew:Boolean? = null,
):Parcelable {
    /**
     * Each argument reads the presence int first and then, only if it is non-zero, the value int.
     * For example, false was written as 1,0 and reads back as false, while null was written as a
     * single 0 and yields null without a second read.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt()==0)null else parcel.readInt()!=0,
            if (parcel.readInt()==0)null else parcel.readInt()!=0 ,
            if (parcel.readInt()==0)null else parcel.readInt()!=0,
            if (parcel.readInt()==0)null else parcel.readInt()!=0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (cashNew==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(
                when(cashNew){
                    true ->{
                        1
                    }
                    false ->{
                        0
                    }
                }
            )
        }

        if (cashRefill==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(
                    when(cashRefill){
                        true ->{
                            1
                        }
                        false ->{
                            0
                        }
                    }
            )
        }
        // The flags are written in constructor order, cash_new, cash_refill, insurance_refill,
        // insurance_new, which is the order the constructor reads them.
        if (insuranceRefill==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(
                    when(insuranceRefill){
                        true ->{
                            1
                        }
                        false ->{
                            0
                        }
                    }
            )
        }
        if (insuranceNew==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(
                    when(insuranceNew){
                        true ->{
                            1
                        }
                        false ->{
                            0
                        }
                    }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderTypes> {
        override fun createFromParcel(parcel: Parcel): OrderTypes {
            return OrderTypes(parcel)
        }

        override fun newArray(size: Int): Array<OrderTypes?> {
            return arrayOfNulls(size)
        }
    }
}
