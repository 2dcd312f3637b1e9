// Stand-ins for firebase-encoders-json's value encoders that json/EncoderRegistry.java creates and that are not in
// the tree: PrimitiveValueEncoder (kind 0 = String, 1 = Boolean) and DateValueEncoder (the JSON timestamp encoder).
package json

import encoding.ValueTypeEncoder
import encoding.ValueWriterContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PrimitiveValueEncoder(val kind: Int) : ValueTypeEncoder {
    override fun encode(value: Any?, context: Any?) {
        if (kind == 0) (context as ValueWriterContext).writeString(value as String?)
        else (context as ValueWriterContext).writeBoolean(value as Boolean)
    }
}

class DateValueEncoder : ValueTypeEncoder {
    override fun encode(value: Any?, context: Any?) {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        (context as ValueWriterContext).writeString(format.format(value as Date))
    }
}
