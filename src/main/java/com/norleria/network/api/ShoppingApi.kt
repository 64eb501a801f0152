/*
 * Loads the external shops and one product selection.
 */
package com.norleria.network.api

import com.norleria.models.domain.shopping.ShoppingExternal
import com.norleria.models.domain.shopping.ShoppingSelection
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Declares Retrofit calls for the shopping data; neither sends a token, so the results are the
 * same for every user.
 */
interface ShoppingApi {

    @GET("v1/shopping/externals")
    fun getShoppingExternals(): Call<List<ShoppingExternal>>

    /**
     * selectionId is an Int and goes straight into the path.
     */
    @GET("v1/shopping/selections/{selectionId}")
    fun getSelection(
        @Path("selectionId") selectionId: Int
    ): Call<ShoppingSelection>
}
