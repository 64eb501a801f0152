/*
 * Two checks of the tools tab's lists. The first builds the tab's fragment through the navigation
 * factory held in the Koin context and hosts it in a bare activity. It then advances the main
 * looper in small steps until both lists have rows, and checks their sizes, the carousel's
 * horizontal scrolling and that the carousel sits inside the tab's scroll view. The second starts
 * the app for a pregnant user and touches into the tools tab. It waits for a visible footer with
 * rows, scrolls the footer onto the screen and takes a picture, then checks which link titles its
 * text views hold.
 */
package com.norleria.ui.fragments.tools

import com.norleria.ui.activities.main.AppStart
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.norleria.AppHostRunner
import com.norleria.business.screens.tools.ToolsScreen
import com.norleria.ui.R
import com.norleria.ui.activities.main.idleUntil
import com.norleria.ui.activities.main.pregnantStart
import com.norleria.ui.activities.main.touch
import com.norleria.ui.allViews
import com.norleria.ui.picture
import me.aartikov.alligator.navigationfactories.NavigationFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tools tab, opened as the navigator opens it in the started app, shows the rows of its lists: the suggested
 * tools' carousel (side by side, each card holding its picture and name) and the footer's links, laid out inside the
 * tab's scroll view.
 */
@RunWith(AppHostRunner::class)
class ToolsTabListsTest : AppStart() {
    @Test
    fun theToolsTabDrawsTheRowsOfItsLists() {
        // Koin's get throws if no NavigationFactory is registered, so the app's Koin context must
        // already be started.
        val fragment = GlobalContext.get().get<NavigationFactory>().createFragment(ToolsScreen())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views can be searched right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Returns null both when the list is missing and when it has no child yet, so the loop
        // waits for rows and not just for the view.
        fun list(id: Int) = activity.findViewById<RecyclerView>(id)?.takeIf { it.childCount > 0 }
        // Waits at most 30 s. If rows never appear, the checkNotNull calls below fail with their
        // messages.
        val end = System.nanoTime() + Duration.ofSeconds(30).toNanos()
        while ((list(R.id.rv_tools_suggested) == null || list(R.id.rv_footer) == null) && System.nanoTime() < end) {
            // Advancing the looper's clock by 100 ms runs posted and delayed main-thread work. The
            // real 20 ms sleep gives other threads time to deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val carousel = checkNotNull(list(R.id.rv_tools_suggested)) { "the suggested tools show no row" }
        val footer = checkNotNull(list(R.id.rv_footer)) { "the footer shows no row" }
        // A non-zero size shows the row has been measured and laid out, not merely added.
        assertTrue(carousel.getChildAt(0).width > 0 && footer.getChildAt(0).height > 0)
        // A suggested tool's card holds its picture and name, so a finger on them reaches the card.
        assertTrue(carousel.getChildAt(0).findViewById<View>(R.id.cv_tools_suggested_element).height > 0)
        assertTrue(carousel.layoutManager!!.canScrollHorizontally())
        var parent: View? = carousel
        // Climbs through View parents only. It ends at null if no ancestor has the scroll view's
        // id.
        while (parent != null && parent.id != R.id.sv_tools_tab) parent = parent.parent as? View
        assertTrue("the tab's items are not inside its scroll view", parent != null)
    }

    @Test
    fun aPregnantUsersToolsFooterLinksPregnancyTools() {
        val main = pregnantStart()
        main.touch(main.findViewById(R.id.element2))
        // Several views may carry rv_footer's id. Only a shown one that already has rows counts.
        fun footer() = main.window.decorView.allViews().firstOrNull { it.id == R.id.rv_footer && it.isShown && (it as RecyclerView).childCount > 0 }
        idleUntil("the tools footer") { footer() != null }
        // The true flag asks for an immediate scroll. The idle that follows applies it before the
        // picture is taken.
        footer()!!.requestRectangleOnScreen(android.graphics.Rect(0, 0, footer()!!.width, footer()!!.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        main.window.decorView.picture("tools-footer-pregnant.png")
        val words = footer()!!.allViews().filterIsInstance<TextView>().map { it.text.toString() }
        // The failure message lists every text found in the footer, so a wrong link set can be
        // read from the report.
        assertTrue("12 weeks pregnant, the footer links $words", main.getString(R.string.im_tools_exams_title) in words &&
            main.getString(R.string.im_tools_my_dates_title) in words && main.getString(R.string.im_tools_fitness_title) !in words)
    }
}
