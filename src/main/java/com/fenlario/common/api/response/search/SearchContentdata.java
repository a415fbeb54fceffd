/*
 * Empty Jackson model: with ignoreUnknown set, every JSON key is skipped, so it holds nothing.
 */
package com.fenlario.common.api.response.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class SearchContentdata {
}
