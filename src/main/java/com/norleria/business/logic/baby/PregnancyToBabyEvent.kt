/*
 * Events of the pregnancy-to-baby screen; TopBarFeedback carries one error to show.
 */
package com.norleria.business.logic.baby

sealed class PregnancyToBabyEvent {
    data class TopBarFeedback(val errorType: PregnancyToBabyError): PregnancyToBabyEvent()
}
