/*
 * Memoizes Kotlin reflection counterparts of Java classes, constructors and methods, plus a
 * Boolean flag per constructor, in four independent LRU maps. Every lookup reads its map, computes
 * on a miss, stores with putIfAbsent and returns whatever value ended up stored.
 */
package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.introspect.AnnotatedConstructor
import com.fasterxml.jackson.databind.util.LRUMap
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.jvm.kotlinFunction

/**
 * Simple cache for mapping Java reflection reference into corresponding Kotlin reflection ones.
 */
internal class ReflectionCache(reflectionCacheSize: Int) {
    /**
     * Each map starts with and is capped at reflectionCacheSize entries, so evicted keys are
     * recomputed on their next lookup.
     */
    private val classCache = LRUMap<Class<Any>, KClass<Any>>(reflectionCacheSize, reflectionCacheSize)
    private val constructorCache = LRUMap<Constructor<Any>, KFunction<Any>>(reflectionCacheSize, reflectionCacheSize)
    private val methodCache = LRUMap<Method, KFunction<*>>(reflectionCacheSize, reflectionCacheSize)
    private val constructorFlagCache = LRUMap<AnnotatedConstructor, Boolean>(reflectionCacheSize, reflectionCacheSize)

    fun kotlinClassFor(key: Class<Any>): KClass<Any> =
            classCache.get(key) ?: key.kotlin.let { classCache.putIfAbsent(key, it) ?: it }

    /**
     * A null kotlinFunction is never stored, so such constructors are resolved again on every
     * call.
     */
    fun kotlinConstructorFor(key: Constructor<Any>): KFunction<Any>? =
            constructorCache.get(key)
                    ?: key.kotlinFunction?.let { constructorCache.putIfAbsent(key, it) ?: it }

    fun kotlinFunctionFor(key: Method): KFunction<*>? =
            methodCache.get(key)
                    ?: key.kotlinFunction?.let { methodCache.putIfAbsent(key, it) ?: it }

    /**
     * calc runs only on a miss; if two misses race, both may run, but the first stored flag is the
     * one returned.
     */
    fun getOrComputeConstructorFlag(key: AnnotatedConstructor, calc: AnnotatedConstructor.() -> Boolean): Boolean =
            constructorFlagCache.get(key) ?: calc(key).let { constructorFlagCache.putIfAbsent(key, it) ?: it }
}
