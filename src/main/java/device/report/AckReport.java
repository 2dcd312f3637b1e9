/*
 * Wraps a raw 16-byte frame and extracts an acknowledgement code from its second byte. Input that
 * fails the validity check or has any other length leaves data null, and ackCode then returns
 * null.
 */
package device.report;

import app.log.AppLog;

import kotlin.ranges.RangesKt;

import app.reflect.LoggerFactory;

import java.util.Arrays;

import app.reflect.Logger;

import app.support.ByteArraysKt;
import app.support.UByteArrays;

import app.text.TextHelpers;

import kotlin.collections.ArraysKt;

public final class AckReport {
   public final Logger log = LoggerFactory.forClass(AckReport.class);
   public final byte[] data;

   public AckReport(byte[] raw) {
      boolean valid;
      if (ByteArraysKt.isValid(raw) && raw.length == 16) {
         valid = true;
      } else {
         valid = false;
      }

      Object value = null;
      if (valid) {
         value = raw;
      }

      this.data = (byte[])value;
   }

   public final String ackCode() {
      String result = null;

      byte[] raw;
      try {
         raw = this.data;
         if (raw != null) {
            // The range until(1, 2) selects only index 1, giving a one-byte slice that is encoded
            // and normalized to text; any exception is logged and the method returns null.
            byte[] slice = ArraysKt.sliceArray(raw, RangesKt.until(1, 2));
            byte[] copy = Arrays.copyOf(slice, slice.length);
            String code = String.valueOf(TextHelpers.normalize(UByteArrays.encode(copy)));
            result = code;
         }
      } catch (Exception e) {
         String tag = this.log.getTag();
         AppLog.log("ackCode: ", e.getMessage(), tag);
      }

      return result;
   }
}
