/*
 * Drives a week-by-week fetus size screen, shown from week 4 to week 40. On resume it computes the
 * user's pregnancy week from the repository and shows it. Next and previous actions step the week
 * by one. Each step pushes the matching size record to the screen through the callback properties,
 * which must be assigned before resume to receive anything.
 */
package com.norleria.business.logic.pregnancy

import android.content.Intent
import android.net.Uri
import com.norleria.business.actions.pregnancy.FetusSizeActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.pregnancy.FetusSizeScreen
import com.norleria.data.MAXIMUM_FETUS_SIZE_WEEK
import com.norleria.data.MINIMUM_FETUS_SIZE_WEEK
import com.norleria.data.PregnancyRepository
import org.koin.core.component.inject

class FetusSizeViewModel : AbsViewModel<FetusSizeScreen>(), FetusSizeActions {

    private val pregnancyRepository: PregnancyRepository by inject()

    var currentWeek = 4

    /**
     * Completed weeks plus one, clamped to 1..40: 0 gives 1, 45 gives 40.
     */
    var pregnancyWeek = (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40)

    var sizeNameChanged: (String) -> Unit = {}
    var weekChanged: (Int) -> Unit = {}
    var imageUrlChanged: (String) -> Unit = {}
    var weightChanged: (String) -> Unit = {}
    var heightChanged: (String) -> Unit = {}
    var spaceNameChanged: (String) -> Unit = {}

    override fun resumed() {
        super.resumed()
        pregnancyWeek = (pregnancyRepository.weeksInPregnancy + 1).coerceIn(1, 40)
        // The week helper raises anything below 4 to 4, so week 1 shows week 4.
        week(pregnancyWeek)
    }

    override fun nextSize() {
        if (currentWeek < MAXIMUM_FETUS_SIZE_WEEK) week(currentWeek + 1)
    }

    override fun previousSize() {
        if (currentWeek > MINIMUM_FETUS_SIZE_WEEK) week(currentWeek - 1)
    }

    override fun ad(clickUrl: String) {
        if (clickUrl.isNotEmpty()) launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
    }

    private fun week(week: Int) {
        currentWeek = maxOf(MINIMUM_FETUS_SIZE_WEEK, week)
        // If no record matches, no callback fires, yet currentWeek has still moved.
        pregnancyRepository.fetusSizes.firstOrNull { it.week.toInt() == currentWeek }?.let {
            sizeNameChanged(if (pregnancyRepository.twins) it.comparisonTwins else it.comparison)
            weekChanged(currentWeek)
            imageUrlChanged(it.imageUrl)
            weightChanged(it.weight.toString())
            heightChanged(it.height.toString())
            // Built from the week alone, for example "grande_come_12".
            spaceNameChanged("grande_come_${currentWeek}")
        }
    }
}
