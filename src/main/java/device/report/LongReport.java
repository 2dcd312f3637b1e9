/*
 * Holds a 22-byte device frame and decodes readings from it on demand, each accessor slicing its
 * own byte range and returning the value as a decimal string. The constructor stores the array
 * only when it passes the validity check and has exactly 22 bytes, otherwise every accessor
 * returns null. A decoding failure is logged under the logger's tag and also yields null.
 */
package device.report;

import app.log.AppLog;

import app.support.Conversions;
import kotlin.ranges.RangesKt;
import app.support.UByteArrays;

import java.util.Arrays;

import app.reflect.Logger;

import app.reflect.LoggerFactory;

import app.support.ByteArraysKt;

import app.text.TextHelpers;

import kotlin.collections.ArraysKt;

/**
 * Values are decoded from fixed byte ranges of the 22-byte raw frame.
 */
public final class LongReport {
   public final Logger log;
   public final byte[] data;

   public LongReport(byte[] rawData) {
      Logger logger = LoggerFactory.forClass(LongReport.class);
      this.log = logger;
      byte[] value = null;
      if (ByteArraysKt.isValid(rawData) && rawData.length == 22) {
         value = rawData;
      }

      this.data = value;
   }

   public final String accuUsageTime() {
      String result = null;
      byte[] raw = this.data;
      if (raw != null) {
         try {
            // Bytes 7 to 10 are reversed before hex conversion, so they are read little-endian,
            // and the mask keeps the low 32 bits as an unsigned value; e.g. bytes 10 00 00 00
            // become hex 00000010, giving 16.
            result = Long.toString(Conversions.parseHex(ByteArraysKt.toHex(ArraysKt.reversedArray(ArraysKt.sliceArray(raw, RangesKt.until(7, 11))))) & 4294967295L, 10);
         } catch (Exception e) {
            String tag = this.log.getTag();
            AppLog.log("accuUsageTime: ", e.getMessage(), tag);
         }
      }

      return result;
   }

   public final String estimateVolume() {
      String result = null;
      byte[] raw = this.data;
      if (raw != null) {
         try {
            // Uses the same little-endian 32-bit decoding as accuUsageTime, applied to bytes 15 to
            // 18.
            result = Long.toString(Conversions.parseHex(ByteArraysKt.toHex(ArraysKt.reversedArray(ArraysKt.sliceArray(raw, RangesKt.until(15, 19))))) & 4294967295L, 10);
         } catch (Exception e) {
            String tag = this.log.getTag();
            AppLog.log("estimateVolume: ", e.getMessage(), tag);
         }
      }

      return result;
   }

   public final String power() {
      String result = null;
      byte[] raw = this.data;
      if (raw != null) {
         try {
            // Uses the single byte 19, which needs no reversal, so its hex text is parsed
            // directly.
            result = Long.toString(Conversions.parseHex(ByteArraysKt.toHex(ArraysKt.sliceArray(raw, RangesKt.until(19, 20)))) & 4294967295L, 10);
         } catch (Exception e) {
            String tag = this.log.getTag();
            AppLog.log("power: ", e.getMessage(), tag);
         }
      }

      return result;
   }

   public final String pressureLevel() {
      String result = null;

      byte[] raw;
      try {
         raw = this.data;
         if (raw != null) {
            // Byte 3 is encoded and normalized as text rather than parsed as hex, and the whole
            // body, including the read of data, sits inside the try.
            byte[] slice = ArraysKt.sliceArray(raw, RangesKt.until(3, 4));
            byte[] copy = Arrays.copyOf(slice, slice.length);
            String level = String.valueOf(TextHelpers.normalize(UByteArrays.encode(copy)));
            result = level;
         }
      } catch (Exception e) {
         String tag = this.log.getTag();
         AppLog.log("pressureLevel: ", e.getMessage(), tag);
      }

      return result;
   }

   public final String usageTime() {
      String result = null;
      byte[] raw = this.data;
      if (raw != null) {
         try {
            // Bytes 11 to 14, decoded little-endian like the other 32-bit readings.
            result = Long.toString(Conversions.parseHex(ByteArraysKt.toHex(ArraysKt.reversedArray(ArraysKt.sliceArray(raw, RangesKt.until(11, 15))))) & 4294967295L, 10);
         } catch (Exception e) {
            String tag = this.log.getTag();
            AppLog.log("usageTime: ", e.getMessage(), tag);
         }
      }

      return result;
   }
}
