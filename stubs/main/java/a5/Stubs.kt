// Stand-in for a5.a_2, the obfuscated Firebase EncoderConfig that app.startup.StartupRegistry.registerEncoders
// fills; it exists nowhere. Only the member StartupRegistry calls.
package a5

interface a_2 {
    fun a(type: Class<*>, encoder: Any): Any?
}
