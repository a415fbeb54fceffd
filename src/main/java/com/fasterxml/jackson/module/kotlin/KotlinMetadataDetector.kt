package com.fasterxml.jackson.module.kotlin

private val metadataAnnotationName = "kotlin.Metadata"

// A class counts as Kotlin only when it carries exactly one kotlin.Metadata annotation.
fun Class<*>.isKotlinClass(): Boolean {
    val classAnnotations = this.declaredAnnotations

    var result: Annotation? = null

    for (annotation in classAnnotations) {
        // Matched by class name rather than by type.
        if (annotation.annotationClass.java.name == metadataAnnotationName) {
            // A second kotlin.Metadata annotation makes the result false rather than picking one.
            if (result != null)
                return false
            result = annotation
        }
    }

    return result != null
}
