/*
 * Renders the started app's screen into a PNG for inspection: it grants permissions, advertises a
 * device, starts MainActivity, lets the main looper run for a second, then draws the window's
 * decor view into a bitmap and writes it under target/screens.
 */
package com.welsavio.dralelor

import android.Manifest
import android.bluetooth.BluetoothManager
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.AndroidHost
import standin.Ref22r001StandInDevice
import testing.MainLooper.runFor
import java.io.File

/**
 * Starts the app as the launcher does, in Robolectric (the Android host), with the stand-in
 * Ref22r001 device in range, and saves what the screen shows to target/screens/main.png.
 * Not part of the test suite; run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = application.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        Ref22r001StandInDevice(
            address = "C4:7F:51:22:A0:01", rssi = -58, power = 1, pressureLevel = 4,
            usageTime = 120, accuUsageTime = 3000, estimateVolume = 960,
        ).advertise(adapter)
        AndroidHost.start(application)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Let the start-up work (database, app info, service binding) run for a second.
        runFor(1_000)

        val root = activity.window.decorView
        // The bitmap matches the decor view's laid-out size in pixels; at xhdpi each dp is two
        // pixels, so the 360 dp width becomes 720.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Drawing yields real pixels only because the class runs in native graphics mode.
        root.draw(Canvas(bitmap))
        val file = File("target/screens/main.png")
        // mkdirs creates target/screens when it is missing, so the write does not fail on a clean
        // build tree.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}")
    }
}
