// Stand-in for enums.EnumHelper, R8's helpers for an unboxed enum (its ordinal + 1 as an int, 0 = null) that
// backend/BackendResponse.java calls; it exists nowhere.
package enums

object EnumHelper {
    @JvmStatic
    fun isEqual(a: Int, b: Int): Boolean = a == b

    @JvmStatic
    fun hashCodeOf(value: Int): Int = value
}
