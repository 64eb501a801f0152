/*
 * Resolves the shopping repository from Koin and calls its init during repository setup.
 */
package com.norleria.business.tasks

import com.norleria.data.ShoppingRepository
import org.koin.core.component.get

internal suspend fun SetupRepositoriesTask.initShoppingRepository() {
    val repository = get<ShoppingRepository>()
    repository.init()
}
