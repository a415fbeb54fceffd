/*
 * Static accessors that let code in this package read and assign the protected disclaimers and
 * bookingRules fields of a TravelerAdvisory directly, with no checks; a null advisory throws
 * NullPointerException.
 */
package com.fenlario.common.api.response.info;

public class TravelerAdvisory$$PackageHelper
{
  public static String accessTravelerAdvisory$FG$bookingRules(TravelerAdvisory advisory)
  {
    return advisory.bookingRules;
  }
  
  public static String accessTravelerAdvisory$FG$disclaimers(TravelerAdvisory advisory)
  {
    return advisory.disclaimers;
  }
  
  public static void accessTravelerAdvisory$FS$bookingRules(TravelerAdvisory advisory, String bookingRules)
  {
    advisory.bookingRules = bookingRules;
  }
  
  public static void accessTravelerAdvisory$FS$disclaimers(TravelerAdvisory advisory, String disclaimers)
  {
    advisory.disclaimers = disclaimers;
  }
}
