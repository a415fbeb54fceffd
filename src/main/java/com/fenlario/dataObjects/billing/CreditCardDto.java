/*
 * Holds one payment card's number, holder name, expiry, security code and billing address, and
 * serves it as a PaymentMethod. Objects are either created empty and then filled through setters
 * and direct field access, as the Parcel reader does, or created through CreditCardDtoBuilder,
 * whose values the constructor copies once at build time. getCardType falls back to CARD when no
 * type is set. toString builds a card's display label from its nickname, or from its type and the
 * last four digits of its number.
 */
package com.fenlario.dataObjects.billing;

public class CreditCardDto implements PaymentMethod
{
    /**
     * Each constant carries a type name and a display name. Because toString returns the display
     * name, parcels and withCardType work with name() instead, for example AMERICANEXPRESS rather
     * than American Express.
     */
    public enum DtoCardType
    {
        VISA("Visa", "Visa"),
        MASTERCARD("MasterCard", "MasterCard"),
        AMERICANEXPRESS("AmericanExpress", "American Express"),
        DISCOVER("Discover", "Discover"),
        CHINAUNIONPAY("ChinaUnionPay", "China UnionPay"),
        CARD("Card", "Card");

        protected String typeName;
        protected String displayName;

        DtoCardType(String typeName, String displayName)
        {
            this.typeName = typeName;
            this.displayName = displayName;
        }

        public String getDisplayName()
        {
            return this.displayName;
        }

        public String getTypeName()
        {
            return this.typeName;
        }

        @Override
        public String toString()
        {
            return this.displayName;
        }
    }

    /**
     * Can stay null until getCardType is first called; the setter, the builder and the Parcel
     * reader can all leave it null.
     */
    protected DtoCardType mCardType;
    protected String mNickName;
    protected String mCardNumber;
    protected String mFirstName;
    protected String mLastName;
    protected String mExpDate;
    protected String mSecurityCode; // CVC
    protected String mAddressOne;
    protected String mAddressTwo;
    protected String mCity;
    protected String mState;
    protected String mCountry;
    protected String mZipcode;
    protected boolean mExisting;
    protected boolean mAddNewCard;

    public CreditCardDto()
    {
    }

    /**
     * Overwrites this object's fields with references taken from cc, which must not be null.
     * mAddNewCard is not among the copied fields, so this object keeps its own value for it.
     */
    public void copy(CreditCardDto cc)
    {
        this.mCardType = cc.mCardType;
        this.mNickName = cc.mNickName;
        this.mCardNumber = cc.mCardNumber;
        this.mFirstName = cc.mFirstName;
        this.mLastName = cc.mLastName;
        this.mExpDate = cc.mExpDate;
        this.mSecurityCode = cc.mSecurityCode;
        this.mAddressOne = cc.mAddressOne;
        this.mAddressTwo = cc.mAddressTwo;
        this.mCity = cc.mCity;
        this.mState = cc.mState;
        this.mCountry = cc.mCountry;
        this.mZipcode = cc.mZipcode;
        this.mExisting = cc.mExisting;
    }

    /**
     * Replaces a null type with CARD lazily and stores it, so this getter never returns null and
     * mCardType reads CARD afterwards. The Parcel writer reads the field directly, so it can still
     * see null before the first call here.
     */
    public DtoCardType getCardType()
    {
        if (this.mCardType == null)
        {
            this.mCardType = CreditCardDto.DtoCardType.CARD;
        }
        return this.mCardType;
    }

    /**
     * True only when the card number and the security code are both non-null and non-empty and the
     * expiry is non-null; an empty expiry string still passes. For example, number
     * 4111111111111111, an empty expiry and code 123 give true, while an empty code gives false.
     */
    public boolean isPaymentInfoComplete()
    {
        boolean isComplete = false;

        isComplete = ((this.mCardNumber != null && !this.mCardNumber.isEmpty()) && (this.mExpDate != null) && (this.mSecurityCode != null && !this.mSecurityCode.isEmpty()));

        return isComplete;
    }

    /**
     * A non-empty nickname is used alone as the label. Without one, the label is the type's
     * display name followed by the last four characters of the number: VISA with 4111111111111111
     * gives Visa ending in 1111. The type is read from the field, not through getCardType.
     */
    @Override
    public String toString()
    {
        String displayString = "";
        StringBuilder displayTextBuilder = new StringBuilder();

        if (this.mNickName != null && !this.mNickName.isEmpty())
        {
            displayTextBuilder.append(this.mNickName);
        }
        else
        {
            String cardNumber = String.valueOf(this.mCardNumber);
            displayTextBuilder.append(this.mCardType.displayName);
            displayTextBuilder.append(" ending in ");
            displayTextBuilder.append(cardNumber.substring(cardNumber.length() - 4));
        }

        displayString = displayTextBuilder.toString();

        return displayString;
    }

    @Override
    public String getAccountName()
    {
        return this.mFirstName + " " + this.mLastName;
    }

    @Override
    public String getAccountNumber()
    {
        return this.mCardNumber;
    }

    public String getAddressOne()
    {
        return mAddressOne;
    }

    public String getAddressTwo()
    {
        return mAddressTwo;
    }

    public String getCity()
    {
        return mCity;
    }

    public String getCountry()
    {
        return mCountry;
    }

