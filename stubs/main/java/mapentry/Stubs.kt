// Stand-in for mapentry.MapEntryFields, the proto encoder's map-entry constants (UTF-8, MAP_KEY_DESC,
// MAP_VALUE_DESC) that json/EncoderAdapter.java reads; firebase-encoders-proto is not served here.
package mapentry

import encoding.FieldInfo
import java.nio.charset.Charset

object MapEntryFields {
    @JvmField
    val charset: Charset = Charsets.UTF_8

    @JvmField
    val keyField = FieldInfo("key")

    @JvmField
    val valueField = FieldInfo("value")
}
