package com.norleria.ui.fragments.tools.baby

import com.norleria.ui.activities.main.AppStart
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.ibibutton.IBIButton
import com.norleria.ui.R
import com.norleria.ui.picture
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A baby tool's validation alert (BaseToolActivity.showGeneralAlert) has one button, OK: saving a weight with
 * no value in the started app shows it, the missing value told, the second button hidden.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolValidationAlertTest : AppStart() {
    @Test
    fun savingAWeightWithNoValueShowsTheAlertWithItsOkButton() {
        val activity = Robolectric.buildActivity(GrowthActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.add_weight_layout).performClick()
        // The IBIButton's tap lands on its inner card.
        activity.findViewById<View>(R.id.weight_inc_bottomsheet).findViewById<View>(R.id.bottomsheet_save_button)
            .findViewById<View>(R.id.main_cardview).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val alert = dialog.window!!.decorView
        println("Alert picture: ${alert.picture("tool-validation-alert.png")}")
        assertTrue(alert.findViewById<TextView>(R.id.message_textview).text.contains(activity.getString(R.string.InstrumentValidation_Weight)))
        assertEquals(activity.getString(R.string.General_Ok), alert.findViewById<IBIButton>(R.id.button_positive).text)
        assertEquals(View.GONE, alert.findViewById<View>(R.id.button_negative).visibility)
    }
}
