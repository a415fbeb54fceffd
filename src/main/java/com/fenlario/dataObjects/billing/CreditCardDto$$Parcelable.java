/*
 * Packs a CreditCardDto into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so that an instance already written in the same pass is sent as its identity
 * key alone. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * then hand off to the static write and read. Those two methods take the collection as a
 * parameter, so a caller can share one collection across several objects. The write and read
 * sequences must stay field for field in the same order, because the parcel stores no field names.
 */
package com.fenlario.dataObjects.billing;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditCardDto$$Parcelable
        implements Parcelable, ParcelWrapper<CreditCardDto>
{

    /**
     * Wrapped object, set by the constructor or by read when unparceling, and returned by
     * getParcel.
     */
    private CreditCardDto creditCardDto;

    /**
     * Android looks up this static field, which must be named CREATOR, to rebuild the wrapper on
     * the receiving side.
     */
    public static final Parcelable.Creator<CreditCardDto$$Parcelable> CREATOR = new Parcelable.Creator<CreditCardDto$$Parcelable>()
    {


        public CreditCardDto$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CreditCardDto$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public CreditCardDto$$Parcelable[] newArray(int size)
        {
            return new CreditCardDto$$Parcelable[size] ;
        }

    }
    ;

    public CreditCardDto$$Parcelable(CreditCardDto dto)
    {
        creditCardDto = dto;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(creditCardDto, parcel, flags, new IdentityCollection());
    }

    /**
     * A key of -1 means dto is not yet in identityMap, so the new key from put is written first
     * and every field follows; otherwise only the existing key is written. Strings may be null,
     * booleans are written as 1 or 0, and the card type is written as its constant name or null.
     */
    public static void write(CreditCardDto dto, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int key;
         key = identityMap.getKey(dto);
        if (-1 == key)
        {
            parcel.writeInt(identityMap.put(dto));
            parcel.writeString(dto.getExpDate());
            parcel.writeString(dto.getSecurityCode());
            parcel.writeString(dto.getAddressTwo());
            parcel.writeString(dto.getFirstName());
            parcel.writeString(dto.getState());
            parcel.writeInt((dto.isExisting()) ? 1 : 0);
            parcel.writeString(dto.getLastName());
            // Reads the field directly rather than through getCardType, so an unset type is
            // written as null instead of defaulting to CARD.
            parcel.writeString((null == dto.mCardType) ? null : dto.mCardType.name());
            parcel.writeString(dto.getZipcode());
            parcel.writeString(dto.getCity());
            parcel.writeString(dto.getCountry());
            parcel.writeString(dto.mNickName);
            parcel.writeString(dto.getAccountNumber());
            parcel.writeString(dto.getAddressOne());
            parcel.writeInt((dto.isAddNewCard()) ? 1 : 0);
        } else
        {
            parcel.writeInt(key);
        }
    }

    public CreditCardDto getParcel()
    {
        return creditCardDto;
    }

    /**
     * Reads the identity int first. A known identity returns the instance already built in this
     * pass, and an identity that is only reserved, and not yet filled, aborts with
     * ParcelerRuntimeException.
     */
    public static CreditCardDto read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();

        if (identityMap.containsKey(identity))
        {
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CreditCardDto) identityMap.get(identity);
        } else
        {
            // The new, still empty object fills a reserved slot before any field is read. It is
            // stored again under the stream's identity at the end, which later key-only entries
            // look up.
            int i = identityMap.reserve();
            CreditCardDto dto = new CreditCardDto();

            identityMap.put(i, dto);

            dto.setExpDate(parcel.readString());
            dto.setSecurityCode(parcel.readString());
            dto.mAddressTwo = parcel.readString();
            dto.mFirstName = parcel.readString();
            dto.mState = parcel.readString();
            dto.setExisting(1 == parcel.readInt());
            dto.mLastName = parcel.readString();
            String cardTypeName = parcel.readString();
            // The stored name must match a DtoCardType constant such as AMERICANEXPRESS, or
            // Enum.valueOf throws IllegalArgumentException; a null name restores a null type.
            dto.setCardType((null == cardTypeName) ? null : Enum.valueOf(CreditCardDto.DtoCardType.class, cardTypeName));
            dto.mZipcode = parcel.readString();
            dto.mCity = parcel.readString();
            dto.mCountry = parcel.readString();
            dto.mNickName = parcel.readString();
            dto.setAccountNumber(parcel.readString());
            dto.mAddressOne = parcel.readString();
            dto.setAddNewCard(1 == parcel.readInt());
            identityMap.put(identity, dto);
            return dto;
        }
    }

}
