/*
 * Pairs a tracked state name with its optional parameters, as kept in IHwLeanplum.states.
 */
package com.fenlario.common.leanplum.api

/**
 * Equality compares both fields, so the same name with different params counts as a different
 * State.
 */
data class State(val state: String, val params: Map<String, String?>?)
