package com.fenlario.common.recentsearch

/**
 * Listener notified when adding a favorite search has completed, with a SUCCESS or ERROR status.
 */
interface IFavoriteSearchAddListener {
    companion object {
        val SUCCESS: Int = 0
        val ERROR: Int = 1
    }

    /**
     * status is expected to be the companion's SUCCESS or ERROR value.
     */
    fun updateCompleted(status: Int, message: String)
}
