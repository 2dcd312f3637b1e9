// Stand-in for enums.EnumHelper, R8's helpers for an unboxed enum (its ordinal + 1 as an int, 0 = null) that
// backend/BackendResponse.java calls; it exists nowhere. statusName gives the name of BackendResponse.Status
// (OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD) for its toString.
package enums

object EnumHelper {
    @JvmStatic
    fun isEqual(a: Int, b: Int): Boolean = a == b

    @JvmStatic
    fun hashCodeOf(value: Int): Int = value

    @JvmStatic
    fun statusName(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }
}
