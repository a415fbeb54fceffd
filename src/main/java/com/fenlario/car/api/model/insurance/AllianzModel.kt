/*
 * Holds the mutable fields of a rental-car insurance request as an IModel, with companion
 * constants for the partner host and request parameters. Fields start empty except
 * numberOfTravelers (1), type and dateOfBirth.
 */
package com.fenlario.car.api.model.insurance

import com.fenlario.common.PropertyManager
import com.fenlario.database.query.IQuery
import com.fenlario.model.IModel

class AllianzModel : IModel {

    /**
     * Alias of mToken; writing either one changes the same stored value.
     */
    var token: String?
        get() = mToken
        set(value) {
            mToken = value
        }

    companion object {
        // The setting of this key in config.properties (or the system property of the same key, see
        // PropertyManager) names another host; without it the partner's own.
        const val ALLIANZ_HOST_PROP = "allianz.host"
        /**
         * Evaluated once when the companion initializes; a system property named
         * PropertyManager.PROPERTY_PREFIX plus the key overrides the file value.
         */
        @JvmField
        val ALLIANZ_HOST = System.getProperty(PropertyManager.PROPERTY_PREFIX + ALLIANZ_HOST_PROP,
            PropertyManager().getProperty(ALLIANZ_HOST_PROP, "https://www.etravelprotection.com"))
        const val ALLIANZ_CAR_ACCAM = "YOUR_ACCAM_ID"
        const val ALLIANZ_URL_BODY_TYPE: String = "rental_car"
        const val ALLIANZ_URL_PARAMS_PARTNR = "YOUR_PARTNER_ID"
    }

    var mToken: String? = null
    var cost: String = ""
    var destination: String = ""
    var departureDate: String = ""
    var returnDate: String = ""
    var numberOfTravelers: Int = 1
    var type: String = ALLIANZ_URL_BODY_TYPE
    var firstName: String = ""
    var lastName: String = ""
    var city: String = ""
    var state: String = ""
    var zip: String = ""
    var email: String = ""
    var phone: String = ""
    var dateOfBirth = listOf("01/01/1980")

    /**
     * getQuery always returns null and setQuery discards its argument.
     */
    override fun getQuery(): IQuery? {
        return null
    }

    override fun setQuery(query: IQuery) {
    }
}
