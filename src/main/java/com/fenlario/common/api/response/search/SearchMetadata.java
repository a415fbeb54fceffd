/*
 * Empty Jackson model used as the metadata bound K in SearchRS and SearchDetailsRS.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchMetadata
{
	
}
