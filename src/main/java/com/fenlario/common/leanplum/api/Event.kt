/*
 * Pairs an event name with an optional map of nullable string parameters.
 */
package com.fenlario.common.leanplum.api

data class Event (val event: String, val params:Map<String, String?>?)
