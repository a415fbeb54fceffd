/*
 * Open class whose two methods both throw NullPointerException; updateDomains can be overridden.
 */
package csds

open class CsdsConfig {

    fun getDomain() : String {
        throw NullPointerException()
    }

    open fun updateDomains(csdsDomains: HashMap<String, String>): Boolean {
        throw NullPointerException()
    }
}
