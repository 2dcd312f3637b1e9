// Stand-in for mapentry.MapEntryFields, the proto encoder's map-entry constants (MAP_KEY_DESC,
// MAP_VALUE_DESC) that json/EncoderAdapter.java reads; firebase-encoders-proto is not served here.
package mapentry

import encoding.FieldInfo

object MapEntryFields {
    @JvmField
    val keyField = FieldInfo("key")

    @JvmField
    val valueField = FieldInfo("value")
}
