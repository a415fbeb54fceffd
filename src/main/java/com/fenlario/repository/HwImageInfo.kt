/*
 * Read-only image record whose fields, width and height included, are nullable strings defaulting
 * to null.
 */
package com.fenlario.repository

data class HwImageInfo(
        val thumbnailUrl: String? = null,
        val imageUrl: String? = null,
        val width: String? = null,
        val height: String? = null,
        val name: String? = null
)
