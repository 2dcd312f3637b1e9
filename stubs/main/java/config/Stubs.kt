// Stand-in for config.EncoderRegistrar, firebase-encoders' EncoderConfig that json/EncoderRegistry.java implements;
// the library is not served here. Only the member it overrides.
package config

import encoding.ObjectTypeEncoder

interface EncoderRegistrar {
    fun register(type: Class<*>, encoder: ObjectTypeEncoder): EncoderRegistrar
}
