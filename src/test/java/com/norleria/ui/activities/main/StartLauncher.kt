package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.norleria.AppHostRunner
import com.norleria.stubs.servers.StubServers
import java.io.File
import java.time.Duration
import java.nio.file.Path
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program outside the tests (app/pom.xml, profile start): the stand-in servers, then the app
 * under Robolectric up to the screen after the splash, whose picture goes to the file named by
 * -Dstart.screenshot; -Dstart.appStatus=2 starts as a user who finished onboarding.
 */
object StartLauncher {
    @JvmStatic
    fun main(args: Array<String>) {
        StubServers.start(Path.of(System.getProperty("stub.servers.dir")))
        val result = JUnitCore.runClasses(StartScreenshot::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreenshot {
    @Test
    fun firstScreen() {
        val (activity, screen) = startToFirstScreen(System.getProperty("start.appStatus")?.toInt())
        // The screen settles in steps while the background work goes on: the dashboard's cards arrive from the
        // stand-in and are inflated one by one off the main thread, the popup ad loads, the bubble comes 30 s in.
        repeat(330) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "start-screen.png")).absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("On screen after the splash: ${screen.javaClass.simpleName}; screenshot: $file")
        stopKoin()
    }
}
