package com.norleria.ui.activities.main

import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.data.PregnancyRepository
import com.norleria.ui.R
import com.norleria.ui.picture
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A pregnant user opens the pregnancy screen's settings and touches the ultrasound redating's plus: the value
 * shown goes from +0 to +1, and Back saves it to the pregnancy.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PregnancyRedatingStartTest : AppStart() {
    @Test
    fun aFingerOnPlusRedatesThePregnancyByADay() {
        val activity = pregnantStart(weeks = 20, loggedIn = false)
        idleUntil("the pregnancy card") { activity.findViewById<View>(R.id.cv_pregnancy_summary)?.isShown == true }
        activity.touch(activity.findViewById(R.id.cv_pregnancy_summary))
        idleUntil("the pregnancy screen") { activity.findViewById<View>(R.id.tv_edit)?.isShown == true }
        activity.touch(activity.findViewById(R.id.tv_edit))
        idleUntil("the pregnancy settings") { activity.findViewById<View>(R.id.snp_pregnancy_settings_ecography_redating)?.isShown == true }
        fun value() = activity.findViewById<TextView>(R.id.tv_value).text.toString()
        idleUntil("the redating shown") { value() == "+0" }
        activity.touch(activity.findViewById(R.id.iv_plus))
        println("Pregnancy settings: ${activity.window.decorView.picture("pregnancy-redating.png")}")
        assertEquals("+1", value())
        activity.onBackPressed()
        val pregnancies = GlobalContext.get().get<PregnancyRepository>()
        idleUntil("the redating saved") { pregnancies.currentPregnancy?.ecographyRedatingDays == 1 }
    }
}
