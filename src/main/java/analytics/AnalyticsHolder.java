/*
 * Static holder for one process-wide FirebaseAnalytics instance and the lock object that guards
 * creating it.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The shared FirebaseAnalytics instance behind firebase-analytics-ktx's Firebase.analytics, and the
 * lock MainActivity creates it under.
 */
public final class AnalyticsHolder {
    /**
     * Null until first set; volatile, so readers outside the lock see the instance once it is
     * written.
     */
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();

    private AnalyticsHolder() {
    }
}
