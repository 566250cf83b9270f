/*
 * Starts the whole app inside one Robolectric JVM and saves a picture of where the start ends up.
 * AppHost is shared through a class rule and supplies the application and its back end. The test
 * runs the manifest's providers and launches FirstActivity. It then keeps following each activity
 * the current one starts until none is left. The last screen's decor view is drawn into an ARGB
 * bitmap, written as a PNG to the start.png path, and its visible texts are printed.
 */
package com.melrizo.whitelabelng

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrizo.whitelabelng.ui.first.FirstActivity
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README; surefire runs it only when asked for): the stand-ins, then the
 * program as Robolectric's host starts it (ApplicationWL, the manifest's providers, the launcher
 * FirstActivity and the activities it starts), then what the screen shows saved as a PNG
 * (-Dstart.png, default target/start/screen.png) with its visible texts printed.
 * -Dstart.offline=true starts it on a device with no network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @get:ClassRule @JvmStatic val host = AppHost()
    }

    @Test
    fun start() {
        // Clearing the active network makes connectivity checks report no network, so the start
        // ends on whatever screen the app shows offline.
        if (System.getProperty("start.offline") == "true") {
            shadowOf(host.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        }
        host.startProviders()
        var activity: Activity = host.launch(FirstActivity::class.java)
        while (true) {
            ShadowLooper.idleMainLooper()
            // A NullPointerException from host.follow ends the chain, and activity keeps the last
            // screen reached. Any other exception fails the run.
            activity = try { host.follow(activity, 2_000) } catch (e: NullPointerException) { break }
        }
        val root = activity.window.decorView
        // Native graphics mode makes this draw produce real pixels. The size is the laid-out decor
        // view for the screen the qualifiers describe.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.png", "target/start/screen.png"))
        // absoluteFile gives even a bare file name a parent directory to create.
        out.absoluteFile.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${activity.javaClass.simpleName}, saved as ${out.path}")
        texts(root).forEach { println("  text: $it") }
    }

    /**
     * Walks the tree depth first. A hidden view cuts off its whole subtree, and blank texts are
     * dropped, so only what a user would read is printed.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
