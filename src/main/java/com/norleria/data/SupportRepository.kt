/*
 * Declares the support-ticket contract: saved tickets and their messages as lists with optional
 * change callbacks, and a suspending read of saved messages for one ticket. Further calls fetch,
 * open and message tickets, returning Either of a result or an ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.database.tables.SavedTicket
import com.norleria.database.tables.SavedTicketMessage
import com.norleria.models.domain.support.Ticket
import com.norleria.models.domain.support.TicketMessage
import kotlin.Unit

interface SupportRepository : ImRepository {

    var savedTickets: List<SavedTicket>

    var savedTicketsChanged: (List<SavedTicket>) -> Unit

    var savedTicketMessages: List<SavedTicketMessage>

    var savedTicketMessagesChanged: (List<SavedTicketMessage>) -> Unit

    suspend fun getSavedTicketMessages(ticketReferenceId: String): List<SavedTicketMessage>

    suspend fun getTickets(): Either<List<Ticket>, ObError>

    suspend fun getTicket(ticketReferenceId: String): Either<Ticket, ObError>

    /**
     * A new ticket is opened from a single request string, and the created Ticket is returned.
     */
    suspend fun submitTicket(request: String): Either<Ticket, ObError>

    /**
     * Tickets are addressed by a string reference id, here and in the saved-message read, not by a
     * numeric id.
     */
    suspend fun submitTicketMessage(ticketReferenceId: String, message: String): Either<TicketMessage, ObError>
}
