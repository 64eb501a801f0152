/*
 * Implements a nullable LocalDate callback; invoke accepts a date or null and does nothing.
 */
package com.norleria.ui.onboarding.baby

import org.threeten.bp.LocalDate

private class BabyCreationMainContentPreviewDateSelected : (LocalDate?) -> Unit {
    override fun invoke(date: LocalDate?) {
    }
}
