package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test (surefire runs it only when named: -Dtest=StartApp): the host's part of
 * starting the app. Starts the cloud stand-in on a free port, points the app's settings at it, launches MainActivity
 * as Android would and saves what the screen shows to the PNG that -Dpng names (default target/screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        // The server starts before the launch so the app's first requests already go to it.
        val cloud = startCloud()
        // This is the intent a launcher tap sends.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() takes the activity through create, start, resume and visible, as a real launch
        // does.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Running the main thread's pending work lets the screen settle before it is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // -Dpng replaces the default path.
        val png = File(System.getProperty("png", "target/screen.png"))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The app's screen: ${png.absolutePath}")
        cloud.stop()
    }
}
