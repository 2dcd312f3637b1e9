/*
 * Starts MainActivity and clicks the main button, then reads the navigation controller's
 * destination to confirm the scanning screen is shown.
 */
package com.welsavio.dralelor

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.AndroidHost
import testing.MainLooper.idle

/** The main screen's button opens the scanning screen. */
@RunWith(RobolectricTestRunner::class)
class MainButtonTest {
    @Test
    fun mainButtonOpensTheScanningScreen() {
        AndroidHost.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        activity.findViewById<View>(R.id.mainButton)!!.performClick()
        // idle() runs any work the click queued on the main looper before the destination is
        // checked.
        idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.scanningFragment, navHost.navController.currentDestination?.id)
    }
}
