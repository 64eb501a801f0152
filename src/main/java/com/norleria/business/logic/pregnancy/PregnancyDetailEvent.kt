/*
 * A one-time signal for the pregnancy detail screen; its only case reports a failed deletion.
 */
package com.norleria.business.logic.pregnancy

sealed class PregnancyDetailEvent {
    object PregnancyDeleteFailed : PregnancyDetailEvent()
}
