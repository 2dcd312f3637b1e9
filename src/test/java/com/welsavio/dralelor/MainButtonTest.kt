package com.welsavio.dralelor

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidHost

/** The main screen's button opens the scanning screen (job 2); needs ScanningFragment built. */
@RunWith(RobolectricTestRunner::class)
class MainButtonTest {
    @Test
    fun mainButtonOpensTheScanningScreen() {
        AndroidHost.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.mainButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.scanningFragment, navHost.navController.currentDestination?.id)
    }
}
