/*
 * Holds the bytes of one request, whether a response is expected, an id, and optional verify and
 * response bytes. equals and hashCode are overridden together to compare the arrays by content.
 */
package bluetooth.data

import java.util.UUID

data class BluetoothData(
    val requestValue: ByteArray,
    val needResponse: Boolean = true,
    val requestId: UUID = UUID.randomUUID(),
    val verifyRequestValue: ByteArray? = null,
    val responseValue: ByteArray? = null
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BluetoothData

        if (!requestValue.contentEquals(other.requestValue)) return false
        if (needResponse != other.needResponse) return false
        // Two instances built from the same bytes without an explicit requestId are unequal, since
        // each default call gets a fresh random UUID.
        if (requestId != other.requestId) return false
        // Both null counts as equal; exactly one null counts as unequal.
        if (verifyRequestValue != null) {
            if (other.verifyRequestValue == null) return false
            if (!verifyRequestValue.contentEquals(other.verifyRequestValue)) return false
        } else if (other.verifyRequestValue != null) return false
        if (responseValue != null) {
            if (other.responseValue == null) return false
            if (!responseValue.contentEquals(other.responseValue)) return false
        } else if (other.responseValue != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, with content hashes; a null array adds 0.
        var result = requestValue.contentHashCode()
        result = 31 * result + needResponse.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + (verifyRequestValue?.contentHashCode() ?: 0)
        result = 31 * result + (responseValue?.contentHashCode() ?: 0)
        return result
    }
}
