package com.norleria.ui.activities.main

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.norleria.AppHostRunner
import com.norleria.commons.toSeconds
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.TextsRepository
import com.norleria.models.enums.PeriodPhase
import com.norleria.ui.R
import com.norleria.ui.picture
import java.time.Duration
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDate

/**
 * A fertility user (a user who finished onboarding, no pregnancy) whose period started today: the dashboard's
 * article card reads its heading, and a finger on it opens the menstrual phase's article, which shows its text, both
 * parts; a text too short to split is shown whole.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FertilityArticleStartTest : AppStart() {
    @Test
    fun theArticleCardOpensTheArticlesText() {
        val activity = fertilityStart()
        fun card() = activity.findViewById<View>(R.id.cv_article)
        idleUntil("the article card") { card()?.let { it.isShown && it.height > 0 } == true }
        val heading = card().parent as View
        assertTrue(heading.findViewById<TextView>(R.id.tv_title).text.isNotBlank() && heading.findViewById<TextView>(R.id.tv_subtitle).text.isNotBlank())
        fun part(id: Int) = activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() ?: ""
        // Touched again if the ad popup came in late and took the first touch.
        activity.touch(card())
        if (runCatching { idleUntil("the article", Duration.ofSeconds(5)) { part(R.id.tv_status_article_title).isNotEmpty() } }.isFailure) activity.touch(card())
        idleUntil("the article's text") { part(R.id.tv_content_first_part).isNotBlank() && part(R.id.tv_content_second_part).isNotBlank() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        println("Fertility article: ${activity.window.decorView.picture("fertility-article.png")}")
        assertTrue(part(R.id.tv_content_first_part), part(R.id.tv_content_first_part).startsWith("Stand-in text for the mestruale phase."))
    }

    /** A text shorter than 300 characters has no period to split at: it is shown whole, as the first part. */
    @Test
    fun aShortTextIsShownWhole() {
        val activity = fertilityStart()
        fun card() = activity.findViewById<View>(R.id.cv_article)
        idleUntil("the article card") { card()?.let { it.isShown && it.height > 0 } == true }
        val short = "Stand-in text for the mestruale phase. The flow starts today."
        GlobalContext.get().get<TextsRepository>().apply {
            fertilityTexts = fertilityTexts.map { if (it.phase == PeriodPhase.Menstrual) it.copy(content = short) else it }
        }
        fun part(id: Int) = activity.findViewById<TextView>(id)?.takeIf { it.isShown }?.text?.toString() ?: ""
        activity.touch(card())
        if (runCatching { idleUntil("the article", Duration.ofSeconds(5)) { part(R.id.tv_status_article_title).isNotEmpty() } }.isFailure) activity.touch(card())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("Short fertility article: ${activity.window.decorView.picture("fertility-article-short.png")}")
        assertEquals(short, part(R.id.tv_content_first_part).trim())
    }
}

/**
 * A fertility user whose period started today (or [daysAgo]; [earlier] days ago too): the dashboard has asked for the
 * phases' texts; the periods are added as the calendar adds them.
 */
internal fun fertilityStart(daysAgo: Long = 0, vararg earlier: Long) = startAgainAfter {
    while (get<TextsRepository>().fertilityTexts.isEmpty()) delay(100)
    (earlier + daysAgo).forEach { get<FertilityRepository>().addPeriod(ModelProvider.period(LocalDate.now().minusDays(it).toSeconds(false))) }
}
