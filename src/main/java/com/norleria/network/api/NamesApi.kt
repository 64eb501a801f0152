/*
 * Fetches the whole names list in one request, with no token and no paging.
 */
package com.norleria.network.api

import com.norleria.models.domain.names.Name
import retrofit2.Call
import retrofit2.http.GET

interface NamesApi {

    @GET("v1/names-list")
    fun getNames(): Call<List<Name>>
}
