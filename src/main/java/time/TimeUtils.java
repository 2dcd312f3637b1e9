/*
 * Supplies the current time as boxed Longs, both in UTC and shifted into the default time zone.
 */
package time;

import java.util.TimeZone;

/**
 * "Now" for the entities' timestamps: the UTC value is epoch milliseconds; the local value is
 * the same instant as wall-clock milliseconds in the device's time zone (epoch ms plus the zone
 * offset).
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static Long currentUtcTimestamp() {
        return System.currentTimeMillis();
    }

    public static Long currentTimestamp() {
        long now = System.currentTimeMillis();
        // getOffset(now) includes daylight saving at that instant: in a zone two hours ahead, a
        // now of 0 becomes 7,200,000.
        return now + TimeZone.getDefault().getOffset(now);
    }
}
