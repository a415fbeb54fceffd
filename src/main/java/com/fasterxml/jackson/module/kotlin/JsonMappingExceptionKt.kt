/*
 * Adds an extension that wraps a JsonMappingException with a path reference to refFrom's field
 * refFieldName, through Jackson's wrapWithPath.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.JsonMappingException

fun JsonMappingException.wrapWithReference(
        refFrom: Any?,
        refFieldName: String
): JsonMappingException = JsonMappingException.wrapWithPath(this, refFrom, refFieldName)
