@file:JvmName("ByteArraysKt")
@file:JvmMultifileClass

package app.support

/** Byte-array helpers (JVM class ByteArraysKt): hex text. */

fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
