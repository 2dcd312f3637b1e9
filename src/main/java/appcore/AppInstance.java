/*
 * Wraps the default FirebaseApp together with its application context, which is read once when the
 * wrapper is built.
 */
package appcore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The default FirebaseApp as MainActivity calls it: getInstance(), ensureAvailable() (FirebaseApp's
 * check that the app was not deleted) and the applicationContext field.
 */
public final class AppInstance {
    public final FirebaseApp app;
    public final Context applicationContext;

    private AppInstance(FirebaseApp app) {
        this.app = app;
        this.applicationContext = app.getApplicationContext();
    }

    /** Throws IllegalStateException when the default FirebaseApp is not initialized. */
    public static AppInstance getInstance() {
        // Each call builds a new wrapper around the same default app.
        return new AppInstance(FirebaseApp.getInstance());
    }

    /** FirebaseApp.getName() throws IllegalStateException once the app is deleted. */
    public void ensureAvailable() {
        // The returned name is discarded; the call is made only for the exception it may throw.
        app.getName();
    }
}