    public String getExpDate()
    {
        return mExpDate;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getSecurityCode()
    {
        return mSecurityCode;
    }

    public String getState()
    {
        return mState;
    }

    public String getZipcode()
    {
        return mZipcode;
    }

    public boolean isAddNewCard()
    {
        return mAddNewCard;
    }

    public boolean isExisting()
    {
        return mExisting;
    }

    public boolean isValid()
    {
        boolean valid = true;

        return valid;
    }

    /**
     * Stores the card number that getAccountNumber returns and that isPaymentInfoComplete checks.
     */
    public void setAccountNumber(String mCardNumber)
    {
        this.mCardNumber = mCardNumber;
    }

    public void setAddNewCard(boolean mAddNewCard)
    {
        this.mAddNewCard = mAddNewCard;
    }

    public void setCardType(DtoCardType mCardType)
    {
        this.mCardType = mCardType;
    }

    public void setExisting(boolean mExisting)
    {
        this.mExisting = mExisting;
    }

    public void setExpDate(String mExpDate)
    {
        this.mExpDate = mExpDate;
    }

    public void setSecurityCode(String mSecurityCode)
    {
        this.mSecurityCode = mSecurityCode;
    }

    /**
     * Copies each builder value once, so later calls on the same builder leave objects already
     * built unchanged, and one builder can produce several objects with the same values.
     */
    public CreditCardDto(CreditCardDtoBuilder builder)
    {
        this.mCardType = builder.mCardType;
        this.mNickName = builder.mNickName;
        this.mCardNumber = builder.mCardNumber;
        this.mFirstName = builder.mFirstName;
        this.mLastName = builder.mLastName;
        this.mExpDate = builder.mExpDate;
        this.mSecurityCode = builder.mSecurityCode;
        this.mAddressOne = builder.mAddressOne;
        this.mAddressTwo = builder.mAddressTwo;
        this.mCity = builder.mCity;
        this.mState = builder.mState;
        this.mCountry = builder.mCountry;
        this.mZipcode = builder.mZipcode;
        this.mExisting = builder.mExisting;
        this.mAddNewCard = builder.mAddNewCard;
    }

    /**
     * Each with method sets one field and returns this builder, so calls can be chained before
     * build. Fields left unset stay null or false.
     */
    public static class CreditCardDtoBuilder
    {
        protected DtoCardType mCardType;

        protected String mNickName;

        protected String mCardNumber;

        protected String mFirstName;

        protected String mLastName;

        protected String mExpDate;

        protected String mSecurityCode; // CVC

        protected String mAddressOne;

        protected String mAddressTwo;

        protected String mCity;

        protected String mState;

        protected String mCountry;

        protected String mZipcode;

        protected boolean mExisting;

        protected boolean mAddNewCard;

        /**
         * @param cardType matched against the enum constant names, ignoring whitespace and case
         */
        public CreditCardDtoBuilder withCardType(String cardType)
        {
            // Removes all whitespace, so a null cardType throws NullPointerException at this
            // point. For example, China UnionPay becomes ChinaUnionPay, which lowercases to
            // chinaunionpay and matches CHINAUNIONPAY. When no constant matches, the loop leaves
            // mCardType as it was.
            cardType = cardType.replaceAll("\\s", "");
            for (DtoCardType dtoCardType : DtoCardType.values())
            {
                if (dtoCardType.name().toLowerCase(java.util.Locale.ROOT).equals(cardType.toLowerCase(java.util.Locale.ROOT)))
                {
                    this.mCardType = dtoCardType;
                    break;
                }
            }
            return this;
        }

        public CreditCardDto build()
        {
            return new CreditCardDto(this);

        }

        public CreditCardDtoBuilder withAddNewCard(boolean newCard)
        {
            this.mAddNewCard = newCard;
            return this;
        }

        public CreditCardDtoBuilder withAddressOne(String s)
        {
            this.mAddressOne = s;
            return this;
        }

        public CreditCardDtoBuilder withAddressTwo(String s)
        {
            this.mAddressTwo = s;
            return this;
        }

        public CreditCardDtoBuilder withCardNumber(String s)
        {
            this.mCardNumber = s;
            return this;
        }

        public CreditCardDtoBuilder withCity(String s)
        {
            this.mCity = s;
            return this;
        }

        public CreditCardDtoBuilder withCountry(String s)
        {
            this.mCountry = s;
            return this;
        }

        public CreditCardDtoBuilder withExisting(boolean existing)
        {
            this.mExisting = existing;
            return this;
        }

        public CreditCardDtoBuilder withExpDate(String s)
        {
            this.mExpDate = s;
            return this;
        }

        public CreditCardDtoBuilder withFirstName(String s)
        {
            this.mFirstName = s;
            return this;
        }

        public CreditCardDtoBuilder withLastName(String s)
        {
            this.mLastName = s;
            return this;
        }

        public CreditCardDtoBuilder withNickName(String s)
        {
            this.mNickName = s;
            return this;
        }

        public CreditCardDtoBuilder withSecurityCode(String s)
        {
            this.mSecurityCode = s;
            return this;
        }

        public CreditCardDtoBuilder withState(String s)
        {
            this.mState = s;
            return this;
        }

        public CreditCardDtoBuilder withZipcode(String s)
        {
            this.mZipcode = s;
            return this;
        }

    }

}
