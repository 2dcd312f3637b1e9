// Stand-ins for the firebase-encoders API that json/*.java names under the invented package encoding; the library
// is not served here: EncodeException = EncodingException, TypeEncoder = Encoder, ObjectTypeEncoder = ObjectEncoder,
// ValueTypeEncoder = ValueEncoder, ObjectWriterContext = ObjectEncoderContext, ValueWriterContext = ValueEncoderContext,
// FieldInfo = FieldDescriptor. Only the members json/*.java uses.
package encoding

import java.io.IOException

class EncodeException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable?) : super(message, cause)
}

interface TypeEncoder {
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any?)
}

interface ObjectTypeEncoder : TypeEncoder

interface ValueTypeEncoder : TypeEncoder

interface ObjectWriterContext {
    @Throws(IOException::class)
    fun addObject(field: FieldInfo, value: Any?): ObjectWriterContext

    @Throws(IOException::class)
    fun addBoolean(field: FieldInfo, value: Boolean): ObjectWriterContext

    @Throws(IOException::class)
    fun addInt(field: FieldInfo, value: Int): ObjectWriterContext

    @Throws(IOException::class)
    fun addLong(field: FieldInfo, value: Long): ObjectWriterContext
}

interface ValueWriterContext {
    @Throws(IOException::class)
    fun writeString(value: String?): ValueWriterContext

    @Throws(IOException::class)
    fun writeBoolean(value: Boolean): ValueWriterContext
}

class FieldInfo(@JvmField val name: String)
