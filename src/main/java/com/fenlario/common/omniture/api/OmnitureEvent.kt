/*
 * Holds one analytics value with its kind. The private constructor means only the companion
 * factories create instances, and each factory fixes the type and how the fields are used. evar
 * holds the evar or prop number, 0 for DATA and -1 for EVENT and PRODUCTS. event holds the key,
 * event name or product, and is empty for EVAR and PROP.
 */
package com.fenlario.common.omniture.api

data class OmnitureEvent private constructor(

        val type: OmnitureEventType,

        val evar: Int,

        var value: String?,

        val event: String = ""
        ) {

    /**
     * A null value stays null. For example, "a" with "b" appended becomes "ab".
     */
    fun appendToValue(appendValue: String) {
        value = value?.plus(appendValue)
    }

    enum class OmnitureEventType {
        PRODUCTS, EVAR, PROP, EVENT, DATA
    }

    companion object {
        fun createContextData(key: String, value: String?): OmnitureEvent {
            // The context-data key is stored in the event field, with evar set to 0.
            return OmnitureEvent(OmnitureEventType.DATA, 0, value, key)
        }

        fun createEventEvent(event: String, value: String?): OmnitureEvent {
            return OmnitureEvent(OmnitureEventType.EVENT, -1, value, event)
        }

        fun createProductsEvent(product: String, value: String?): OmnitureEvent {
            return OmnitureEvent(OmnitureEventType.PRODUCTS, -1, value, product)
        }

        fun createEvarEvent(evar: Int, value: String?): OmnitureEvent {
            // event keeps its default empty string here.
            return OmnitureEvent(OmnitureEventType.EVAR, evar, value)
        }

        fun createPropEvent(prop: Int, value: String?): OmnitureEvent {
            return OmnitureEvent(OmnitureEventType.PROP, prop, value)
        }
    }
}
