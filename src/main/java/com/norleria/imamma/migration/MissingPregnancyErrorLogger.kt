/*
 * Tells RemoteDebug that a pregnancy from the old database could not be re-added, citing the
 * ObError's message and code.
 */
package com.norleria.imamma.migration

import com.norleria.commons.models.ObError
import com.norleria.data.RemoteDebug

/**
 * When userId is null, the log entry carries no user id.
 */
class MissingPregnancyErrorLogger(private val userId: Long?) : (ObError) -> Unit by ({
    RemoteDebug.log(
        "Utente aveva una gravidanza nel vecchio DB, " +
            "ma nel recupero è fallita l'aggiunta perché si è verificato l'errore " +
            "\"${it.message}\" (codice ${it.code})",
        userId = userId?.toString()
    )
})
