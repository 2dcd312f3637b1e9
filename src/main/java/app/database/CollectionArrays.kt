/*
 * Copies a collection's elements into a new or caller-supplied array by walking its iterator, so
 * the iterator decides the count rather than size: the array grows by about half when more
 * elements arrive and is trimmed when fewer do.
 */
package app.database

fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return EMPTY_ARRAY
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return EMPTY_ARRAY
    }
    var result: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) {
                return result
            }
            // Grows by about 1.5x, e.g. i=4 gives 13>>>1 = 6; if i*3+1 overflows, the new size is
            // no larger than i and is capped at Int.MAX_VALUE - 2.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                newSize = (Int.MAX_VALUE - 2).let { other ->
                    if (i >= other) throw OutOfMemoryError() else other
                }
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size reported, so the array is trimmed to the count actually
            // read.
            return result.copyOf(i)
        }
    }
}
internal val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)
fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    var i = 0

    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
        } else {
            // Reuses the caller's array when it is large enough; otherwise allocates one with the
            // same component type, which copyOf also keeps when growing.
            var result = if (size <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    var newSize = (i * 3 + 1).ushr(1)
                    if (newSize <= i) {
                        if (i >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!iterator.hasNext()) {
                    // When the caller's array holds the elements, a null after the last one marks
                    // where they end; e.g. two elements in a length-5 array leave array[2] = null.
                    if (result === array) {
                        array[i] = null
                        return array
                    }
                    return result.copyOf(i)
                }
            }
        }
    }

    // Empty input ends here, returning the caller's array with its first slot nulled.
    return array
}
