/*
 * Maps a block of consent texts from JSON through Gson's SerializedName keys and lets it travel
 * through an Android Parcel. Consent holds two strings plus a nested Optout and Lanvelor, and
 * Lanvelor holds three nested variants, NotEnrolled, Enrolled and Guest, of three strings each.
 * Each writeToParcel writes its own strings and then calls its children's writeToParcel. Each
 * creator rebuilds the children by calling their CREATOR on the same parcel, so the whole tree is
 * flattened into one run of strings with no type tags or lengths. A full Consent is 15 strings: 2
 * of its own, 4 for Optout and 3 for each of the three Lanvelor variants.
 */
package com.jalnonix.main.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, so the creators assert each string with !!. Reading null at any
 * position throws NullPointerException.
 */
data class Consent(@SerializedName("initial")
                    val initial: String,
                   @SerializedName("text")
                     val text: String,
                   @SerializedName("optout")
                     val optout: Optout,
                   @SerializedName("lanvelor")
                     val lanvelor: Lanvelor): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Optout and Lanvelor are written inline through their own writeToParcel, with no class name,
     * so ConsentCreator must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(initial)
        writeString(text)
        optout.writeToParcel(out,flags)
        lanvelor.writeToParcel(out,flags)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Consent> = ConsentCreator()
    }

    class ConsentCreator: Parcelable.Creator<Consent>{
        /**
         * Read order mirrors writeToParcel: initial, text, then Optout, then Lanvelor. Each nested
         * creator consumes only its own fields from the shared parcel, so a field added on just
         * one side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): Consent =with(parcel) {
            Consent(readString()!!,
                    readString()!!,
                    Optout.CREATOR.createFromParcel(parcel),
                    Lanvelor.CREATOR.createFromParcel(parcel)
                )
        }


        /**
         * arrayOfNulls returns a typed array of the requested size with every slot null, which is
         * what Parcelable.Creator expects for arrays.
         */
        override fun newArray(size: Int): Array<Consent?> = arrayOfNulls(size)
    }

/**
 * Groups the three variant texts keyed not_enrolled, enrolled and guest. It writes nothing of its
 * own, so its parcel form is just the nine strings of its children.
 */
data class Lanvelor(   @SerializedName("not_enrolled")
                      val notEnrolled: NotEnrolled,
                      @SerializedName("enrolled")
                      val enrolled: Enrolled,
                      @SerializedName("guest")
                      val guest: Guest) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order not enrolled, enrolled, guest must match LanvelorCreator, because the parts carry
     * no tags in the parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    notEnrolled.writeToParcel(out,flags)
    enrolled.writeToParcel(out,flags)
    guest.writeToParcel(out,flags)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Lanvelor> = LanvelorCreator()
    }

    class LanvelorCreator: Parcelable.Creator<Lanvelor>{
        /**
         * Kotlin evaluates constructor arguments left to right, so the three creators run in the
         * same order the variants were written.
         */
        override fun createFromParcel(parcel: Parcel): Lanvelor = with(parcel){
        Lanvelor(NotEnrolled.CREATOR.createFromParcel(parcel),
                Enrolled.CREATOR.createFromParcel(parcel),
                Guest.CREATOR.createFromParcel(parcel)
         )
    }

        override fun newArray(size: Int): Array<Lanvelor?> =  arrayOfNulls(size)
    }



    /**
     * Has the same three-string shape as Enrolled and Guest. Because none of them writes a marker,
     * swapping two of them in the write or the read would load each other's texts without raising
     * any error.
     */
    data class NotEnrolled( @SerializedName("title")
                            val title: String,
                            @SerializedName("text")
                            val text: String,
                            @SerializedName("submit")
                            val submit: String): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            writeString(text)
            writeString(submit)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<NotEnrolled> = NotEnrolledCreator()

        }

        class NotEnrolledCreator: Parcelable.Creator<NotEnrolled>{
            /**
             * The parameter named out is the parcel being read. It yields title, text and submit
             * in the order writeToParcel wrote them.
             */
            override fun createFromParcel(out: Parcel): NotEnrolled {
                return with(out) {
                    NotEnrolled(readString()!!,
                        readString()!!,
                        readString()!!)

                }
            }

            override fun newArray(size: Int): Array<NotEnrolled?> = arrayOfNulls(size)


        }
    }

    data class Enrolled(  @SerializedName("title")
                          val title: String,
                          @SerializedName("text")
                          val text: String,
                          @SerializedName("submit")
                          val submit: String): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            writeString(text)
            writeString(submit)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Enrolled> = EnrolledCreator()

        }

        class EnrolledCreator: Parcelable.Creator<Enrolled>{
            override fun createFromParcel(parcel: Parcel): Enrolled = with(parcel){
                Enrolled(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<Enrolled?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Keyed guest in the JSON. Its parcel form is the last three strings of a Lanvelor and of a
     * whole Consent.
     */
    data class Guest(
        @SerializedName("title")
        val title: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("submit")
        val submit: String
    ): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(title)
            writeString(text)
            writeString(submit)
        }

        companion object{
            @JvmField val CREATOR: Parcelable.Creator<Guest> = GuestCreator()

        }

        class GuestCreator: Parcelable.Creator<Guest>{
            override fun createFromParcel(parcel: Parcel): Guest = with(parcel) {
                Guest(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Guest?> = arrayOfNulls(size)
        }

    }
}

/**
 * Optout has four strings, one more than the Lanvelor variants, and cancel comes last in both the
 * write and the read.
 */
data class Optout(@SerializedName("title")
                  val title: String,
    @SerializedName("text")
                  val text: String,
    @SerializedName("submit")
                  val submit: String,
    @SerializedName("cancel")
                  val cancel: String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly four strings, and OptoutCreator reads four back. Adding a field means
     * changing both in step, or every later Lanvelor read starts one string off.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        writeString(text)
        writeString(submit)
        writeString(cancel)
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<Optout> = OptoutCreator()
    }

    class OptoutCreator: Parcelable.Creator<Optout>{
        /**
         * Called from ConsentCreator right after the two Consent strings, so its first read is the
         * third string of a Consent parcel.
         */
        override fun createFromParcel(parcel: Parcel): Optout =with(parcel) {
            Optout(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int):  Array<Optout?> = arrayOfNulls(size)
    }

}}
