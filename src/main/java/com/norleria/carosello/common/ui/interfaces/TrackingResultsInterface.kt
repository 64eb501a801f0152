/*
 * Callbacks receiving viewed, clicked-with-data and error-list outcomes.
 */
package com.norleria.carosello.common.ui.interfaces

import com.norleria.core.errors.KTError

interface TrackingResultsInterface {
    fun viewed()

    fun clicked(data: String)

    fun errors(errors: List<KTError>)
}
