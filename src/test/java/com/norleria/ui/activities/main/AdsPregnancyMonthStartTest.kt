package com.norleria.ui.activities.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import com.norleria.AppHostRunner
import com.norleria.ads.globalPregnancyMonth
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.PregnancyRepository
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.allViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode

/**
 * A user who finished onboarding without an account adds a pregnancy by taps (the dashboard's add-pregnancy shortcut,
 * its confirmation, a last period four months back on the date sheet's month wheel, the confirmations): the month
 * SetupAdvTask hands to the ads and their tracking is then the pregnancy's month. Texts are measured as a device
 * measures them (Robolectric's legacy graphics give a character 1 px, so the Done button, touched at its centre,
 * would be 4 px wide instead of its word's 28).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppHostRunner::class)
class AdsPregnancyMonthStartTest : AppStart() {
    @Test
    fun theAdsMonthIsTheMonthOfAPregnancyAddedByTaps() {
        GlobalContext.get().get<Preferences>().put("im_prefs_app_status", 2)
        val activity = startToFirstScreen(appStatus = null).first
        val screen = ComposeScreen(activity)
        fun shown(id: Int) = screen.windows().flatMap { it.allViews() }.lastOrNull { it.id == id && it.isShown && it.height > 0 }
        // The windows drawn as a device's frames draw them (Robolectric's windows are not drawn by themselves).
        fun frame() = screen.windows().forEach { it.draw(Canvas(Bitmap.createBitmap(it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) }
        // A finger's down and up at [at] of the view's height, once the view shows.
        fun touch(id: Int, at: Float = 0.5f) {
            idleUntil("the view ${activity.resources.getResourceEntryName(id)}") { frame(); shown(id) != null }
            val view = shown(id)!!
            val place = IntArray(2).also { view.getLocationInWindow(it) }
            val t = SystemClock.uptimeMillis()
            // The activity's window is tapped as the other start tests tap it (a finger there goes to the ad overlays).
            if (view.rootView === activity.window.decorView) view.performClick() else
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, action, place[0] + view.width / 2f, place[1] + view.height * at, 0))
            idleUntil("a pause") { frame(); SystemClock.uptimeMillis() > t + 1000 }
        }
        touch(R.id.i_shortcuts_3)
        touch(R.id.bt_done)
        touch(R.id.tv_add_pregnancy_date)
        repeat(4) { touch(R.id.np_months, 0.1f) }
        touch(R.id.bt_done)
        touch(R.id.bt_add_pregnancy_confirm)
        touch(R.id.bt_wizard_pregnancy_date_confirm)
        val pregnancies = GlobalContext.get().get<PregnancyRepository>()
        idleUntil("the pregnancy") { pregnancies.pregnant }
        assertTrue(pregnancies.monthsInPregnancy > 1)
        assertEquals(pregnancies.monthsInPregnancy, globalPregnancyMonth)
    }
}
