/*
 * Switches the dates view between week and month mode. Each toggle sets the weeks flag and the
 * current position from the injected PregnancyRepository, then passes the matching date-range map
 * to datesChanged. The screen must assign that callback before either toggle runs, or the no-op
 * default drops the map.
 */
package com.norleria.business.logic.pregnancy.tools.mydates

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.pregnancy.tools.mydates.MyDatesActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.tools.mydates.MyDatesScreen
import com.norleria.data.PregnancyRepository
import org.koin.core.component.inject
import org.threeten.bp.LocalDate

class MyDatesViewModel : AbsViewModel<MyDatesScreen>(),
    MyDatesActions {

    private val pregnancyRepository by inject<PregnancyRepository>()

    var weeks = true

    var currentWeek = 0
    var currentMonth = 0

    var datesChanged: (Boolean, Map<Int, Pair<LocalDate, LocalDate>>) -> Unit = { _, _ -> }

    val spaceName = "lemiedate"

    var shouldScroll = false

    override fun weeks() {
        weeks = true
        // The week is one-based and limited to 1..40: 12 completed weeks gives week 13, 0 gives 1
        // and 45 gives 40.
        currentWeek = (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40)
        val map = pregnancyRepository.weeksMap
        datesChanged(true, map)
    }

    override fun months() {
        weeks = false
        currentMonth = pregnancyRepository.monthsInPregnancy
        val map = pregnancyRepository.monthsMap
        datesChanged(false, map)
    }

    /**
     * ACTION_VIEW lets the system choose which app opens the link.
     */
    override fun ad(url: String) {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
