package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.data.PregnancyRepository
import com.norleria.ui.R
import com.norleria.ui.fragments.pregnancy.tools.touch
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A pregnant user opens the pregnancy screen's settings and touches the ultrasound redating's plus: the value
 * shown goes from +0 to +1, and Back saves it to the pregnancy. The theme swatch named blue is blue; touched, it is
 * the chosen one and a ring marks it, as one marks the ticked pregnancy type and sex (a finger on the sex f moves
 * it there). The due date, not yet set, reads words and is a finger's height; set, Back saves it at the stand-in.
 * Reopened, a finger on the cross beside it clears it, and after Back and the stand-in's answer the pregnancy has
 * none and the settings read 'Date pick' again, with the stored type and sex ringed.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PregnancyRedatingStartTest : AppStart() {
    @Test
    fun aFingerOnPlusRedatesThePregnancyByADay() {
        val activity = pregnantStart(weeks = 20)
        fun openSettings() {
            // Settings left with Back close a second after the save: the pregnancy screen shows again then.
            idleUntil("the pregnancy screen") { activity.findViewById<View>(R.id.snp_pregnancy_settings_ecography_redating)?.isShown != true && activity.findViewById<View>(R.id.tv_edit)?.isShown == true }
            activity.touch(activity.findViewById(R.id.tv_edit))
            idleUntil("the pregnancy settings laid out") { activity.findViewById<View>(R.id.snp_pregnancy_settings_ecography_redating)?.let { it.isShown && it.width > 0 && !it.rootView.isLayoutRequested } == true }
        }
        // The dashboard may set its cards anew as the account's data comes in: the card is touched again then.
        idleUntil("the pregnancy card touched") { activity.findViewById<View>(R.id.cv_pregnancy_summary)?.takeIf { it.isShown }?.let { activity.touch(it) } == true }
        openSettings()
        fun value() = activity.findViewById<TextView>(R.id.tv_value).text.toString()
        idleUntil("the redating shown") { value() == "+0" }
        activity.touch(activity.findViewById(R.id.iv_plus))
        val blue = activity.findViewById<View>(R.id.rb_pregnancy_settings_theme_2)
        activity.touch(blue)
        val settings = BitmapFactory.decodeFile(activity.window.decorView.picture("pregnancy-redating.png").path)
        fun ringOf(id: Int, child: Int = R.id.iv_background, picture: Bitmap = settings) = activity.findViewById<View>(id).findViewById<View>(child)
            .let { v -> IntArray(2).also { v.getLocationInWindow(it) }.let { picture.getPixel(it[0] + v.width / 2, it[1] + 2) } }
        fun ringed(picture: Bitmap, vararg ids: Int) = ids.map { ringOf(it, R.id.lav_child, picture).let { c -> maxOf(Color.red(c), Color.green(c), Color.blue(c)) < 0x60 } }
        val (chosen, other) = ringOf(R.id.rb_pregnancy_settings_theme_2) to ringOf(R.id.rb_pregnancy_settings_theme_3)
        assertTrue("a dark ring on the chosen swatch only: #${Integer.toHexString(chosen)}, #${Integer.toHexString(other)}", maxOf(Color.red(chosen), Color.green(chosen), Color.blue(chosen)) < 0x60 && Color.green(other) > 0xC0)
        val swatch = IntArray(2).also { blue.getLocationInWindow(it) }.let { settings.getPixel(it[0] + blue.width / 2, it[1] + blue.height / 2) }
        assertTrue("the swatch named blue is blue: #${Integer.toHexString(swatch)}", Color.blue(swatch) > Color.red(swatch) + 40 && Color.blue(swatch) > Color.green(swatch))
        assertEquals("+1", value())
        // The ticked pregnancy type (Single) and sex (unknown) are ringed, unticked ones not; a finger on the
        // sex f moves the ring there (its name field shows).
        assertEquals(listOf(true, false, true, false), ringed(settings, R.id.rb_single, R.id.rb_homozygote, R.id.rb_unknown, R.id.rb_two))
        activity.touch(activity.findViewById(R.id.rb_two))
        idleUntil("the name field shown") { activity.findViewById<View>(R.id.et_pregnancy_settings_name_one).isShown && !activity.window.decorView.isLayoutRequested }
        val sexF = BitmapFactory.decodeFile(activity.window.decorView.picture("pregnancy-sex-f.png").path)
        assertEquals("unknown, m, f ringed", listOf(false, false, true), ringed(sexF, R.id.rb_unknown, R.id.rb_one, R.id.rb_two))
        val due = activity.findViewById<TextView>(R.id.tv_pregnancy_settings_force_assumed_delivery_date_value)
        assertTrue("the due date reads '${due.text}' or '${due.hint}', ${due.height} px tall", "${due.text}${due.hint ?: ""}".isNotBlank() && due.height >= 48 * due.resources.displayMetrics.density)
        // A date picked on the sheet (today) goes to the stand-in with the redating on Back.
        activity.touch(due)
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.bt_done))
        idleUntil("the due date set and laid out") { due.text.isNotEmpty() && !due.rootView.isLayoutRequested }
        activity.window.decorView.picture("pregnancy-due-date.png")
        activity.onBackPressed()
        val pregnancies = GlobalContext.get().get<PregnancyRepository>()
        idleUntil("the redating and due date saved at the stand-in") { pregnancies.currentPregnancy?.let { it.ecographyRedatingDays == 1 && it.fixedDeliveryDate != null && it.synced } == true }
        // Reopened, a finger on the cross beside the date clears it; Back saves none, and the stand-in's answer too.
        openSettings()
        activity.touch(activity.findViewById(R.id.iv_pregnancy_settings_remove_delivery_date))
        assertEquals("", activity.findViewById<TextView>(R.id.tv_pregnancy_settings_force_assumed_delivery_date_value).text.toString())
        val sent = pregnancies.currentPregnancy
        activity.onBackPressed()
        idleUntil("the stand-in's answer taken") { pregnancies.currentPregnancy.let { it !== sent && it?.synced == true } }
        assertEquals(1, pregnancies.currentPregnancy?.ecographyRedatingDays)
        assertEquals("the due date after the stand-in's answer", null, pregnancies.currentPregnancy?.fixedDeliveryDate)
        openSettings()
        idleUntil("the reopened settings bound") { value() == "+1" }
        val cleared = activity.findViewById<TextView>(R.id.tv_pregnancy_settings_force_assumed_delivery_date_value)
        fun reopened() = BitmapFactory.decodeFile(activity.window.decorView.picture("pregnancy-due-date-cleared.png").path)
        assertEquals("" to "Date pick", cleared.text.toString() to cleared.hint.toString())
        // The rings follow the bound type and sex as the reopened settings settle.
        idleUntil("the stored Single and f ringed, unknown not", Duration.ofSeconds(10)) { ringed(reopened(), R.id.rb_single, R.id.rb_two, R.id.rb_unknown) == listOf(true, true, false) }
    }
}
