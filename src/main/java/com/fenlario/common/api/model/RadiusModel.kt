/*
 * Holds a fixed set of tracking constants plus mutable per-user fields, and builds page-load
 * request models from them. PageLoadModel is an inner class: its getters read the outer instance's
 * fields on each access, so values assigned here after the model is created still show up in it.
 * The IModel query methods are stubs that return null and ignore input.
 */
package com.fenlario.common.api.model

import com.fenlario.database.query.IQuery
import com.fenlario.model.IModel

public class RadiusModel {

    public companion object {
        public val CAMPAIGN_ID: String = "CAMPAIGN_ID_PLACEHOLDER"

        public const val EVENT_DATE: String = "NOW"

        public val IMPACT_APP_ID: String = "IMPACT_APP_ID_PLACEHOLDER"

        public val APP_NAME: String = "Example Travel App"

        public val APP_PACKAGE: String = "com.example.hotels"

        public const val PAGELOAD_BASE_URL: String = "https://trkapi.impact.com/"
    }

    public var googAId: String = ""
    public var customerId: String = ""
    public var customProfileId: String = ""
    public var userAgent: String = ""
    public var appVer: String = ""

    /**
     * Only pageUrl is stored on the new model; its other values come live from this RadiusModel
     * instance.
     */
    public fun createPageLoadModel(url: String): PageLoadModel {
        val pageLoad = PageLoadModel()
        pageLoad.pageUrl = url
        return pageLoad
    }

    public abstract inner class RequestModel : IModel {
        public val appVer: String
            get() = this@RadiusModel.appVer

        public val customProfileId: String
            get() = this@RadiusModel.customProfileId

        public val customerId: String
            get() = this@RadiusModel.customerId

        public val googAId: String
            get() = this@RadiusModel.googAId

        public val userAgent: String
            get() = this@RadiusModel.userAgent

        /**
         * Always null for every request model, and setQuery below discards its argument.
         */
        override fun getQuery(): IQuery? {
            return null
        }

        override fun setQuery(query: IQuery) {

        }
    }

    public inner class PageLoadModel : RequestModel() {
        public var pageUrl: String = ""
    }
}
