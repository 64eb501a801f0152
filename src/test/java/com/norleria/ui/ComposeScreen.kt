package com.norleria.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The Compose screens of an activity read and tapped through their semantics, as accessibility services do
 * (no compose ui-test library is served here): nodes of the merged trees of every Compose root on screen.
 */
class ComposeScreen(private val activity: Activity) {

    fun nodes(): List<SemanticsNode> = rootedNodes().map { it.second }

    private fun rootedNodes(): List<Pair<RootForTest, SemanticsNode>> {
        val roots = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest && view.isShown) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().forEach { walk(it) }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots.flatMap { root -> all(root.semanticsOwner.rootSemanticsNode).map { root to it } }
    }

    /** The app's windows, bottom first: the activity's, then dialogs and pop-ups over it. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** The texts and content descriptions on screen, one line a node. */
    fun texts(): List<String> = nodes().map { label(it) }.filter { it.isNotBlank() }

    fun shows(text: String) = nodes().any { label(it).contains(text) }

    /** Runs the main looper until [text] shows, and fails when it does not within [timeout]. */
    fun waitFor(text: String, timeout: Duration = Duration.ofSeconds(30)) {
        val end = System.nanoTime() + timeout.toNanos()
        while (!shows(text)) {
            if (System.nanoTime() > end) throw AssertionError("\"$text\" did not show; on screen: ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Taps the enabled node that shows [text] and has a click action (the innermost one). */
    fun click(text: String) {
        waitFor(text)
        val node = nodes().lastOrNull {
            label(it).contains(text) && it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.Disabled) == null
        } ?: throw AssertionError("no enabled \"$text\" to tap; on screen: ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags [node] vertically by [dy] pixels with one finger, as a touch screen reports it. */
    fun drag(node: SemanticsNode, dy: Float) {
        val view = rootedNodes().first { it.second.id == node.id && it.second.boundsInRoot == node.boundsInRoot }.first as View
        val center = node.boundsInRoot.center
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, center.x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, center.y)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, center.y + dy * step / 10)
        send(MotionEvent.ACTION_UP, center.y + dy)
    }

    /** Taps the shown (classic) view whose text or content description has [text], or its clickable parent. */
    fun tapView(text: String) {
        fun find(view: View): View? {
            val label = "${(view as? android.widget.TextView)?.text ?: ""} ${view.contentDescription ?: ""}"
            if (view.isShown && label.contains(text)) return view
            return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        }
        var view = windows().firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no view shows \"$text\"")
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types [value] into the n-th editable field on screen. */
    fun type(index: Int, value: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Draws the window into a PNG under target/screens (the activity's test needs @GraphicsMode(NATIVE)). */
    fun picture(name: String): File {
        // Lets an enter animation end first (its frames come as the main looper's clock moves on).
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        // A dialog's window is drawn centred over the activity's, behind a dim.
        windows().filter { it !== view }.forEach {
            canvas.drawARGB(0x80, 0, 0, 0)
            canvas.save()
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    ).joinToString(" ")
}
