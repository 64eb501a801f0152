/*
 * Plugs the meal conversion functions into SyncMapper. Records arrive as plain Syncable, so each
 * method dispatches on the runtime type: convert the other form, pass the same form through,
 * reject anything else.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.Syncable
import com.norleria.imamma.tools.models.database.DatabaseMeal
import com.norleria.imamma.tools.models.network.NetworkMeal

/**
 * Stateless; the same instance can be reused for every meal record.
 */
class MealSyncMapper : SyncMapper<DatabaseMeal, NetworkMeal> {

    /**
     * A DatabaseMeal is returned untouched, so parentLocalID and localID have no effect on it;
     * non-meal records give null.
     */
    override fun toDatabase(
        parentLocalID: Long?,
        localID: Long,
        networkSyncable: Syncable
    ): DatabaseMeal? =
        when (networkSyncable) {
            is NetworkMeal -> networkSyncable.toDatabaseMeal(parentLocalID, localID)
            is DatabaseMeal -> networkSyncable
            else -> null
        }

    /**
     * A NetworkMeal is returned untouched and non-meal records give null.
     */
    override fun toNetwork(
        parentServerID: Long?,
        databaseSyncable: Syncable
    ): NetworkMeal? =
        when (databaseSyncable) {
            is DatabaseMeal -> databaseSyncable.toNetworkMeal(parentServerID)
            is NetworkMeal -> databaseSyncable
            else -> null
        }
}
