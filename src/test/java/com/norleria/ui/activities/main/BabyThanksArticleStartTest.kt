package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.norleria.AppHostRunner
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.ui.ComposeScreen
import com.norleria.ui.R
import com.norleria.ui.baby.baby_thanks_article.BabyThanksArticleFragment
import com.norleria.ui.picture
import com.norleria.ui.shownDashboard
import com.norleria.ui.shownFragments
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** In a child's mode the dashboard's thank-you article card opens the article, and one back returns to the dashboard with its tab bar. */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BabyThanksArticleStartTest : AppStart() {
    @Test
    fun theThankYouCardOpensTheArticle() {
        val activity = childStart()
        val screen = ComposeScreen(activity)
        // The card answers a finger (a touch, no click action): down and up on it, again if a card that came in late took it.
        screen.waitFor("Stand-in thank-you from your baby")
        fun article() = activity.shownFragments().firstOrNull { it is BabyThanksArticleFragment }
        repeat(3) {
            if (article() == null) screen.drag(screen.nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Stand-in thank-you from your baby" } == true }, 0f)
            runCatching { idleUntil("the thank-you article", Duration.ofSeconds(5)) { article() != null } }
        }
        idleUntil("the thank-you article") { article() != null }
        assertEquals("Stand-in thank-you from your baby", article()!!.view!!.findViewById<TextView>(R.id.tv_title).text.toString())
        // As the reader's screen settles: the bar has slid away under the article.
        idleUntil("the tab bar hidden") { !activity.findViewById<View>(R.id.rg_main_menu).isShown }

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(activity.isFinishing)
        idleUntil("the dashboard again") { activity.shownDashboard() != null && article() == null }
        idleUntil("the tab bar") { activity.findViewById<View>(R.id.rg_main_menu).run { isShown && translationY == 0f } }
        activity.window.decorView.picture("baby-thanks-back")
    }
}

/** A user who finished onboarding adds a child born [weeks] weeks ago and, as the add-child screens do, picks its mode (see [startAgainAfter]); then [then] with the child. */
internal fun childStart(weeks: Long = 8, then: suspend Koin.(Child) -> Unit = {}) = startAgainAfter {
    val born = LocalDateTime.now().minusWeeks(weeks).toKotlinLocalDateTime()
    val child = get<ChildrenRepository>().addList(listOf(Child(0, 0, name = "Luca", birthDateTime = born, gender = GenderType.Male, image = null)))
    get<AppInteractorManager>().setAppMode(AppMode.Child(child.first()))
    then(child.first())
}
