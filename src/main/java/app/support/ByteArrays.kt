@file:JvmName("ByteArraysKt")
@file:JvmMultifileClass

package app.support

/** Byte-array helpers (JVM class ByteArraysKt): hex text and a reversed copy. */

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

fun ByteArray.reverse(): ByteArray = reversedArray()
