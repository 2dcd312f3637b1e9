// Stand-in for what a device does for the app before MainActivity runs, which Robolectric leaves to
// the test: Firebase's start-up from the google-services config (FirebaseInitProvider; this build
// has no config, so the default FirebaseApp gets placeholder options) and the androidx-startup
// provider from the merged library manifests. The bound Ref22r001GattClientService itself is
// created by Robolectric (robolectric.bindRealServices, set in pom.xml).
package standin

import android.app.Application
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Robolectric

object AndroidHost {
    fun start(application: Application) {
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(
                application,
                FirebaseOptions.Builder()
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setProjectId("dralelor-host")
                    .setApiKey("host")
                    .build()
            )
        }
        // Runs only when the test calls start, whereas Android creates manifest providers before
        // Application.onCreate.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welsavio.dralelor.androidx-startup")
    }
}
