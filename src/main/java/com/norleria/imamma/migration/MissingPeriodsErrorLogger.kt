/*
 * Logs to RemoteDebug a failed re-addition of old-database periods, embedding the ObError's
 * message and numeric code in the text.
 */
package com.norleria.imamma.migration

import com.norleria.commons.models.ObError
import com.norleria.data.RemoteDebug

/**
 * Called once per failure; a null userId yields a null forUserId.
 */
class MissingPeriodsErrorLogger(private val userId: Long?) : (ObError) -> Unit by ({
    RemoteDebug.log(
        "Utente aveva delle mestruazioni nel vecchio DB, " +
            "ma nel recupero è fallita l'aggiunta perché si è verificato l'errore " +
            "\"${it.message}\" (codice ${it.code})",
        userId = userId?.toString()
    )
})
