/*
 * Sealed result type whose only case, Empty, has an empty companion.
 */
package result

sealed class Result {
    class Empty : Result() {
        companion object
    }
}
