/*
 * Models a car-search entry of user history as Jackson binds it. A Search holds pick-up and
 * drop-off regions with ISO date strings, and Results holds the cheapest offer with its prices.
 * Unknown JSON properties are ignored at every level. NON_NULL applies to CarSearch's own
 * properties only, since the nested classes do not carry it. Search, Results and every type
 * beneath them are inner, non-static classes, so each instance belongs to an instance of the class
 * around it.
 */
package com.fenlario.common.api.response.uhs.userhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CarSearch extends UserHistory
{
    /**
     * Both fields stay null until set, and the getters return whatever was stored, with no lazy
     * creation.
     */
    protected Results results;
    protected Search search;


    public Results getResults()
    {
        return results;
    }


    public Search getSearch()
    {
        return search;
    }


    public void setResults(Results results)
    {
        this.results = results;
    }


    public void setSearch(Search search)
    {
        this.search = search;
    }

    /**
     * Search parameters of the car query. The two region types below have the same four fields but
     * are separate classes, so a value of one cannot be assigned where the other is expected.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Search
    {
        protected DropoffRegion dropoffRegion;
        /**
         * Both dates are kept as the raw strings given; nothing here parses them or checks their
         * ISO format.
         */
        protected String isoDropoffDate;
        protected String isoPickupDate;
        protected PickupRegion pickupRegion;


        /**
         * Search declares no setType and extends nothing, so this call goes to the enclosing
         * CarSearch. Building a Search is what stamps CAR_SEARCH on its outer CarSearch, because
         * CarSearch declares no constructor of its own.
         */
        public Search()
        {
            setType("CAR_SEARCH");
        }


        public DropoffRegion getDropoffRegion()
        {
            return dropoffRegion;
        }


        public String getIsoDropoffDate()
        {
            return isoDropoffDate;
        }


        public String getIsoPickupDate()
        {
            return isoPickupDate;
        }


        public PickupRegion getPickupRegion()
        {
            return pickupRegion;
        }


        public void setDropoffRegion(DropoffRegion dropoffRegion)
        {
            this.dropoffRegion = dropoffRegion;
        }


        public void setIsoDropoffDate(String isoDropoffDate)
        {
            this.isoDropoffDate = isoDropoffDate;
        }


        public void setIsoPickupDate(String isoPickupDate)
        {
            this.isoPickupDate = isoPickupDate;
        }


        public void setPickupRegion(PickupRegion pickupRegion)
        {
            this.pickupRegion = pickupRegion;
        }

        /**
         * Drop-off point of the search. The fields are held as given, with no range check on the
         * coordinates.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class DropoffRegion
        {
            /**
             * lat and lng are boxed Float, so a missing coordinate stays null rather than reading
             * as 0.
             */
            protected Float lat;
            protected Float lng;
            protected String longRegionName;
            protected String regionType;


            public Float getLat()
            {
                return lat;
            }


            public Float getLng()
            {
                return lng;
            }


            public String getLongRegionName()
            {
                return longRegionName;
            }


            public String getRegionType()
            {
                return regionType;
            }


            public void setLat(Float lat)
            {
                this.lat = lat;
            }


            public void setLng(Float lng)
            {
                this.lng = lng;
            }


            public void setLongRegionName(String longRegionName)
            {
                this.longRegionName = longRegionName;
            }


            public void setRegionType(String regionType)
            {
                this.regionType = regionType;
            }

        }

        /**
         * Pick-up counterpart of DropoffRegion, with the same fields and the same null-when-absent
         * coordinates.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class PickupRegion
        {
            protected Float lat;
            protected Float lng;
            protected String longRegionName;
            protected String regionType;


            public Float getLat()
            {
                return lat;
            }


            public Float getLng()
            {
                return lng;
            }


            public String getLongRegionName()
            {
                return longRegionName;
            }


            public String getRegionType()
            {
                return regionType;
            }


            public void setLat(Float lat)
            {
                this.lat = lat;
            }


            public void setLng(Float lng)
            {
                this.lng = lng;
            }


            public void setLongRegionName(String longRegionName)
            {
                this.longRegionName = longRegionName;
            }


            public void setRegionType(String regionType)
            {
                this.regionType = regionType;
            }

        }

    }

    /**
     * Wraps the result summary, which keeps only the cheapest offer; it stays null until
     * setCheapest is called or Jackson fills it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Results
    {
        protected Cheapest cheapest;


        public Cheapest getCheapest()
        {
            return cheapest;
        }


        public void setCheapest(Cheapest cheapest)
        {
            this.cheapest = cheapest;
        }

        /**
         * Cheapest car offer. Here amount is a Float, while DailyPrice and Price hold their
         * amounts as strings, so code that compares these prices has to convert the strings
         * itself.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class Cheapest
        {
            protected Float amount;
            protected String currency;
            protected DailyPrice dailyPrice;
            /**
             * Boxed Integer, so the duration and seat counts stay null when absent instead of
             * defaulting to zero.
             */
            protected Integer durationInMinutes;
            protected Integer numberOfSeatLeft;
            protected Price pricePerPerson;
            protected Price totalPrice;


            public Float getAmount()
            {
                return amount;
            }


            public String getCurrency()
            {
                return currency;
            }


            public DailyPrice getDailyPrice()
            {
                return dailyPrice;
            }


            public Integer getDurationInMinutes()
            {
                return durationInMinutes;
            }


            public Integer getNumberOfSeatLeft()
            {
                return numberOfSeatLeft;
            }


            public Price getPricePerPerson()
            {
                return pricePerPerson;
            }


            public Price getTotalPrice()
            {
                return totalPrice;
            }


            public void setAmount(Float amount)
            {
                this.amount = amount;
            }


            public void setCurrency(String currency)
            {
                this.currency = currency;
            }


            public void setDailyPrice(DailyPrice dailyPrice)
            {
                this.dailyPrice = dailyPrice;
            }


            public void setDurationInMinutes(Integer durationInMinutes)
            {
                this.durationInMinutes = durationInMinutes;
            }


            public void setNumberOfSeatLeft(Integer numberOfSeatLeft)
            {
                this.numberOfSeatLeft = numberOfSeatLeft;
            }


            public void setPricePerPerson(Price pricePerPerson)
            {
                this.pricePerPerson = pricePerPerson;
            }


            public void setTotalPrice(Price totalPrice)
            {
                this.totalPrice = totalPrice;
            }
            
            /**
             * Per-day price as an amount string and a currency string, kept exactly as given with
             * no parsing.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public class DailyPrice
            {
                protected String amount;
                protected String currency;


                public String getAmount()
                {
                    return amount;
                }


                public String getCurrency()
                {
                    return currency;
                }


                public void setAmount(String amount)
                {
                    this.amount = amount;
                }


                public void setCurrency(String currency)
                {
                    this.currency = currency;
                }

            }
            
            /**
             * Used for both pricePerPerson and totalPrice. It has the same shape as DailyPrice but
             * is a separate type, so the two cannot be swapped.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public class Price
            {
                protected String amount;
                protected String currency;
                
                public String getAmount()
                {
                    return amount;
                }


                public String getCurrency()
                {
                    return currency;
                }


                public void setAmount(String amount)
                {
                    this.amount = amount;
                }


                public void setCurrency(String currency)
                {
                    this.currency = currency;
                }

            }

        }

    }

}
