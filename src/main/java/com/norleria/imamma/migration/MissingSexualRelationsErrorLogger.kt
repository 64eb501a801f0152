/*
 * Records on RemoteDebug that sexual relations from the old database failed to be re-added, with
 * the ObError's message and code.
 */
package com.norleria.imamma.migration

import com.norleria.commons.models.ObError
import com.norleria.data.RemoteDebug

/**
 * A null userId is forwarded as a null forUserId.
 */
class MissingSexualRelationsErrorLogger(private val userId: Long?) : (ObError) -> Unit by ({
    RemoteDebug.log(
        "Utente aveva delle relazioni sessuali nel vecchio DB, " +
            "ma nel recupero è fallita l'aggiunta perché si è verificato l'errore " +
            "\"${it.message}\" (codice ${it.code})",
        userId = userId?.toString()
    )
})
