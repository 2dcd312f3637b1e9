/*
 * Keeps the encoder tables a JSON writer draws on: object encoders, value encoders for String,
 * Boolean and Date preset in the constructor, and a shared kind-0 fallback that rejects
 * unregistered types.
 */
package json;

import java.util.Date;
import java.util.HashMap;

import config.EncoderRegistrar;

import encoding.ObjectTypeEncoder;

public final class EncoderRegistry implements EncoderRegistrar {
   public static final EncoderAdapter defaultEncoder = new EncoderAdapter(0);
   public static final PrimitiveValueEncoder stringEncoder = new PrimitiveValueEncoder(0);
   public static final PrimitiveValueEncoder booleanEncoder = new PrimitiveValueEncoder(1);
   public static final DateValueEncoder dateEncoder = new DateValueEncoder();
   public final HashMap encoders = new HashMap<>();
   public final HashMap valueEncoders = new HashMap<>();
   public final EncoderAdapter fallbackEncoder = EncoderRegistry.defaultEncoder;
   public boolean enabled = false;

   public EncoderRegistry() {
      this.valueEncoders.put(String.class, stringEncoder);
      this.encoders.remove(String.class);
      this.valueEncoders.put(Boolean.class, booleanEncoder);
      this.encoders.remove(Boolean.class);
      this.valueEncoders.put(Date.class, dateEncoder);
      this.encoders.remove(Date.class);
   }

   @Override
   public final EncoderRegistrar register(Class type, ObjectTypeEncoder encoder) {
      // Removing the type from valueEncoders means a registered object encoder replaces any value
      // encoder for that class; returning this lets calls be chained.
      this.encoders.put(type, encoder);
      this.valueEncoders.remove(type);
      return this;
   }
}
