/*
 * Models a flight-search entry of user history for Jackson. The query sits in Search, traveller
 * counts in Passengers and three result summaries (best value, shortest, cheapest) in Results,
 * alongside a deeplink and a count of non-stop results. The constructor stamps FLIGHT_SEARCH as
 * the type through the inherited setType, so every instance made with new carries it before any
 * setter runs. Passengers, Search and RouteDetails are static nested classes, while Results and
 * the offer and price types inside it are inner classes tied to an enclosing instance. Unknown
 * JSON properties are ignored on every class.
 */
package com.fenlario.common.api.response.uhs.userhistory;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlightSearch extends UserHistory
{
    /**
     * Stored as the raw string; nothing here builds or checks it.
     */
    protected String deeplink;
    /**
     * A primitive int, so it reads 0 when never set, and NON_NULL never drops it on output because
     * an int cannot be null.
     */
    protected int numberOfNonStopSearchResults;
    /**
     * Set and read on its own, apart from search.passengers; nothing here keeps the two in step.
     */
    protected Passengers passengers;
    /**
     * Results and Search are null until set, and their getters return the stored object with no
     * lazy creation.
     */
    protected Results results;
    protected Search search;


    public FlightSearch()
    {
        setType("FLIGHT_SEARCH");
    }


    public String getDeeplink()
    {
        return deeplink;
    }


    public int getNumberOfNonStopSearchResults()
    {
        return numberOfNonStopSearchResults;
    }
    
    
    public Passengers getPassengers()
    {
        return passengers;
    }


    public Results getResults()
    {
        return results;
    }


    public Search getSearch()
    {
        return search;
    }


    public void setDeeplink(String deeplink)
    {
        this.deeplink = deeplink;
    }


    public void setNumberOfNonStopSearchResults(int numberOfNonStopSearchResults)
    {
        this.numberOfNonStopSearchResults = numberOfNonStopSearchResults;
    }
 

    public void setPassengers(Passengers passengers)
    {
        this.passengers = passengers;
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
     * Holds three summaries that are filled independently, so any of them may be null. They share
     * no types, since each offer class declares its own nested Price.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Results
    {
        protected BestValue bestValue;
        protected Cheapest cheapest;
        protected Shortest shortest;


        public BestValue getBestValue()
        {
            return bestValue;
        }


        public Cheapest getCheapest()
        {
            return cheapest;
        }


        public Shortest getShortest()
        {
            return shortest;
        }


        public void setBestValue(BestValue bestValue)
        {
            this.bestValue = bestValue;
        }


        public void setCheapest(Cheapest cheapest)
        {
            this.cheapest = cheapest;
        }


        public void setShortest(Shortest shortest)
        {
            this.shortest = shortest;
        }

        /**
         * Best-value offer in which every scalar is a string, including duration and seats left.
         * Shortest keeps the same names as Float and Integer, so code that switches between offers
         * must convert accordingly.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class BestValue
        {
            /**
             * amount and currency sit here beside totalPrice, which carries its own amount and
             * currency; nothing here keeps the two pairs consistent.
             */
            protected String amount;
            protected String currency;
            protected String durationInMinutes;
            protected String numberOfSeatLeft;
            protected Price pricePerPerson;
            protected Price totalPrice;


            public String getAmount()
            {
                return amount;
            }


            public String getCurrency()
            {
                return currency;
            }


            public String getDurationInMinutes()
            {
                return durationInMinutes;
            }


            public String getNumberOfSeatLeft()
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


            public void setAmount(String amount)
            {
                this.amount = amount;
            }


            public void setCurrency(String currency)
            {
                this.currency = currency;
            }


            public void setDurationInMinutes(String durationInMinutes)
            {
                this.durationInMinutes = durationInMinutes;
            }


            public void setNumberOfSeatLeft(String numberOfSeatLeft)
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
             * Distinct from Shortest.Price and Cheapest.Price despite identical fields, so a Price
             * from one offer cannot be assigned to another offer's pricePerPerson or totalPrice.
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

        /**
         * Shortest offer. amount is a boxed Float and the duration and seat counts are boxed
         * Integer, so each stays null when absent rather than defaulting to zero.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class Shortest
        {
            protected Float amount;
            protected String currency;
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
             * Keeps amount as a string, even though the enclosing Shortest holds its own amount as
             * a Float.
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

        /**
         * Cheapest offer. Like BestValue, it keeps amount, duration and seats left as strings, and
         * it also carries a DailyPrice.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class Cheapest
        {
            protected String amount;
            protected String currency;
            /**
             * Only Cheapest has a daily figure; BestValue and Shortest carry no DailyPrice.
             */
            protected DailyPrice dailyPrice;
            protected String durationInMinutes;
            protected String numberOfSeatLeft;
            protected Price pricePerPerson;
            protected Price totalPrice;


            public String getAmount()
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

            public String getDurationInMinutes()
            {
                return durationInMinutes;
            }


            public String getNumberOfSeatLeft()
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


            public void setAmount(String amount)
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

            public void setDurationInMinutes(String durationInMinutes)
            {
                this.durationInMinutes = durationInMinutes;
            }


            public void setNumberOfSeatLeft(String numberOfSeatLeft)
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
             * amount is a primitive float, so a DailyPrice that never had it set reports 0.0
             * rather than null, unlike the string amounts elsewhere in this offer. A real zero
             * therefore looks the same as a missing value.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public class DailyPrice
            {
                protected float amount;
                protected String currency;


                public float getAmount()
                {
                    return amount;
                }


                public String getCurrency()
                {
                    return currency;
                }


                public void setAmount(float amount)
                {
                    this.amount = amount;
                }


                public void setCurrency(String currency)
                {
                    this.currency = currency;
                }

            }

            /**
             * Price type for Cheapest's pricePerPerson and totalPrice; both amount and currency
             * stay strings.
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
    
    /**
     * Static nested, so it can be created without a FlightSearch instance, and it is the same type
     * Search.passengers uses. All counts are strings exactly as received, with no parsing or range
     * check.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Passengers
    {
        protected List<String> children;
        /**
         * infantsInLap is a separate field from numberOfInfantsInLap, and nothing here links their
         * values.
         */
        protected String infantsInLap;
        protected String numberOfAdults;
        protected String numberOfInfantsInLap;
        protected String numberOfInfantsInSeat;
        protected String numberOfSeniors;
        
        /**
         * Returns the stored list itself, not a copy, so changes the caller makes show up in this
         * object; it is null when never set.
         */
        public List<String> getChildren()
        {
            return children;
        }


        public String getInfantsInLap()
        {
            return infantsInLap;
        }


        public String getNumberOfAdults()
        {
            return numberOfAdults;
        }
        
        public String getNumberOfInfantsInLap()
        {
            return numberOfInfantsInLap;
        }


        public String getNumberOfInfantsInSeat()
        {
            return numberOfInfantsInSeat;
        }


        public String getNumberOfSeniors()
        {
            return numberOfSeniors;
        }
        
        
        /**
         * Keeps the caller's list reference as is, so later edits to that list by the caller are
         * visible through getChildren.
         */
        public void setChildren(List<String> children)
        {
            this.children = children;
        }


        public void setInfantsInLap(String infantsInLap)
        {
            this.infantsInLap = infantsInLap;
        }


        public void setNumberOfAdults(String numberOfAdults)
        {
            this.numberOfAdults = numberOfAdults;
        }


        public void setNumberOfInfantsInLap(String numberOfInfantsInLap)
        {
            this.numberOfInfantsInLap = numberOfInfantsInLap;
        }


        public void setNumberOfInfantsInSeat(String numberOfInfantsInSeat)
        {
            this.numberOfInfantsInSeat = numberOfInfantsInSeat;
        }


        public void setNumberOfSeniors(String numberOfSeniors)
        {
            this.numberOfSeniors = numberOfSeniors;
        }

     }

    /**
     * Query parameters of the flight search, kept as the strings received, with no parsing or
     * validation anywhere in this class.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Search
    {
        /**
         * Nothing here parses the dates or checks that the return date follows the departure date.
         */
        protected String isoFormattedDepartureDate;
        protected String isoFormattedReturnDate;
        /**
         * nonStop and refundable are strings rather than booleans, so an absent value is null and
         * any text is accepted; compare them as text.
         */
        protected String nonStop;
        /**
         * This is the nested FlightSearch.Passengers type, independent of the top-level passengers
         * field.
         */
        protected Passengers passengers;
        /**
         * preferredAirline is stored as given, with no lookup or validation.
         */
        protected String preferredAirline;
        protected String refundable;
        /**
         * Each entry pairs a departure and an arrival airport. The list is stored and returned by
         * reference and is null until set.
         */
        protected List<RouteDetails> routeDetails;
        /**
         * routeType is free text; nothing here checks it against the number of routeDetails
         * entries.
         */
        protected String routeType;
        protected String travelClass;


        public String getIsoFormattedDepartureDate()
        {
            return isoFormattedDepartureDate;
        }
        
        
        public String getIsoFormattedReturnDate()
        {
            return isoFormattedReturnDate;
        }


        public String getNonStop()
        {
            return nonStop;
        }


        /**
         * Returns this search's own Passengers, which may be null even when the outer FlightSearch
         * has its passengers set.
         */
        public Passengers getPassengers()
        {
            return passengers;
        }


        public String getPreferredAirline()
        {
            return preferredAirline;
        }


        public String getRefundable()
        {
            return refundable;
        }


        public List<RouteDetails> getRouteDetails()
        {
            return routeDetails;
        }
        
        
        public String getRouteType()
        {
            return routeType;
        }
        
        
        public String getTravelClass()
        {
            return travelClass;
        }
        
        
        public void setIsoFormattedDepartureDate(String isoFormattedDepartureDate)
        {
            this.isoFormattedDepartureDate = isoFormattedDepartureDate;
        }


        public void setIsoFormattedReturnDate(String isoFormattedReturnDate)
        {
            this.isoFormattedReturnDate = isoFormattedReturnDate;
        }


        public void setNonStop(String nonStop)
        {
            this.nonStop = nonStop;
        }


        public void setPassengers(Passengers passengers)
        {
            this.passengers = passengers;
        }


        public void setPreferredAirline(String preferredAirline)
        {
            this.preferredAirline = preferredAirline;
        }


        public void setRefundable(String refundable)
        {
            this.refundable = refundable;
        }


        
        public void setRouteDetails(List<RouteDetails> routeDetails)
        {
            this.routeDetails = routeDetails;
        }


        public void setRouteType(String routeType)
        {
            this.routeType = routeType;
        }


        public void setTravelClass(String travelClass)
        {
            this.travelClass = travelClass;
        }


        /**
         * Static, so it can be created without a Search instance; both airports are plain strings
         * with no format check.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RouteDetails
        {
            protected String arrivalAirport;
            protected String departureAirport;


            public String getArrivalAirport()
            {
                return arrivalAirport;
            }


            public String getDepartureAirport()
            {
                return departureAirport;
            }


            public void setArrivalAirport(String arrivalAirport)
            {
                this.arrivalAirport = arrivalAirport;
            }


            public void setDepartureAirport(String departureAirport)
            {
                this.departureAirport = departureAirport;
            }

        }

    }

}
