/*
 * Wraps a HotelAdditionalInfo so it can travel in an Android Parcel, copying its fields by name
 * through InjectionUtil. writeToParcel and createFromParcel each start a fresh IdentityCollection
 * and pass it to write and read. Those methods key every instance by an integer id, so an object
 * met again is written as its id alone. read must take values in exactly the order write puts
 * them: six strings, the legal link list as a count and its items, then two more strings.
 */
package com.fenlario.hotel.api.response.details

import android.os.Parcel
import android.os.Parcelable

import com.fenlario.common.api.response.details.LegalLink
import com.fenlario.common.api.response.details.`LegalLink$$Parcelable`

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `HotelAdditionalInfo$$Parcelable`: Parcelable, ParcelWrapper<HotelAdditionalInfo> {
    /**
     * Set once by the constructor and returned unchanged by getParcel.
     */
    private val hotelAdditionalInfo: HotelAdditionalInfo

    constructor(source: HotelAdditionalInfo) {
        hotelAdditionalInfo = source
    }

    override fun getParcel(): HotelAdditionalInfo {
        return hotelAdditionalInfo
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A new IdentityCollection per top-level write, matched by the new one createFromParcel
        // uses, so ids only mean something within one parcel.
        `HotelAdditionalInfo$$Parcelable`.write(hotelAdditionalInfo, dest, flags, IdentityCollection())
    }

    /**
     * Android finds this companion through the CREATOR name; JvmStatic lets Java callers invoke
     * read and write as static methods.
     */
    companion object CREATOR : Parcelable.Creator<`HotelAdditionalInfo$$Parcelable`> {
        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): HotelAdditionalInfo? {
            // Every record starts with the id that write put first, whether full field data or
            // only a back reference follows.
            val id = parcel.readInt()
            // A known id either yields the instance already built under it, or, if its slot is
            // still only reserved, means a loop that read cannot resolve.
            if (collection.containsKey(id))
                if (collection.isReserved(id))
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                else
                    return collection[id] as HotelAdditionalInfo?
            val reservation = collection.reserve()
            // The empty instance is stored under a reserved key before any field is read, and
            // again under the written id once every field is set.
            val existingHotelAdditionalInfo = HotelAdditionalInfo()
            collection.put(reservation, existingHotelAdditionalInfo)
            // Fields are set by name, so renaming a property in HotelAdditionalInfo breaks this
            // only at runtime; each read must sit at the same position as its write.
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "resortFeeNote", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "accessibility", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "bookingTerms", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "resortFee", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "knowBeforeYouGoGuest", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "knowBeforeYouGo", parcel.readString())
            // A count of -1 gives a null list and 0 an empty one; a count of 2 reads two LegalLink
            // records in order.
            var size = parcel.readInt()
            var list: ArrayList<LegalLink>? = null

            if (size < 0) {
                list = null
            } else {
                list = ArrayList(size)
                // With size 0 the range 0..-1 is empty, so no item is read.
                for (i in 0..size - 1) {
                    list.add(`LegalLink$$Parcelable`.read(parcel, collection))
                }
            }
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "legalLinks", list)
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "knowBeforeYouGoPayment", parcel.readString())
            InjectionUtil.setField(HotelAdditionalInfo::class.java, existingHotelAdditionalInfo, "cancellationPolicy", parcel.readString())
            collection.put(id, existingHotelAdditionalInfo)
            return existingHotelAdditionalInfo
        }

        @JvmStatic
        fun write(hotelAdditionalInfo: HotelAdditionalInfo?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 for an instance not yet in the collection; otherwise only its id
            // is written, and read hands back the instance it stored under that id.
            val id = collection.getKey(hotelAdditionalInfo)
            if (id != -1)
                parcel.writeInt(id)
            else {
                // put gives the instance a new id, which is written ahead of its fields.
                parcel.writeInt(collection.put(hotelAdditionalInfo))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "resortFeeNote"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "accessibility"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "bookingTerms"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "resortFee"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "knowBeforeYouGoGuest"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "knowBeforeYouGo"))
                var legalLinks: List<LegalLink>? = InjectionUtil.getField<List<LegalLink>>(InjectionUtil.GenericType<List<LegalLink>>(), HotelAdditionalInfo::class.java, hotelAdditionalInfo, "legalLinks")
                // -1 keeps a null list apart from an empty one, whose count is 0.
                if (legalLinks == null)
                    parcel.writeInt(-1)
                else {
                    parcel.writeInt(legalLinks!!.size)
                    val iterator = legalLinks!!.iterator()
                    while (iterator.hasNext()) {
                        val legalLinkVar = iterator.next()
                        // Each link uses the same flags and collection as this record.
                        `LegalLink$$Parcelable`.write(legalLinkVar, parcel, flags, collection)
                    }
                }
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "knowBeforeYouGoPayment"))
                parcel.writeString(InjectionUtil.getField(String::class.java, HotelAdditionalInfo::class.java, hotelAdditionalInfo, "cancellationPolicy"))
            }
        }

        override fun createFromParcel(parcel: Parcel): `HotelAdditionalInfo$$Parcelable` {
            // Reads with a fresh collection and wraps the result; the !! turns a null result into
            // an exception.
            return `HotelAdditionalInfo$$Parcelable`(`HotelAdditionalInfo$$Parcelable`.read(parcel, IdentityCollection())!!)
        }

        /**
         * An array of nulls of the requested size, as the Parcelable.Creator contract expects.
         */
        override fun newArray(size: Int): Array<`HotelAdditionalInfo$$Parcelable`?> {
            return arrayOfNulls<`HotelAdditionalInfo$$Parcelable`>(size)
        }
    }
}
