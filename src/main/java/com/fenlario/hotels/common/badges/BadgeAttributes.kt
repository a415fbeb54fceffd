/*
 * Float text sizes for badge styles; the corner secondary size goes through a dp-to-pixel
 * conversion before use.
 */
package com.fenlario.hotels.common.badges

const val CORNER_BADGE_PRIMARY_TEXT_SIZE = 16.0F
const val CORNER_BADGE_SECONDARY_TEXT_SIZE = 13.0F
const val PARALLELOGRAM_BADGE_PRIMARY_TEXT_SIZE = 12.0F
const val PARALLELOGRAM_PURPLE_BADGE_PRIMARY_TEXT_SIZE = 14.0F
const val PILL_BADGE_PRIMARY_TEXT_SIZE = 12.0F
const val PILL_RED_BADGE_PRIMARY_TEXT_SIZE = 14.0F
