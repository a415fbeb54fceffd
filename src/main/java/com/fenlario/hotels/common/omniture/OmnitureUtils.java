package com.fenlario.hotels.common.omniture;

import com.fenlario.api.response.hotel.details.Amenity;
import com.fenlario.api.response.hotel.details.HotelDetailSolution;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.common.booking.dataobjects.BookingModel;

/**
 * Builds the pipe-delimited tag strings for pages, solutions, amenities and payments.
 */
public class OmnitureUtils
{
    public String getPageTag()
    {
        return "hotel;hotel|opaque";
    }
    
    /**
     * Builds "<type>|<stars>|<name>|<recommend>%". For example, it gives
     * "Hotel|<stars>|<name>|NO%" when no feature amenity matches and the recommendation is -1.
     */
    public String describeSolution(HotelDetailSolution solution)
    {
        StringBuilder descriptionBuilder = new StringBuilder();
        
        String featureDescriptor = null;
        
        // The first CO, BH or AI code in list order decides the type, and later codes are ignored.
        for (Amenity amenity : solution.getHotelAmenityList())
        {
            if ("CO".equals(amenity.getCode()))
            {
                featureDescriptor = "Condo";
                break;
            }
            else if ("BH".equals(amenity.getCode()))
            {
                featureDescriptor = "Boutique";
                break;
            }
            else if ("AI".equals(amenity.getCode()))
            {
                featureDescriptor = "All Inclusive";
                break;
            }            
        }
        
        if (featureDescriptor == null)
        {
            featureDescriptor = "Hotel";
        }
        
        descriptionBuilder.append(featureDescriptor)
                 .append("|")
                 .append(solution.getStarRating())
                 .append("|")
                 .append(solution.getSolutionName())
                 .append("|");
        
        // -1 means there is no recommendation value for this solution
        int percentageRecommend = solution.getAveragePercentageRecommend();
        
        if (percentageRecommend != -1)
        {
            descriptionBuilder.append(percentageRecommend);
        }
        else
        {
            descriptionBuilder.append("NO");
        }
        
        descriptionBuilder.append("%");
            
        return descriptionBuilder.toString();
    }
    
    /**
     * Joins the amenity codes with "|" in list order. An empty list yields "".
     */
    public String getAmenityCodes(HotelDetailSolution solution)
    {
        StringBuilder amenityBuilder = new StringBuilder();
        
        for (int i=0; i < solution.getHotelAmenityList().size(); i++)
        {
            amenityBuilder.append(solution.getHotelAmenityList().get(i).getCode());
            
            if (i < solution.getHotelAmenityList().size() - 1)
            {
                amenityBuilder.append("|");
            }
        }
        
        return amenityBuilder.toString();
    }
    
    /**
     * Returns "credit|" plus the lowercased card type name. It returns null for non-card payments
     * or for a card without a type.
     */
    public String getPaymentTag(BookingModel bookingModel)
    {
        if (bookingModel.getPaymentMethod() instanceof CreditCardDto)
        {
            CreditCardDto ccDto = (CreditCardDto) bookingModel.getPaymentMethod();
            
            if (null != ccDto && null != ccDto.getCardType())
            {
                return "credit" + "|" + ccDto.getCardType().name().toLowerCase(java.util.Locale.ROOT);
            }
        }
        
        return null;
    }
    
    /**
     * 
     * @param strings The strings to concatenate to a string in sequential display order
     * @param delim The deliminator; if it is null, an empty string is returned
     * @return The string representing all of the input strings concatenated together delimited by 'delim', or an empty 
     * string if there is a problem with the inputs. The delimeter will not be included prior to the first entry or 
     * following the last entry.
     */
    public static String joinStrings(String[] strings, String delim)
    {
        StringBuilder stringBuilder = new StringBuilder();
        
        // A null array, a null delimiter or an empty array all yield "". Null entries are appended
        // as "null".
        if (strings != null && delim != null && strings.length > 0)
        {
            for (int i=0; i < strings.length; i++)
            {
                stringBuilder.append(strings[i]);
                
                if (i < strings.length - 1)
                {
                    stringBuilder.append(delim);
                }
            }
        }
        
        return stringBuilder.toString();
    }
    
}
