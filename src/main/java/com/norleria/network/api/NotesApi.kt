/*
 * Adds, lists and deletes calendar notes for the token's user. This interface has no edit call.
 */
package com.norleria.network.api

import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.notes.Note
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface NotesApi {

    @POST("v1/calendar/notes")
    fun addNote(
        @Header("token") token: String,
        @Body note: Note
    ): Call<Note>

    @GET("v1/calendar/notes")
    fun getNotes(
        @Header("token") token: String
    ): Call<List<Note>>

    /**
     * noteId fills {noteId} in the path, and success is read as Empty.
     */
    @DELETE("v1/calendar/notes/{noteId}")
    fun deleteNote(
        @Header("token") token: String,
        @Path("noteId") noteId: Long
    ): Call<Empty>
}
