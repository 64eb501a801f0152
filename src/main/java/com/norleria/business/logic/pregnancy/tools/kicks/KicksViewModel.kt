/*
 * Counts fetal kicks for a tracking screen. It keeps today's new kicks in memory, reports counts
 * through two callbacks the screen assigns, and writes the buffer to the repository before leaving
 * for the detail screen, an external link or going back. On resume it reloads the stored kicks and
 * rebuilds the per-day history, so stored and buffered kicks are counted together.
 */
package com.norleria.business.logic.pregnancy.tools.kicks

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.actions.pregnancy.tools.kicks.KicksActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.kicks.KicksDetailScreen
import com.norleria.business.screens.pregnancy.tools.kicks.KicksScreen
import com.norleria.commons.toSeconds
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.KicksGroup

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class KicksViewModel : AbsViewModel<KicksScreen>(), KicksActions {

    private val pregnancyRepository: PregnancyRepository by inject()
    /**
     * Captured once at construction; every "today" comparison uses this date for the life of the
     * instance.
     */
    private val today = LocalDate.now()

    val spaceName = "contacalci"

    var kicksHistory: ((List<KicksGroup>) -> Unit) = {}

    var todayKicks: ((Int) -> Unit) = {}

    private var allKicks = pregnancyRepository.kicks

    /**
     * Second-based timestamps of kicks not yet stored; taken out when addKicks starts and put back
     * if it fails.
     */
    private val todayTempKicksDates = mutableListOf<Int>()
    private var todaySavedKicksSize = pregnancyRepository.kicks.filter { it.date == today }.size

    override suspend fun beforeBack(): Boolean {
        saveKicks()
        return super.beforeBack()
    }

    override fun resumed() {
        super.resumed()

        allKicks = pregnancyRepository.kicks
        todaySavedKicksSize = pregnancyRepository.kicks.filter { it.date == today }.size

        updateHistory()

        // Pushes the same combined total that updateHistory reports.
        todayKicks(todaySavedKicksSize + todayTempKicksDates.size)
    }

    override fun ad(url: String) {
        viewModelScope.launch {
            // Because saveKicks suspends in sequence, the buffer is stored before the URL is
            // opened.
            saveKicks()
            launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun movement(date: LocalDate) {
        viewModelScope.launch {
            saveKicks()
            navigate(KicksDetailScreen(date))
        }
    }

    override fun registerKick() {
        // The history is recomputed right away, so a tap shows up before anything is stored.
        todayTempKicksDates += LocalDateTime.now().toSeconds(true)

        updateHistory()
    }

    // Persists the kicks registered in this session; they are kept if there is no current pregnancy
    private suspend fun saveKicks() {
        if (todayTempKicksDates.isEmpty()) return
        val pregnancy = pregnancyRepository.currentPregnancy ?: return
        val pending = todayTempKicksDates.toList()
        todayTempKicksDates.clear()
        try {
            pregnancyRepository.addKicks(
                pregnancy,
                pending.map { ModelProvider.kick(it) }.toTypedArray()
            )
        } catch (e: Throwable) {
            todayTempKicksDates.addAll(0, pending)
            throw e
        }
    }

    private fun updateHistory() {
        val result = mutableListOf<KicksGroup>()

        // Example: two stored kicks today, three yesterday and one buffered give today 3,
        // yesterday 3, newest first.
        allKicks.groupBy { it.date }
            .let {
                val todayKicksSize = it[today]?.size ?: 0
                // Today's row appears only when stored plus buffered kicks exceed zero; other days
                // come from groupBy and always have at least one kick.
                if (todayKicksSize + todayTempKicksDates.size > 0) {
                    result += KicksGroup(date = today, kicks = todayKicksSize + todayTempKicksDates.size)
                }
                it.forEach { entry ->
                    if (entry.key != today) {
                        result += KicksGroup(date = entry.key, kicks = entry.value.size)
                    }
                }
            }

        kicksHistory(result.sortedByDescending { it.date })
        todayKicks(todaySavedKicksSize + todayTempKicksDates.size)
    }
}
