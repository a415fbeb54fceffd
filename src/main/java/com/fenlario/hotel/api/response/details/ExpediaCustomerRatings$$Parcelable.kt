/*
 * Wraps an ExpediaCustomerRatings so it can pass through an Android Parcel, writing and reading
 * its ten fields in one fixed order. writeToParcel and CREATOR hand off to the companion's write
 * and read, and each starts with a fresh IdentityCollection. write puts an identity key first and
 * then either stops, when the instance was already written, or writes the fields. read mirrors
 * this and returns a cached instance when it sees a known key. Both methods must keep the same
 * field order and null markers, or every later value is read from the wrong position.
 */
package com.fenlario.hotel.api.response.details

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * The wrapped instance is what getParcel returns and the only object writeToParcel serialises.
 */
open class `ExpediaCustomerRatings$$Parcelable`(private val `expediaCustomerRatings$$0`: ExpediaCustomerRatings) : Parcelable, ParcelWrapper<ExpediaCustomerRatings> {

    override fun getParcel(): ExpediaCustomerRatings {
        return `expediaCustomerRatings$$0`
    }

    /**
     * Returns 0 because only ints and floats are written, with no file descriptors among them.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        write(`expediaCustomerRatings$$0`, out, flags, IdentityCollection())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<`ExpediaCustomerRatings$$Parcelable`> = object : Parcelable.Creator<`ExpediaCustomerRatings$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `ExpediaCustomerRatings$$Parcelable` {
                return `ExpediaCustomerRatings$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`ExpediaCustomerRatings$$Parcelable`?> {
                return arrayOfNulls<`ExpediaCustomerRatings$$Parcelable`>(size)
            }
        }

        /**
         * Rebuilds one instance starting at the parcel's current position. The leading int is the
         * identity key that write put there. If that key is already in the collection, the same
         * object was read earlier in this pass, so it is returned and nothing more is consumed.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): ExpediaCustomerRatings {
            val `__parcelable_identity` = parcel.readInt()

            if (identityCollection.containsKey(`__parcelable_identity`)) {
                // A key that is reserved but has no object yet means this read is still nested
                // inside building that same instance.
                if (identityCollection.isReserved(`__parcelable_identity`)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return identityCollection.get(`__parcelable_identity`) as ExpediaCustomerRatings
                }
            } else {
                // Reserving a slot before any field is read lets a nested read of this same key be
                // caught as a loop.
                val reservation = identityCollection.reserve()
                // The no-argument call compiles because every constructor parameter has a default.
                // Those defaults are then overwritten one field at a time, by name.
                val object_ = ExpediaCustomerRatings()
                identityCollection.put(reservation, object_)
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "totalReviews", parcel.readInt())
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageConditionOfHotel", parcel.readFloat())
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageRoomCleanliness", parcel.readFloat())
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageLocationOfHotel", parcel.readFloat())
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageQualityOfService", parcel.readFloat())

                // A negative marker means the nullable value was written as null
                var read: Int?
                if (parcel.readInt() < 0) {
                    read = null
                } else {
                    // A non-negative marker (write always uses 1) is followed by the actual value,
                    // so a second int is read here.
                    read = Integer.valueOf(parcel.readInt())
                }
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "maxNumOfReviews", read)
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageRoomComfort", parcel.readFloat())
                var int: Int?
                if (parcel.readInt() < 0) {
                    int = null
                } else {
                    int = Integer.valueOf(parcel.readInt())
                }
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "minNumOfReviews", int)
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averageOverallSatisfaction", parcel.readFloat())
                InjectionUtil.setField(ExpediaCustomerRatings::class.java, object_, "averagePercentageRecommend", parcel.readInt())
                // Storing the finished object under the key taken from the stream means a later
                // occurrence of that key returns this same instance rather than a copy.
                identityCollection.put(`__parcelable_identity`, object_)
                return object_
            }
        }

        /**
         * getKey returns -1 for an object not yet written in this pass. In that case put assigns a
         * new key, which is written ahead of the fields. An object seen before adds only its key,
         * so a repeated reference costs a single int.
         */
        @JvmStatic
        fun write(object_: ExpediaCustomerRatings, parcel: Parcel, flags: Int, identityCollection: IdentityCollection) {
            val `__parcelable_key` = identityCollection.getKey(object_)
            if (`__parcelable_key` != -1) {
                parcel.writeInt(`__parcelable_key`)
            } else {
                parcel.writeInt(identityCollection.put(object_))
                // Each primitive field is fetched by name through InjectionUtil and then unboxed.
                // The order below must match read exactly.
                parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType!!, ExpediaCustomerRatings::class.java, object_, "totalReviews") as Int).toInt())
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageConditionOfHotel") as Float).toFloat())
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageRoomCleanliness") as Float).toFloat())
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageLocationOfHotel") as Float).toFloat())
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageQualityOfService") as Float).toFloat())
                var `__parcelable_element`: Int?
                if (InjectionUtil.getField(Integer::class.java, ExpediaCustomerRatings::class.java, object_, "maxNumOfReviews") == null) {
                    // A null value writes only -1. A present value writes 1 and then the value, so
                    // maxNumOfReviews = 5 becomes the ints 1 and 5, which matches read's sign
                    // test.
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    `__parcelable_element` = InjectionUtil.getField(Integer::class.java, ExpediaCustomerRatings::class.java, object_, "maxNumOfReviews") as Int
                    parcel.writeInt(`__parcelable_element`.toInt())
                }
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageRoomComfort") as Float).toFloat())
                if (InjectionUtil.getField(Integer::class.java, ExpediaCustomerRatings::class.java, object_, "minNumOfReviews") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt(1)
                    `__parcelable_element` = InjectionUtil.getField(Integer::class.java, ExpediaCustomerRatings::class.java, object_, "minNumOfReviews") as Int
                    parcel.writeInt(`__parcelable_element`.toInt())
                }
                parcel.writeFloat((InjectionUtil.getField(java.lang.Float.TYPE, ExpediaCustomerRatings::class.java, object_, "averageOverallSatisfaction") as Float).toFloat())
                parcel.writeInt((InjectionUtil.getField(Int::class.javaPrimitiveType!!, ExpediaCustomerRatings::class.java, object_, "averagePercentageRecommend") as Int).toInt())
            }
        }
    }

}
