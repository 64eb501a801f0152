/*
 * Shows the pregnancy text for the current month by picking one entry from the texts repository
 * and pushing its parts through four callbacks the screen assigns. On resume it asks for a month
 * texts version check, then publishes the matching text at once. It also installs a texts listener
 * that republishes later lists the same way, and pause clears it.
 */
package com.norleria.business.logic.status

import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import com.norleria.business.R
import com.norleria.business.actions.status.MonthInfoActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.status.MonthInfoScreen
import com.norleria.data.PregnancyRepository
import com.norleria.data.TextsRepository
import com.norleria.data.VersioningRepository
import com.norleria.models.domain.status.PregnancyMonthText
import com.norleria.models.enums.PregnancyWeekTextPregnancyType

import org.koin.core.component.inject

class MonthInfoViewModel : AbsViewModel<MonthInfoScreen>(), MonthInfoActions {

    /**
     * Null when no entry, or more than one entry, matches the month and pregnancy type.
     */
    var pregnancyText : PregnancyMonthText? = null

    private val resources : Resources by inject()
    private val textsRepository : TextsRepository by inject()
    private val pregnancyRepository : PregnancyRepository by inject()
    private val versioningRepository : VersioningRepository by inject()

    /**
     * Defaults are no-ops, so updates sent before the screen assigns a callback are dropped.
     */
    var contentChanged : (content : String) -> Unit = {}
    var pregnancyMonthChanged : (pregnancyMonth : String) -> Unit = {}
    var spaceNameChanged : (spaceName : String) -> Unit = {}
    var monthChanged : (month : String) -> Unit = {}

    override fun resumed() {
        super.resumed()

        versioningRepository.checkPregnancyMonthTextsVersion()

        updateMonthInfo()
    }

    override fun paused() {
        super.paused()

        // Swapping in a no-op keeps text updates from reaching the screen while paused; resumed
        // installs the listener again.
        textsRepository.pregnancyMonthTextsChanged = {}
    }

    override fun close() {
        back()
    }

    override fun ad(url : String) {
        if (url.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            launchIntent(intent)
        }
    }

    private fun updateMonthInfo() {
        // Clamps the repository's month count to 1..9, so 0 shows month 1 and 10 shows month 9.
        val currentMonth = pregnancyRepository.monthsInPregnancy.coerceIn(1, 9)
        val pregnancyType = if (pregnancyRepository.twins) {
            PregnancyWeekTextPregnancyType.Twin
        } else {
            PregnancyWeekTextPregnancyType.Single
        }

        pregnancyText = textsRepository.pregnancyMonthTexts
            .singleOrNull { text ->
                text.month == currentMonth.toString() && text.pregnancyType == pregnancyType
            }

        pregnancyText?.let { nnText ->
            contentChanged(nnText.content)
            spaceNameChanged("info_month_${nnText.month}")
            // The month string is parsed to fill the formatted title; a non-numeric month throws
            // here.
            val monthNumber = nnText.month.toInt()
            val pregnancyMonthStr = resources.getString(R.string.im_pregnancy_info_month, monthNumber)
            pregnancyMonthChanged(pregnancyMonthStr)
            monthChanged(monthNumber.toString())
        }

        // The listener captures the month and type computed above, so later lists are filtered by
        // those values until the next resume.
        textsRepository.pregnancyMonthTextsChanged = { texts ->
            pregnancyText = texts.singleOrNull { text ->
                text.month == currentMonth.toString() && text.pregnancyType == pregnancyType
            }

            pregnancyText?.let { nnText ->
                contentChanged(nnText.content)
                spaceNameChanged("info_month_${nnText.month}")
                val monthNumber = nnText.month.toInt()
                val pregnancyMonthStr = resources.getString(R.string.im_pregnancy_info_month, monthNumber)
                pregnancyMonthChanged(pregnancyMonthStr)
                monthChanged(monthNumber.toString())
            }
        }
    }

}
