/*
 * Adds nothing to UserHistoryRS; it only gives that class a distinct type.
 */
package com.fenlario.common.api.response.uhs

class FavoritesUserHistoryRS : UserHistoryRS()
