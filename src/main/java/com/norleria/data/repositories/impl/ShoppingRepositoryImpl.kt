/*
 * Fetches shopping externals and single selections through the Koin-injected ShoppingApi, and
 * keeps no local state, so init does nothing. Each call maps its HTTP response to an Either. A
 * successful response with a body gives success. A successful response with an empty body gives
 * NullBody. Any other response is turned into an error from the response itself.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.NullBody
import com.norleria.commons.models.ObError
import com.norleria.commons.suspendExecute
import com.norleria.commons.utils.Either
import com.norleria.data.ShoppingRepository
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.shopping.ShoppingExternal
import com.norleria.models.domain.shopping.ShoppingSelection
import com.norleria.network.api.ShoppingApi
import org.koin.core.component.inject

class ShoppingRepositoryImpl : AbsImRepository(), ShoppingRepository {
    private val shoppingApi by inject<ShoppingApi>()

    override suspend fun init() {}

    override suspend fun getShoppingExternals(): Either<List<ShoppingExternal>, ObError> {
        // suspendExecute awaits the call; isSuccessful covers 2xx status codes only.
        val response = shoppingApi.getShoppingExternals().suspendExecute()
        return if (response.isSuccessful)
            response.body()
                ?.let { success(it) }
                ?: error(NullBody)
        else error(response)
    }

    override suspend fun getSelection(selectionId: Int): Either<ShoppingSelection, ObError> {
        val response = shoppingApi.getSelection(selectionId).suspendExecute()
        return if (response.isSuccessful)
            response.body()
                ?.let { success(it) }
                ?: error(NullBody)
        else error(response)
    }
}
