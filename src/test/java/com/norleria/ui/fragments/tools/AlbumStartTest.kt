package com.norleria.ui.fragments.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.norleria.AppHostRunner
import com.norleria.ui.R
import com.norleria.ui.activities.main.AppStart
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.touch
import com.norleria.ui.fragments.pregnancy.tools.openTool
import com.norleria.ui.fragments.pregnancy.tools.touch
import com.norleria.ui.picture
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A pregnant user adds an upright 4:3 photo from the gallery to the album by touches, picks on the add screen's date
 * sheet the same day a year back, saves, and the album lists the photo with that day. She adds a second photo of today,
 * and a finger's upward drag on the list brings the second row's date whole onto the screen.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlbumStartTest : AppStart() {
    @Test
    fun aPhotoSavedWithAnotherDayIsListedWithThatDay() {
        val main = openTool(R.string.im_albums)
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun albums() = main.findViewById<RecyclerView>(R.id.rv_albums)
        idleUntil("the albums") { albums()?.let { it.isShown && it.childCount > 0 } == true }
        fun addPhoto(add: View, colour: Int) {
            main.touch(add)
            touch(ShadowDialog.getLatestDialog().findViewById(R.id.bt_pick_photo_gallery))
            val photo = Uri.fromFile(File(main.cacheDir, "photo$colour.jpg").also { file ->
                file.outputStream().use { Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            })
            // The gallery hands the photo back, and the cropper the whole of it.
            answer(main, Intent().setData(photo))
            answer(main, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Rect(0, 0, 1200, 1600).let { CropImage.ActivityResult(photo, photo, null, floatArrayOf(0f, 0f, 1200f, 0f, 1200f, 1600f, 0f, 1600f), it, 0, it, 1) }))
            idleUntil("the preview") { main.findViewById<ImageView>(R.id.iv_add_album_photo_preview)?.let { it.drawable != null && !it.isLayoutRequested } == true }
        }
        addPhoto(albums().getChildAt(0).findViewById(R.id.bt_album_add_photo), Color.rgb(0x40, 0x90, 0xC0))
        main.window.decorView.picture("album-add-photo.png")
        main.touch(main.findViewById(R.id.tv_add_album_photo_date_value))
        val sheet = ShadowDialog.getLatestDialog()
        // Above the middle of the years' wheel: a year back.
        touch(sheet.findViewById(R.id.np_years), at = 0.2f)
        sheet.window!!.decorView.picture("album-date-sheet.png")
        touch(sheet.findViewById(R.id.bt_done))
        main.window.decorView.picture("album-add-photo-dated.png")
        main.touch(main.findViewById(R.id.bt_add_album_photo))
        fun date() = main.findViewById<TextView>(R.id.tv_album_photo_date)?.takeIf { it.isShown }
        idleUntil("the photo listed") { date() != null }
        main.window.decorView.picture("album-photo-listed.png")
        assertEquals(LocalDate.now().minusYears(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), date()!!.text.toString())
        // A second photo, of today; a finger's upward drag on the list brings the second row's date whole into it.
        addPhoto(main.findViewById(R.id.bt_album_add_photo), Color.rgb(0xC0, 0x60, 0x40))
        main.touch(main.findViewById(R.id.bt_add_album_photo))
        idleUntil("two photos listed") { main.findViewById<RecyclerView>(R.id.rv_album_photos)?.let { it.isShown && it.adapter?.itemCount == 2 && !it.isLayoutRequested } == true }
        val list = main.findViewById<RecyclerView>(R.id.rv_album_photos)
        val place = IntArray(2).also { list.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        listOf(0.9f, 0.7f, 0.5f, 0.3f, 0.1f).mapIndexed { i, at -> MotionEvent.obtain(t, t + 16L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, place[0] + list.width / 2f, place[1] + list.height * at, 0) }
            .plus(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, place[0] + list.width / 2f, place[1] + list.height * 0.1f, 0))
            .forEach { main.dispatchTouchEvent(it); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.window.decorView.picture("album-photos-dragged.png")
        val second = list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.tv_album_photo_date)
        val top = IntArray(2).also { second?.getLocationInWindow(it) }[1]
        assertTrue("the second row's date ${second?.let { "at $top..${top + it.height}" } ?: "not laid out"}, the list at ${place[1]}..${place[1] + list.height}", second != null && second.isShown && top >= place[1] && top + second.height <= place[1] + list.height)
    }
}

/** Answers the activity [main] started for a result, once it has started one, with [data]. */
private fun answer(main: Activity, data: Intent) {
    idleUntil("a screen started for a result") { shadowOf(main).peekNextStartedActivityForResult() != null }
    shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
}
