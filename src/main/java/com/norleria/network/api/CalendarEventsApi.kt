/*
 * Creates, lists, edits and deletes calendar events for the token's user. Add and edit send a
 * CalendarEvent body and get the stored event back.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.events.CalendarEvent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CalendarEventsApi {

    @POST("v1/calendar/events")
    fun addEvent(
        @Header("token") token: String,
        @Body calendarEvent: CalendarEvent
    ): Call<CalendarEvent>

    @GET("v1/calendar/events")
    fun getEvents(
        @Header("token") token: String
    ): Call<List<CalendarEvent>>

    /**
     * The path id chooses which event changes, and the body holds its new values.
     */
    @PUT("v1/calendar/events/{eventId}")
    fun editEvent(
        @Header("token") token: String,
        @Path("eventId") id: Long,
        @Body calendarEvent: CalendarEvent
    ): Call<CalendarEvent>

    /**
     * Deletes the event whose id fills {eventId}, reading the reply as Empty.
     */
    @DELETE("v1/calendar/events/{eventId}")
    fun deleteEvent(
        @Header("token") token: String,
        @Path("eventId") id: Long
    ): Call<Empty>
}
