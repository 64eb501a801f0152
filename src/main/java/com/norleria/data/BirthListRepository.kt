/*
 * Declares operations on a pregnancy's page and its thanks, each returning Either with an ObError
 * on failure.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.birthlist.PregnancyPage
import com.norleria.models.domain.birthlist.Thank
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyPageTheme
import org.threeten.bp.LocalDateTime

interface BirthListRepository : ImRepository {

	suspend fun getPage(pregnancy: Pregnancy?): Either<PregnancyPage, ObError>
	suspend fun createPage(pregnancy: Pregnancy?, theme: PregnancyPageTheme, birthListUrl: String?, allowThanks: Boolean): Either<PregnancyPage, ObError>

	/**
	 * Every field beyond pregnancy defaults to null, so a caller names only the fields it passes.
	 */
	suspend fun updatePage(
		pregnancy: Pregnancy?,
		theme: PregnancyPageTheme? = null,
		birthListUrl: String? = null,
		active: Boolean? = null,
		allowThanks: Boolean? = null,
		otpConfirmedDateTime: LocalDateTime? = null
	): Either<PregnancyPage, ObError>

	/**
	 * A thank is added against the pregnancy but deleted through the Thank itself.
	 */
	suspend fun addThank(pregnancy: Pregnancy?, comment: String): Either<Thank, ObError>
	suspend fun deleteThank(thank: Thank): Either<Empty, ObError>

}
