/*
 * Parcels a single ReviewTag as an identity int, then the score as a marker int plus an optional
 * float, then the tag string. The static write and read share the caller's IdentityCollection, so
 * a tag object repeated inside ReviewSentimentData's tag list is written once and read back as one
 * instance. writeToParcel and CREATOR each use a fresh collection for a tag parcelled alone. read
 * must consume fields in the order write emits them: score first, then string.
 */
package com.fenlario.hotel.api.response.contentHotel

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `ReviewSentimentData$ReviewTag$$Parcelable`(private val reviewTag : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag?) : Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag> {

    override fun getParcel(): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag? {
        return reviewTag
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ReviewSentimentData$ReviewTag$$Parcelable`> = object : Parcelable.Creator<`ReviewSentimentData$ReviewTag$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ReviewSentimentData$ReviewTag$$Parcelable` {
                val identityMap = IdentityCollection()
                // A wrapper around a null tag carries only the null identity.
                val start = parcel.dataPosition()
                // The identity is read ahead of read so that a parcel holding only the null
                // identity yields a null wrapper without decoding any fields.
                val identity = parcel.readInt()
                if (identityMap.containsKey(identity) && identityMap.get<Any?>(identity) == null) {
                    return `ReviewSentimentData$ReviewTag$$Parcelable`(null)
                }
                // Moves back to the identity int, which read consumes itself.
                parcel.setDataPosition(start)
                return `ReviewSentimentData$ReviewTag$$Parcelable`(read(parcel, identityMap))
            }

            override fun newArray(size: Int): Array<`ReviewSentimentData$ReviewTag$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads one tag. A known identity returns the stored instance, a reserved one throws
         * because the tag would contain itself, and an unknown one produces a new tag filled by
         * reflection.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag {
            val obj = parcel.readInt()
            if (identityMap.containsKey(obj)) {
                if (identityMap.isReserved(obj)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                @Suppress("UNCHECKED_CAST")
                return identityMap.get(obj) as com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag
            }
            val tag : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag
            val reserved = identityMap.reserve()
            // The constructor's defaults of "" and -1.0f do not survive; both fields are replaced
            // from the parcel, null included.
            tag = com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag()
            identityMap.put(reserved, tag)
            val score : Float?
            // A negative marker means the score is null
            val scoreReqLengthSqlgen = parcel.readInt()
            if (scoreReqLengthSqlgen < 0) {
                score = null
            } else {
                // Example: a marker of 1 and then 0.8f sets the score to 0.8f; with -1 the next
                // value read is already the tag string.
                score = parcel.readFloat()
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag::class.java, tag, "score", score)
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag::class.java, tag, "tag", parcel.readString())
            // Keys the tag by its parcel identity so that later back-references in the same parcel
            // return this object.
            identityMap.put(obj, tag)
            return tag
        }

        /**
         * Writes only the identity when this collection has already seen the tag; otherwise writes
         * a new identity, the score marker with an optional float, and the string.
         */
        @JvmStatic
        fun write(tag : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(tag)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            val intIdentity = identityMap.put(tag)
            parcel.writeInt(intIdentity)
            // The boxed Float type lets a null score be detected instead of being read as a
            // primitive.
            val score = InjectionUtil.getField(Float::class.javaObjectType, com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag::class.java, tag, "score")
            if (score == null) {
                parcel.writeInt(-1)
            } else {
                // Any non-negative marker would do, since read tests only whether it is below
                // zero.
                parcel.writeInt(1)
                parcel.writeFloat(score)
            }
            parcel.writeString(InjectionUtil.getField(String::class.java, com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag::class.java, tag, "tag"))
        }
    }

    override fun describeContents() : Int{
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Identity numbering starts anew for each call, matching createFromParcel's fresh
        // collection.
        write(reviewTag, parcel, flags, IdentityCollection())
    }
}
