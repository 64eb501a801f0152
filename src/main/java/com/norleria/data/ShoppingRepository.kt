/*
 * Declares two suspending reads: the list of external shopping items and one selection by its Int
 * id, each returning Either of the result or an ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.shopping.ShoppingExternal
import com.norleria.models.domain.shopping.ShoppingSelection

interface ShoppingRepository : ImRepository {
    suspend fun getShoppingExternals(): Either<List<ShoppingExternal>, ObError>
    suspend fun getSelection(selectionId: Int): Either<ShoppingSelection, ObError>
}
