/*
 * Object encoder whose behaviour is picked by kind. Kind 1 writes a Map.Entry as two fields, key
 * and value, through the writer context. Every other kind rejects the value with an
 * EncodeException naming its class.
 */
package json;

import java.io.IOException;
import java.util.Map;

import encoding.EncodeException;
import encoding.ObjectTypeEncoder;
import encoding.ObjectWriterContext;

import mapentry.MapEntryFields;

public final class EncoderAdapter implements ObjectTypeEncoder {
   public final int kind;

   @Override
   public final void encode(Object value, Object encoder) throws IOException {
      switch (this.kind) {
         case 0: {
            ObjectWriterContext context = (ObjectWriterContext)encoder;
            throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         }
         case 1: {
            // writes a map entry as a key field and a value field
            Map.Entry entry = (Map.Entry)value;
            ObjectWriterContext context = (ObjectWriterContext)encoder;
            Object key = entry.getKey();
            // When the context is a JsonValueWriter, addObject routes each part through
            // writeNamedValue, so keys and values are encoded recursively.
            context.addObject(MapEntryFields.keyField, key);
            context.addObject(MapEntryFields.valueField, entry.getValue());
            return;
         }
         default: {
            ObjectWriterContext context = (ObjectWriterContext)encoder;
            throw new EncodeException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
         }
      }
   }

   public EncoderAdapter(int kind) {
      this.kind = kind;
   }
}
