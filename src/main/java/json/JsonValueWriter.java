/*
 * Writes Java values as JSON through android.util.JsonWriter. writeValue picks a form by type in a
 * fixed order: null, numbers, byte arrays as Base64 strings, other arrays and collections as JSON
 * arrays, and maps as objects with String keys. After those come an object encoder wrapped in
 * braces, a value encoder written bare, an enum's name, and finally the fallback encoder inside
 * braces. Encoders call back into the add* methods for named fields and into writeString or
 * writeBoolean for bare values, so nested values recurse through writeValue. Most writes first
 * pass checkActive.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import encoding.EncodeException;
import encoding.FieldInfo;
import encoding.ObjectTypeEncoder;
import encoding.ObjectWriterContext;
import encoding.TypeEncoder;
import encoding.ValueTypeEncoder;
import encoding.ValueWriterContext;

public final class JsonValueWriter implements ObjectWriterContext, ValueWriterContext {
   /**
    * Starts true; checkActive throws IllegalStateException once it is false.
    */
   public boolean active = true;
   public final JsonWriter writer;
   public final Map objectEncoders;
   public final Map valueEncoders;
   public final ObjectTypeEncoder fallbackEncoder;
   /**
    * When true, a named field whose value is null is left out entirely, name included.
    */
   public final boolean skipNulls;

   @Override
   public final ObjectWriterContext addBoolean(FieldInfo field, boolean value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.checkActive();
      writer.value(value);
      return this;
   }

   @Override
   public final ObjectWriterContext addInt(FieldInfo field, int value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.checkActive();
      writer.value(value);
      return this;
   }

   @Override
   public final ObjectWriterContext addLong(FieldInfo field, long value) throws IOException {
      String name = field.name;
      this.checkActive();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.checkActive();
      writer.value(value);
      return this;
   }

   @Override
   public final ObjectWriterContext addObject(FieldInfo field, Object value) throws IOException {
      return this.writeNamedValue(value, field.name);
   }

   public final JsonValueWriter writeValue(Object value) throws IOException {
      JsonWriter writer = this.writer;
      if (value == null) {
         writer.nullValue();
         return this;
      }
      if (value instanceof Number) {
         // Any Number, boxed integers and doubles alike, is written as a JSON number before any
         // other type check.
         writer.value((Number)value);
         return this;
      }
      boolean isArray = value.getClass().isArray();
      int index = 0;
      if (isArray) {
         if (value instanceof byte[]) {
            byte[] bytes = (byte[])value;
            this.checkActive();
            // NO_WRAP keeps the Base64 text on one line; the bytes {1, 2, 3} become the string
            // "AQID".
            writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
            return this;
         }
         writer.beginArray();
         if (value instanceof int[]) {
            int[] ints = (int[])value;
            int length = ints.length;
            for (; index < length; index++) {
               writer.value(ints[index]);
            }
         } else if (value instanceof long[]) {
            long[] longs = (long[])value;
            int length = longs.length;
            for (; index < length; index++) {
               long item = longs[index];
               this.checkActive();
               writer.value(item);
            }
         } else if (value instanceof double[]) {
            double[] doubles = (double[])value;
            int length = doubles.length;
            for (; index < length; index++) {
               writer.value(doubles[index]);
            }
         } else if (value instanceof boolean[]) {
            boolean[] booleans = (boolean[])value;
            int length = booleans.length;
            for (; index < length; index++) {
               writer.value(booleans[index]);
            }
         } else if (value instanceof Number[]) {
            // Number[] and Object[] elements go back through writeValue, so nested arrays, maps
            // and encoded objects follow the same rules.
            Number[] numbers = (Number[])value;
            int length = numbers.length;
            for (; index < length; index++) {
               this.writeValue(numbers[index]);
            }
         } else {
            Object[] objects = (Object[])value;
            int length = objects.length;
            for (; index < length; index++) {
               this.writeValue(objects[index]);
            }
         }
         writer.endArray();
         return this;
      }
      // Collections become JSON arrays in iteration order, each element encoded by writeValue.
      if (value instanceof Collection) {
         Collection collection = (Collection)value;
         writer.beginArray();
         for (Object item : collection) {
            this.writeValue(item);
         }
         writer.endArray();
         return this;
      }
      if (value instanceof Map) {
         Map map = (Map)value;
         writer.beginObject();
         // Entries are written in the map's iteration order, with null values handled by
         // writeNamedValue under skipNulls.
         for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            try {
               // A non-String key fails this cast and is reported as an EncodeException naming the
               // key and its class.
               String name = (String)key;
               this.writeNamedValue(entry.getValue(), name);
            } catch (ClassCastException e) {
               throw new EncodeException(
                  String.format(
                     "Only String keys are currently supported in maps, got %s of type %s instead.",
                     key,
                     key.getClass()
                  ),
                  e
               );
            }
         }
         writer.endObject();
         return this;
      }
      Class objectType = value.getClass();
      // Lookups use the exact runtime class, so an encoder registered for a supertype or interface
      // does not match a subclass instance.
      TypeEncoder objectEncoder = (ObjectTypeEncoder)this.objectEncoders.get(objectType);
      if (objectEncoder != null) {
         // The braces are written here, so an object encoder only adds fields through the add*
         // methods.
         writer.beginObject();
         objectEncoder.encode(value, this);
         writer.endObject();
         return this;
      }

      Class valueType = value.getClass();
      TypeEncoder valueEncoder = (ValueTypeEncoder)this.valueEncoders.get(valueType);
      if (valueEncoder != null) {
         // A value encoder writes a bare value, such as a string or boolean, with no enclosing
         // braces.
         valueEncoder.encode(value, this);
         return this;
      }

      // Enums without a registered encoder are written by constant name, so a constant RED becomes
      // "RED".
      if (value instanceof Enum) {
         String name = ((Enum)value).name();
         this.checkActive();
         writer.value(name);
         return this;
      }

      // With a kind-0 EncoderAdapter as fallback, encode throws after beginObject has already been
      // written.
      writer.beginObject();
      this.fallbackEncoder.encode(value, this);
      writer.endObject();
      return this;
   }

   public final JsonValueWriter writeNamedValue(Object value, String name) throws IOException {
      boolean skipNulls = this.skipNulls;
      JsonWriter writer = this.writer;
      // With skipNulls, a null value for field a writes nothing at all; without it, "a":null is
      // written.
      if (skipNulls) {
         JsonValueWriter result;
         if (value == null) {
            result = this;
         } else {
            this.checkActive();
            writer.name(name);
            result = this.writeValue(value);
         }

         return result;
      } else {
         this.checkActive();
         writer.name(name);
         JsonValueWriter result;
         if (value == null) {
            writer.nullValue();
            result = this;
         } else {
            result = this.writeValue(value);
         }

         return result;
      }
   }

   /**
    * The encoder maps are kept by reference, not copied, so later changes to them affect this
    * writer.
    */
   public JsonValueWriter(Writer out, HashMap objectEncoders, HashMap valueEncoders, EncoderAdapter fallbackEncoder, boolean skipNulls) {
      this.writer = new JsonWriter(out);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.skipNulls = skipNulls;
   }

   @Override
   public final ValueWriterContext writeString(String value) throws IOException {
      this.checkActive();
      JsonWriter writer = this.writer;
      writer.value(value);
      return this;
   }

   @Override
   public final ValueWriterContext writeBoolean(boolean value) throws IOException {
      this.checkActive();
      JsonWriter writer = this.writer;
      writer.value(value);
      return this;
   }

   public final void checkActive() {
      if (!this.active) {
         throw new IllegalStateException(
            "Parent context used since this context was created. Cannot use this context anymore."
         );
      }
   }
}
