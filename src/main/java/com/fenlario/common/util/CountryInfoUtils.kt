/*
 * Loads the country list from a JSON asset with Gson on the first call and keeps it in a
 * companion-level cache for later calls. If reading the asset fails, the stack trace is printed
 * and no list is returned.
 */
package com.fenlario.common.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenlario.dataObjects.billing.Country
import java.io.IOException

class CountryInfoUtils {
    companion object {
        private const val COUNTRIES_INFO_FILE_NAME = "countries_info.json"

        /**
         * Stays null until a parse yields a list, so a failed load is tried again on the next
         * call.
         */
        private var mCountriesList: List<Country>? = null

        private fun getJsonStringFromAssets(context: Context, filename: String): String? {
            return try {
                // use closes the reader even if readText throws.
                context.resources.assets.open(filename).bufferedReader().use {
                    it.readText()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        fun getCountriesList(context: Context): List<Country>? {
            // Parsed once from the assets and cached afterwards
            if (mCountriesList == null) {
                val listCountryType = object : TypeToken<List<Country>>() {}.type
                mCountriesList = Gson().fromJson(getJsonStringFromAssets(context, COUNTRIES_INFO_FILE_NAME), listCountryType)
            }
            return mCountriesList
        }
    }
}
