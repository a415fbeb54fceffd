package com.fenlario.common.datatype

/**
 * Two values held together; Java reads them through the public fields.
 */
data class Tuple<out A, out B>(@JvmField val first: A, @JvmField val second: B)
