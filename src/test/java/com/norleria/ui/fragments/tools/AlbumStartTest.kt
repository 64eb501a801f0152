package com.norleria.ui.fragments.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A pregnant user adds an upright 4:3 photo from the gallery to the album by touches, picks on the add screen's date
 * sheet the same day a year back, saves, and the album lists the photo with that day.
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
        main.touch(albums().getChildAt(0).findViewById(R.id.bt_album_add_photo))
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.bt_pick_photo_gallery))
        val photo = Uri.fromFile(File(main.cacheDir, "photo.jpg").also { file ->
            file.outputStream().use { Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x40, 0x90, 0xC0)) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        })
        // The gallery hands the photo back, and the cropper the whole of it.
        answer(main, Intent().setData(photo))
        answer(main, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Rect(0, 0, 1200, 1600).let { CropImage.ActivityResult(photo, photo, null, floatArrayOf(0f, 0f, 1200f, 0f, 1200f, 1600f, 0f, 1600f), it, 0, it, 1) }))
        idleUntil("the preview") { main.findViewById<ImageView>(R.id.iv_add_album_photo_preview)?.let { it.drawable != null && !it.isLayoutRequested } == true }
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
    }
}

/** Answers the activity [main] started for a result, once it has started one, with [data]. */
private fun answer(main: Activity, data: Intent) {
    idleUntil("a screen started for a result") { shadowOf(main).peekNextStartedActivityForResult() != null }
    shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
}
