/*
 * Submits support tickets and ticket messages and fetches tickets through SupportApi, returning
 * Either with the result or an ObError. Every call runs on the main dispatcher and first checks
 * proceed(), so no request is sent when that check fails. Failed submissions are written to the
 * database as SavedTicket or SavedTicketMessage rows, while failed reads are only reported. init()
 * must run before savedTickets and savedTicketMessages hold anything.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.SupportRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.database.tables.SavedTicket
import com.norleria.database.tables.SavedTicketMessage
import com.norleria.models.domain.support.Ticket
import com.norleria.models.domain.support.TicketMessage
import com.norleria.network.api.SupportApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.threeten.bp.LocalDateTime

class SupportRepositoryImpl : AbsImRepository(), SupportRepository {

    /**
     * Filled only by init() from the database; saveTicket and saveTicketMessage insert rows
     * without touching this list.
     */
    override var savedTickets: List<SavedTicket> = listOf()
    override var savedTicketMessages: List<SavedTicketMessage> = listOf()
    /**
     * Defaults to a no-op; nothing in this class invokes it.
     */
    override var savedTicketsChanged: (List<SavedTicket>) -> Unit = {}
    override var savedTicketMessagesChanged: (List<SavedTicketMessage>) -> Unit = {}
    private val supportApi: SupportApi by inject()

    override suspend fun init() {
        savedTickets = database.savedTickets.getAll()
        savedTicketMessages = database.savedTicketMessages.getAll()
    }

    /**
     * The request is stored both when proceed() fails and when the server answers with a
     * non-success status; a success with a null body returns NullBody and stores nothing.
     */
    override suspend fun submitTicket(request: String): Either<Ticket, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) {
            // Store request
            saveTicket(request)
            return@withContext error(proceedError())
        }
        val response = supportApi.submitTicket(token(), request).suspendExecute()
        if (!response.isSuccessful) {
            // Store request
            saveTicket(request)
            return@withContext error(response)
        }
        val ticket = response.body() ?: return@withContext error(NullBody)
        success(ticket)
    }

    override suspend fun submitTicketMessage(
        ticketReferenceId: String,
        message: String
    ): Either<TicketMessage, ObError> = withContext(Dispatchers.Main) {
        // Taken before the proceed() check so the saved message has a creation time even when no
        // request is sent.
        val timeInSeconds = LocalDateTime.now().toSeconds(true)
        if (!proceed()) {
            // Store request
            saveTicketMessage(ticketReferenceId, message, timeInSeconds)
            return@withContext error(proceedError())
        }
        val response = supportApi.submitTicketMessage(token(), ticketReferenceId, message).suspendExecute()
        // Re-read after the network call returns, so a message saved on a rejected response
        // records when the attempt finished rather than when it began.
        val timeInSeconds2 = LocalDateTime.now().toSeconds(true)
        if (!response.isSuccessful) {
            // Store request
            saveTicketMessage(ticketReferenceId, message, timeInSeconds2)
            return@withContext error(response)
        }
        // As with tickets, a null body yields NullBody and the message is not stored.
        val msg = response.body() ?: return@withContext error(NullBody)
        success(msg)
    }

    /**
     * Read-only, so a failed lookup is returned as an error with nothing saved.
     */
    override suspend fun getTicket(ticketReferenceId: String): Either<Ticket, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) {
            return@withContext error(proceedError())
        }
        val response = supportApi.getTicket(token(), ticketReferenceId).suspendExecute()
        if (!response.isSuccessful) {
            return@withContext error(response)
        }
        val ticket = response.body() ?: return@withContext error(NullBody)
        success(ticket)
    }

    override suspend fun getTickets(): Either<List<Ticket>, ObError> = withContext(Dispatchers.Main) {
        if (!proceed()) {
            return@withContext error(proceedError())
        }
        val response = supportApi.getUserTickets(token()).suspendExecute()
        if (!response.isSuccessful) {
            return@withContext error(response)
        }
        val tickets = response.body() ?: return@withContext error(NullBody)
        success(tickets)
    }

    /**
     * Queries the database directly rather than the in-memory list, so rows saved after init() are
     * included.
     */
    override suspend fun getSavedTicketMessages(ticketReferenceId: String): List<SavedTicketMessage> = withContext(Dispatchers.Main) {
        database.savedTicketMessages.getSavedTicketsForTicket(ticketReferenceId)
    }

    private suspend fun saveTicket(request: String) = withContext(Dispatchers.Main) {
        val st = SavedTicket(request = request)
        database.savedTickets.insert(st)
    }

    /**
     * created is a seconds value from toSeconds, stored as the row's createdSeconds.
     */
    private suspend fun saveTicketMessage(ticketReferenceId: String, message: String, created: Int) = withContext(Dispatchers.Main) {
        val stm = SavedTicketMessage(
            ticketReferenceId = ticketReferenceId,
            createdSeconds = created,
            message = message
        )
        database.savedTicketMessages.insert(stm)
    }
}
