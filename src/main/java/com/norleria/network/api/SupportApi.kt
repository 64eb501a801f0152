/*
 * Support tickets of the user named by the token header: open one, write on it, read one or all.
 */
package com.norleria.network.api

import com.norleria.models.domain.support.Ticket
import com.norleria.models.domain.support.TicketMessage
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Declares Retrofit calls for support tickets, each sending the session token header. A ticket is
 * addressed by its reference id, which is a String rather than a numeric id.
 */
interface SupportApi {

    /**
     * The request text goes out as a form field, and the created Ticket comes back.
     */
    @FormUrlEncoded
    @POST("v1/support/tickets")
    fun submitTicket(
        @Header("token") token: String,
        @Field("request") request: String
    ): Call<Ticket>

    /**
     * Retrofit percent-encodes the reference id before putting it into the path, because the path
     * parameter is not marked as encoded.
     */
    @FormUrlEncoded
    @POST("v1/support/tickets/{ticketReferenceId}/messages")
    fun submitTicketMessage(
        @Header("token") token: String,
        @Path("ticketReferenceId") ticketReferenceId: String,
        @Field("message") message: String
    ): Call<TicketMessage>

    @GET("v1/support/tickets/{ticketReferenceId}")
    fun getTicket(
        @Header("token") token: String,
        @Path("ticketReferenceId") ticketReferenceId: String
    ): Call<Ticket>

    @GET("v1/support/tickets")
    fun getUserTickets(
        @Header("token") token: String
    ): Call<List<Ticket>>
}
