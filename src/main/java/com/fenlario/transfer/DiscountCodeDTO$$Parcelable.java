/*
 * Wraps a DiscountCodeDTO so it can travel in an Android Parcel, using Parceler's
 * IdentityCollection to write each instance once and to rebuild shared references. write emits an
 * identity key and then, the first time an instance is seen, its nineteen fields in a fixed order.
 * read consumes the key and the fields in that same order, so the two lists must change together.
 * CREATOR is the entry point the platform uses to unparcel, and it starts read with a fresh
 * IdentityCollection.
 */
package com.fenlario.transfer;

public class DiscountCodeDTO$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.fenlario.transfer.DiscountCodeDTO>
{

    private com.fenlario.transfer.DiscountCodeDTO dto;

    public DiscountCodeDTO$$Parcelable(com.fenlario.transfer.DiscountCodeDTO discountCodeDTO) {
        dto = discountCodeDTO;
    }

    @Override
    public com.fenlario.transfer.DiscountCodeDTO getParcel() {
        return dto;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write, so keys start fresh for each parcel.
        write(dto, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.fenlario.transfer.DiscountCodeDTO dto, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identity) {
        int existingKey = identity.getKey(dto);
        // getKey returns -1 for an instance not yet written; otherwise only its key goes out. For
        // example, a DTO written twice with one collection is emitted first as key plus fields,
        // then as the key alone.
        if (existingKey != (-1)) {
            parcel.writeInt(existingKey);
        } else {
            parcel.writeInt(identity.put(dto));
            parcel.writeString(dto.reason);
            parcel.writeDouble(dto.amount);
            parcel.writeString(dto.validFor);
            parcel.writeDouble(dto.minSpend);
            parcel.writeString(dto.discountErrorType);
            // Booleans go out as 1 or 0; read treats only 1 as true.
            parcel.writeInt((dto.dismissed) ? 1 : 0);
            parcel.writeString(dto.description);
            parcel.writeString(dto.hotDollarCode);
            parcel.writeLong(dto.endDateTime);
            parcel.writeString(dto.amountCurrencyCode);
            parcel.writeDouble(dto.percent);
            parcel.writeString(dto.minSpendCurrencyCode);
            parcel.writeLong(dto.startDateTime);
            parcel.writeString(dto.discountErrorText);
            parcel.writeString(dto.discountCode);
            parcel.writeInt(dto.id);
            parcel.writeString(dto.issueDate);
            parcel.writeString(dto.statusCodeCategory);
            parcel.writeString(dto.couponCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static com.fenlario.transfer.DiscountCodeDTO read(android.os.Parcel parcel, org.parceler.IdentityCollection identity) {
        int identityId = parcel.readInt();
        if (identity.containsKey(identityId)) {
            // A known id that is still reserved means the object is mid-construction and refers
            // back to itself; a completed one is returned as the shared instance.
            boolean reserved = identity.isReserved(identityId);
            if (reserved) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.fenlario.transfer.DiscountCodeDTO) identity.get(identityId);
            }
        } else {
            // The empty DTO is registered under a reserved key before any field is read, so the
            // identity check above can detect a loop during its construction.
            int reservedKey = identity.reserve();
            com.fenlario.transfer.DiscountCodeDTO dto = new com.fenlario.transfer.DiscountCodeDTO();
            identity.put(reservedKey, dto);
            dto.reason = parcel.readString();
            dto.amount = parcel.readDouble();
            dto.validFor = parcel.readString();
            dto.minSpend = parcel.readDouble();
            dto.discountErrorType = parcel.readString();
            dto.dismissed = parcel.readInt() == 1;
            dto.description = parcel.readString();
            dto.hotDollarCode = parcel.readString();
            dto.endDateTime = parcel.readLong();
            dto.amountCurrencyCode = parcel.readString();
            dto.percent = parcel.readDouble();
            dto.minSpendCurrencyCode = parcel.readString();
            dto.startDateTime = parcel.readLong();
            dto.discountErrorText = parcel.readString();
            dto.discountCode = parcel.readString();
            dto.id = parcel.readInt();
            dto.issueDate = parcel.readString();
            dto.statusCodeCategory = parcel.readString();
            dto.couponCode = parcel.readString();
            // Recorded under the wire id so a later back-reference to that id returns this same
            // object.
            identity.put(identityId, dto);
            return dto;
        }
    }

    public static final android.os.Parcelable.Creator<com.fenlario.transfer.DiscountCodeDTO$$Parcelable> CREATOR = new Creator<com.fenlario.transfer.DiscountCodeDTO$$Parcelable>() {


        @Override
        public com.fenlario.transfer.DiscountCodeDTO$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Reads with a fresh collection, matching the fresh one writeToParcel uses.
            return new com.fenlario.transfer.DiscountCodeDTO$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.fenlario.transfer.DiscountCodeDTO$$Parcelable[] newArray(int size) {
            return new com.fenlario.transfer.DiscountCodeDTO$$Parcelable[size];
        }

    }
    ;

}
