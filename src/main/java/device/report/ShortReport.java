/*
 * Keeps a raw frame only if it passes the validity check and is exactly 17 bytes long, otherwise
 * data stays null; the class offers no decoding of its own.
 */
package device.report;

import app.reflect.Logger;

import app.reflect.LoggerFactory;

import app.support.ByteArraysKt;

public final class ShortReport {
   public final Logger log = LoggerFactory.forClass(ShortReport.class);
   public final byte[] data;

   public ShortReport(byte[] raw) {
      boolean valid;
      if (ByteArraysKt.isValid(raw) && raw.length == 17) {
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
}
