/*
 * Carries one searched place with names, codes, coordinates and optional favorite or recent keys.
 */
package com.fenlario.home.viewmodels

import com.fenlario.common.api.LatLong

/**
 * All fields default to null, and JvmOverloads lets Java callers omit trailing ones.
 */
data class SearchLocation @JvmOverloads constructor(
  var destination: String? = null,
  var destinationFullName: String? = null,
  var airportCode: String? = null,
  var countryCode: String? = null,
  var gaia: String? = null,
  var latLng: LatLong? = null,
  var locationType: String? = null,
  var searchType: String? = null,
  var favoriteId: String? = null,
  var recentKey: String? = null
)
