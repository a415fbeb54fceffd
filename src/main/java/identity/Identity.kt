/*
 * Holds a nullable consumer id and issuer, both defaulting to empty.
 */
package identity

class Identity(
    private val consumerId: String? = "",
    private val issuer: String? = ""
) {

    override fun toString(): String {
        return "{consumerId=$consumerId, issuer=$issuer}"
    }
}
