package com.norleria.business.actions.pregnancy

import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyType
import org.threeten.bp.LocalDate

/**
 * Holds one setter for each field: two names, ChildGenre, PregnancyType, a forced LocalDate and
 * redating as an Int of days. It adds end, birth, save and close actions.
 */
interface PregnancySettingsActions {
    fun name1(name: String)
    fun name2(name: String)
    fun sex(genre: ChildGenre?)
    fun type(pregnancyType: PregnancyType?)
    fun forceDeliveryDate(date: LocalDate?)
    fun ecographyRedating(days: Int)
    fun endPregnancy()
    fun gaveBirth()
    /**
     * loadedAction defaults to an empty lambda, so callers may leave it out.
     */
    fun savePregnancy(loadedAction: () -> Unit = {})
    fun close()
}
