/*
 * Wraps a ReviewSentimentData so Android can pass it through a Parcel, writing and reading its
 * four lists by reflection. writeToParcel and CREATOR each start a fresh IdentityCollection. The
 * static write and read then pass that one collection down to the ReviewTag and ReviewSnippet
 * wrappers. An object met twice in one parcel is therefore written once and later referred to by
 * its integer identity. read must consume exactly what write produced, in the same order:
 * identity, vibes, tags, positive snippets, negative snippets.
 */
package com.fenlario.hotel.api.response.contentHotel

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import java.util.ArrayList

/**
 * Holds the wrapped value, which may be null; getParcel returns it unchanged after unparcelling.
 */
open class `ReviewSentimentData$$Parcelable`(private val reviewSentimentData : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData?) : Parcelable, ParcelWrapper<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData> {

    override fun getParcel(): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData? {
        return reviewSentimentData
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`ReviewSentimentData$$Parcelable`> = object : Parcelable.Creator<`ReviewSentimentData$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ReviewSentimentData$$Parcelable` {
                // A new identity collection per call matches the fresh one writeToParcel uses, so
                // identity numbers never carry over between parcels.
                return `ReviewSentimentData$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ReviewSentimentData$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads one ReviewSentimentData starting at its identity int. A known identity returns the
         * instance already built for it. An identity still reserved means the object is being read
         * inside its own fields, and that loop is refused with an exception. Otherwise a new
         * instance is made and filled in write's order.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData? {
            val obj = parcel.readInt()
            if (identityMap.containsKey(obj)) {
                if (identityMap.isReserved(obj)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                @Suppress("UNCHECKED_CAST")
                return identityMap.get(obj) as com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData?
            }
            val reviewSentimentData : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData
            // The empty instance is stored in a reserved slot before any list is read, because
            // nested reads share this collection while the object is still incomplete.
            val reserved = identityMap.reserve()
            // The no-arg constructor leaves every list null until setField replaces it; reflection
            // is used because the properties are read-only.
            reviewSentimentData = com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData()
            identityMap.put(reserved, reviewSentimentData)
            // A negative size marks a null list
            val reviewVibesList = parcel.readInt()
            var reviewVibesListMirror : MutableList<String?>? = null
            // Example: a size of 2 reads two strings in order into a new list, 0 yields an empty
            // list rather than null, and -1 leaves the field null.
            if (reviewVibesList >= 0) {
                reviewVibesListMirror = ArrayList(reviewVibesList)
                // Counting down from the size to 1 only runs the body that many times; items are
                // still appended in the order they were written.
                for (index in reviewVibesList downTo 1) {
                    reviewVibesListMirror.add(parcel.readString())
                }
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "reviewVibesList", reviewVibesListMirror)
            val tagsList = parcel.readInt()
            var tagsListMirror : MutableList<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag>? = null
            if (tagsList >= 0) {
                tagsListMirror = ArrayList(tagsList)
                for (index in tagsList downTo 1) {
                    // Tags are read through the tag wrapper with this same collection, so a tag
                    // object already decoded earlier in the parcel comes back as the same
                    // instance.
                    tagsListMirror.add(`ReviewSentimentData$ReviewTag$$Parcelable`.read(parcel, identityMap))
                }
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "tagsList", tagsListMirror)
            val positiveSnippetsList = parcel.readInt()
            var positiveSnippetsListMirror : MutableList<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet>? = null
            if (positiveSnippetsList >= 0) {
                positiveSnippetsListMirror = ArrayList(positiveSnippetsList)
                for (index in positiveSnippetsList downTo 1) {
                    positiveSnippetsListMirror.add(`ReviewSentimentData$ReviewSnippet$$Parcelable`.read(parcel, identityMap))
                }
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "positiveSnippetsList", positiveSnippetsListMirror)
            val negativeSnippetsList = parcel.readInt()
            var negativeSnippetsListMirror : MutableList<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet>? = null
            if (negativeSnippetsList >= 0) {
                negativeSnippetsListMirror = ArrayList(negativeSnippetsList)
                for (index in negativeSnippetsList downTo 1) {
                    // A snippet object that also sits in the positive list is decoded once and
                    // shared, since both lists use one identity collection.
                    negativeSnippetsListMirror.add(`ReviewSentimentData$ReviewSnippet$$Parcelable`.read(parcel, identityMap))
                }
            }
            InjectionUtil.setField(com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "negativeSnippetsList", negativeSnippetsListMirror)
            // Also keys the object by the identity read from the parcel, which is the number later
            // back-references will carry.
            identityMap.put(obj, reviewSentimentData)
            return reviewSentimentData
        }

        /**
         * Writes the identity int, and on the first sight of an object its four lists as well; a
         * repeat writes only the identity so the reader can reuse its earlier instance.
         */
        @JvmStatic
        fun write(reviewSentimentData : com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            // getKey gives -1 when the object has not yet been written through this collection.
            val identity = identityMap.getKey(reviewSentimentData)
            if (identity != -1) {
                parcel.writeInt(identity)
                return
            }
            // put assigns the next identity number, which is written first so read can key the new
            // instance by it.
            val intIdentity = identityMap.put(reviewSentimentData)
            parcel.writeInt(intIdentity)
            // The field order here must match read exactly (vibes, tags, positive, negative), even
            // though the data class declares tags first.
            val reviewVibesList = InjectionUtil.getField(InjectionUtil.GenericType<List<String>>(), com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "reviewVibesList")
            if (reviewVibesList == null) {
                // -1 marks a null list; read treats any negative size as null.
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(reviewVibesList.size)
                for (reviewVibesListItem in reviewVibesList) {
                    parcel.writeString(reviewVibesListItem)
                }
            }
            val tagsList = InjectionUtil.getField(InjectionUtil.GenericType<List<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewTag>>(), com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "tagsList")
            if (tagsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(tagsList.size)
                for (tagsListItem in tagsList) {
                    // Nested writes share this collection, so a tag object repeated in the list is
                    // written in full only once.
                    `ReviewSentimentData$ReviewTag$$Parcelable`.write(tagsListItem, parcel, flags, identityMap)
                }
            }
            val positiveSnippetsList = InjectionUtil.getField(InjectionUtil.GenericType<List<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet>>(), com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "positiveSnippetsList")
            if (positiveSnippetsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(positiveSnippetsList.size)
                for (positiveSnippetsListItem in positiveSnippetsList) {
                    `ReviewSentimentData$ReviewSnippet$$Parcelable`.write(positiveSnippetsListItem, parcel, flags, identityMap)
                }
            }
            val negativeSnippetsList = InjectionUtil.getField(InjectionUtil.GenericType<List<com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData.ReviewSnippet>>(), com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData::class.java, reviewSentimentData, "negativeSnippetsList")
            if (negativeSnippetsList == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(negativeSnippetsList.size)
                for (negativeSnippetsListItem in negativeSnippetsList) {
                    `ReviewSentimentData$ReviewSnippet$$Parcelable`.write(negativeSnippetsListItem, parcel, flags, identityMap)
                }
            }
        }
    }

    /**
     * Reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents() : Int{
        return 0
    }

    /**
     * Each top-level write gets its own identity collection, so numbering restarts for every
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        write(reviewSentimentData, parcel, flags, IdentityCollection())
    }
}
