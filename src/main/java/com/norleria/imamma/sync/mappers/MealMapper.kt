/*
 * Converts meal records, with their type and category, between the local database form and the
 * network form for sync. The parent link is translated between the baby's server ID and local ID.
 */
package com.norleria.imamma.sync.mappers

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.imamma.tools.models.database.DatabaseMeal
import com.norleria.imamma.tools.models.network.NetworkMeal

/**
 * A null parent server ID is sent as 0, and the remaining shared fields are copied as they are.
 */
internal fun DatabaseMeal.toNetworkMeal(
    parentServerID: Long?
): NetworkMeal = NetworkMeal(
    parentId = parentServerID ?: DEFAULT_UNASSIGNED_ID,
    localId = localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    type = type,
    category = category,
    notes = notes
)

/**
 * Keeps a nonzero incoming localId. A zero one falls back to localID, for example 0 and 42 give
 * 42. A null parentLocalID becomes babyId 0.
 */
internal fun NetworkMeal.toDatabaseMeal(
    parentLocalID: Long?,
    localID: Long = DEFAULT_UNASSIGNED_ID
): DatabaseMeal = DatabaseMeal(
    parentId = parentLocalID ?: DEFAULT_UNASSIGNED_ID,
    localId = if (localId == DEFAULT_UNASSIGNED_ID) localID else localId,
    serverId = serverId,
    updatedDateTime = updatedDateTime,
    deleted = deleted,
    createdDateTime = createdDateTime,
    dateTime = dateTime,
    type = type,
    category = category,
    notes = notes
)
