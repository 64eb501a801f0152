/*
 * Loads the latest pregnancy that ended in a birth when the screen resumes, shows its end date as
 * dd/MM/yyyy through birthDateChanged, and writes birthDate back to that pregnancy as
 * babyBirthDate. Saving happens in paused unless close() has set closing first, so leaving by
 * close skips the save. loadingAction(true) runs before the edit, and loadingAction(false) runs in
 * both result branches.
 */
package com.norleria.business.logic.postpartum

import com.norleria.business.actions.postpartum.PostpartumSettingsActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.postpartum.PostPartumSettingsScreen
import com.norleria.commons.delayMillis
import com.norleria.commons.toSeconds
import com.norleria.data.PregnancyRepository
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyEndReason
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class PostPartumSettingsViewModel : AbsViewModel<PostPartumSettingsScreen>(), PostpartumSettingsActions {

	private val pregnancyRepository: PregnancyRepository by inject()

	var birthDate: LocalDate? = null
	var birthDateChanged: (formatedBirthDate: String) -> Unit = {}
	var loadingAction: (isLoading: Boolean) -> Unit = {}
	var lastPregnancy: Pregnancy? = null
	private var closing = false

	override fun resumed() {
		super.resumed()

		// maxByOrNull gives null when no ended birth exists, so lastPregnancy stays null and save
		// does nothing; endDate!! assumes every ended birth has an end date.
		val lastBirthPregnancy = pregnancyRepository.pregnancies
			.filter { it.ended == true && it.endReason == PregnancyEndReason.Birth }
			.maxByOrNull { it.endDate!! }

		lastPregnancy = lastBirthPregnancy

		lastBirthPregnancy?.apply {
			endDate!!.apply {
				birthDate = this
				birthDateChanged(format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
			}
		}
	}

	override fun paused() {
		super.paused()

		// close() sets closing before back(), so the pause it triggers does not save.
		if (!closing) {
			save {}
		}
	}

	override fun save(loadedAction: () -> Unit) {
		GlobalScope.launch {
			birthDate?.apply {
				lastPregnancy?.apply {

					loadingAction(true)

					// copy keeps every other pregnancy field and replaces only the end (birth) date.
					copy(endDateSeconds = toSeconds(false)).apply {
						pregnancyRepository.editPregnancy(this)
							.either({
								delayMillis(1000) {
									loadedAction()
									loadingAction(false)
								}
							}, {
								delayMillis(1000) {
									loadedAction()
									loadingAction(false)
								}
							})
					}
				}
			}
		}
	}

	override fun close() {
		closing = true
		back()
	}
}
