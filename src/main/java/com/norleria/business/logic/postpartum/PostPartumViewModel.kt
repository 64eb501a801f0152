/*
 * Drives the postpartum screen. On each resume it finds the most recent pregnancy that ended in a
 * birth and pushes the day count since birth, the birth date and an age label to three callback
 * properties the screen assigns. The other actions open an ad link, open settings, log an ad-load
 * event, or save a menstruation before going back.
 */
package com.norleria.business.logic.postpartum

import android.content.Intent
import android.content.res.Resources
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.norleria.business.R
import com.norleria.business.actions.postpartum.PostPartumActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.postpartum.PostPartumScreen
import com.norleria.business.screens.postpartum.PostPartumSettingsScreen
import com.norleria.commons.daysBetweenDates
import com.norleria.commons.toSeconds
import com.norleria.data.FertilityRepository
import com.norleria.data.ModelProvider
import com.norleria.data.PregnancyRepository
import com.norleria.models.enums.PregnancyEndReason

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter

class PostPartumViewModel : AbsViewModel<PostPartumScreen>(), PostPartumActions, KoinComponent{

	private val pregnancyRepository: PregnancyRepository by inject()
	private val fertilityRepository: FertilityRepository by inject()

	val spaceName: String = "postpartum"

	/**
	 * These callbacks start as no-ops, so anything pushed before the screen sets them is lost.
	 */
	var daysFromBirthChanged: (Int) -> Unit = { }
	var birthDateChanged: (String) -> Unit = { }
	var ageChanged: (String) -> Unit = { }

	override fun resumed() {
		super.resumed()

		// If no ended birth pregnancy exists, maxByOrNull yields null and no callback fires.
		pregnancyRepository.pregnancies
			.filter { it.ended == true && it.endReason == PregnancyEndReason.Birth }
			.maxByOrNull { it.endDate!! }
			?.let { pregnancy ->
				val resources: Resources = get()
				val pregnancyDate = pregnancy.endDate!!
				val now = LocalDate.now()
				val days = daysBetweenDates(pregnancyDate, now)

				// Period splits the span into calendar parts. For example, 2023-01-10 to
				// 2024-03-15 gives 1 year, 2 months and 5 days. Zero years or months are left out
				// of the label, but days are always appended, even when the count is zero.
				val period = Period.between(pregnancyDate, now)
				val dateLabel = buildString {
					if (period.years > 0) {
						append(resources.getQuantityString(R.plurals.im_years, period.years, period.years))
						append(" + ")
					}
					if (period.months > 0) {
						append(resources.getQuantityString(R.plurals.im_months, period.months, period.months))
						append(" + ")
					}
					append(resources.getQuantityString(R.plurals.im_days, period.days, period.days))
				}

				daysFromBirthChanged(days)
				birthDateChanged(pregnancyDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
				ageChanged(dateLabel)
			}
	}

	override fun ad(url: String) {
		launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
	}

	override fun settings() {
		navigate(PostPartumSettingsScreen())
	}

	override fun registerMenstruation(date: LocalDate) {
		viewModelScope.launch {
			// back() runs only after addPeriod returns inside viewModelScope, so the screen closes
			// once the period is saved.
			val period = ModelProvider.period(date.toSeconds(false))
			fertilityRepository.addPeriod(period)
			back()
		}
	}

	override fun adLoaded() {
		get<FirebaseAnalytics>().logEvent("carosello_post_partum_loaded", null)
	}

}
