/*
 * Converts child profiles between the ChildTable row, DatabaseChild and the Child business model.
 * Unlike the tool mappers, Child keeps its serverID and both pregnancy links, so
 * Child.databaseCreate needs no other argument and the other mappers read child.localID from it.
 * The birth time is stored as UTC seconds, and the gender is stored by its value and read back as
 * a GenderType.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.ChildTable
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseChild

/**
 * birthWeight, birthHeight and image pass through unchanged; only the birth time and the gender
 * are converted.
 */
fun DatabaseChild.toChild() = Child(
    localID = localId,
    serverID = serverId,
    localPregnancyID = localPregnancyId,
    serverPregnancyID = serverPregnancyId,
    name = name,
    birthDateTime = birthDateTime.localDateTime(),
    gender = GenderType.fromValue(gender),
    birthWeight = birthWeight,
    birthHeight = birthHeight,
    image = image
)

/**
 * The pregnancy_id column feeds serverPregnancyId, while local_pregnancy_id feeds
 * localPregnancyId; mixing the two would link the child to the wrong pregnancy id space.
 */
fun ChildTable.toDatabaseChild() = DatabaseChild(
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    name = name,
    birthDateTime = birth_date_time,
    gender = gender,
    birthWeight = birth_weight,
    birthHeight = birth_height,
    image = image,
    serverPregnancyId = pregnancy_id,
    localPregnancyId = local_pregnancy_id
)

/**
 * serverId is always reset to 0L even though Child has a serverID, while both pregnancy ids are
 * copied from the business model as they are; the create and update stamps are the current UTC
 * seconds.
 */
fun Child.databaseCreate() = DatabaseChild(
    localId = localID,
    serverId = 0L,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    name = name,
    birthDateTime = birthDateTime.secondsUtc(),
    birthWeight = birthWeight,
    birthHeight = birthHeight,
    gender = gender.value(),
    image = image,
    serverPregnancyId = serverPregnancyID,
    localPregnancyId = localPregnancyID
)
