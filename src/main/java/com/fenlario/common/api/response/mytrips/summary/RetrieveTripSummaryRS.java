/*
 * Trip summary response that adds nothing to its base type and ignores unknown JSON properties.
 */
package com.fenlario.common.api.response.mytrips.summary;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RetrieveTripSummaryRS extends API_RSAdapter {
}
