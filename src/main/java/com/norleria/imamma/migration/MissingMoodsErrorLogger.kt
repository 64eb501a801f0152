/*
 * Sends RemoteDebug a message when moods from the old database could not be re-added, including
 * the error message and code.
 */
package com.norleria.imamma.migration

import com.norleria.commons.models.ObError
import com.norleria.data.RemoteDebug

/**
 * The user id is stringified only when present; otherwise forUserId is null.
 */
class MissingMoodsErrorLogger(private val userId: Long?) : (ObError) -> Unit by ({
    RemoteDebug.log(
        "Utente aveva degli umori nel vecchio DB, " +
            "ma nel recupero è fallita l'aggiunta perché si è verificato l'errore " +
            "\"${it.message}\" (codice ${it.code})",
        userId = userId?.toString()
    )
})
