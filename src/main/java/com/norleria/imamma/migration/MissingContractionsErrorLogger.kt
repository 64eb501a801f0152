/*
 * Reports to RemoteDebug that re-adding contractions from the old database failed, quoting the
 * ObError's message and code.
 */
package com.norleria.imamma.migration

import com.norleria.commons.models.ObError
import com.norleria.data.RemoteDebug

/**
 * A null userId is passed on as a null forUserId.
 */
class MissingContractionsErrorLogger(private val userId: Long?) :
    (ObError) -> Unit by ({
        RemoteDebug.log("Utente aveva delle contrazioni nel vecchio DB, " +
            "ma nel recupero è fallita l'aggiunta perché si è verificato l'errore " +
            "\"${it.message}\" (codice ${it.code})", userId = userId?.toString())
    })
