/*
 * Parcels a single ReviewSnippet as an identity int, then the snippet string, then the score. The
 * score is written as a marker int, followed by a float when one is present. The static write and
 * read take an IdentityCollection so that ReviewSentimentData's wrapper can share one across a
 * whole list. writeToParcel and CREATOR start fresh collections for a snippet parcelled on its
 * own. read must mirror write's order, which differs from ReviewTag's, where the score comes
 * before the string.
 */
package com.fenlario.hotel.api.response.contentHotel

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `ReviewSentimentData$ReviewSnippet$$Parcelable`(private val reviewSnippet : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet?) : Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet> {

    override fun getParcel(): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet? {
        return reviewSnippet
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ReviewSentimentData$ReviewSnippet$$Parcelable`> = object : Parcelable.Creator<`ReviewSentimentData$ReviewSnippet$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ReviewSentimentData$ReviewSnippet$$Parcelable` {
                val identityMap = IdentityCollection()
                // Peeks at the leading identity. If the fresh collection already maps it to null,
                // the parcel holds only a null snippet and a null wrapper is returned.
                val start = parcel.dataPosition()
                val identity = parcel.readInt()
                if (identityMap.containsKey(identity) && identityMap.get<Any?>(identity) == null) {
                    return `ReviewSentimentData$ReviewSnippet$$Parcelable`(null)
                }
                // Rewinding is needed because read expects to consume the identity int itself.
                parcel.setDataPosition(start)
                return `ReviewSentimentData$ReviewSnippet$$Parcelable`(read(parcel, identityMap))
            }

            override fun newArray(size: Int): Array<`ReviewSentimentData$ReviewSnippet$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads one snippet. A known identity returns the instance already decoded, a
         * still-reserved one throws to stop an instance loop, and anything else builds a new
         * snippet whose two fields are set by reflection.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet {
            val obj = parcel.readInt()
            if (identityMap.containsKey(obj)) {
                if (identityMap.isReserved(obj)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                @Suppress("UNCHECKED_CAST")
                return identityMap.get(obj) as com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet
            }
            val snippet : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet
            val reserved = identityMap.reserve()
            // The no-arg constructor sets "" and -1.0f, but both fields are overwritten from the
            // parcel, so a null score comes back null rather than -1.0f.
            snippet = com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet()
            identityMap.put(reserved, snippet)
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet::class.java, snippet, "snippet", parcel.readString())
            val score : Float?
            // A negative marker means the score is null
            val scoreReqLengthSqlgen = parcel.readInt()
            if (scoreReqLengthSqlgen < 0) {
                score = null
            } else {
                // Example: a marker of 1 followed by 4.5f reads back as 4.5f, while a -1 marker
                // consumes no float at all.
                score = parcel.readFloat()
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet::class.java, snippet, "score", score)
            // Keys the finished snippet by the parcel's identity so that later back-references
            // resolve to it.
            identityMap.put(obj, snippet)
            return snippet
        }

        /**
         * For an object already seen in this collection, writes only its identity; otherwise
         * writes a new identity followed by the string and the score.
         */
        @JvmStatic
        fun write(snippet : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val identity = identityMap.getKey(snippet)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            val intIdentity = identityMap.put(snippet)
            parcel.writeInt(intIdentity)
            parcel.writeString(InjectionUtil.getField(String::class.java, com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet::class.java, snippet, "snippet"))
            // The boxed Float class is requested so that a null score can be told apart from a
            // value.
            val score = InjectionUtil.getField(Float::class.javaObjectType, com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet::class.java, snippet, "score")
            if (score == null) {
                parcel.writeInt(-1)
            } else {
                // The 1 only flags presence, since read checks the marker's sign and nothing else.
                parcel.writeInt(1)
                parcel.writeFloat(score)
            }
        }
    }

    override fun describeContents() : Int{
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A fresh collection per call pairs with the fresh one created in createFromParcel.
        write(reviewSnippet, parcel, flags, IdentityCollection())
    }
}
