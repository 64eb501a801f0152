/*
 * Submits one named action and reports any problems as a list of KTError values.
 */
package com.norleria.carosello.common.tracking

import com.norleria.core.errors.KTError

interface TrackEvent {
    suspend fun submit(name: String): List<KTError>
}
