/*
 * Converts Breastpump records between the BreastpumpTable row, DatabaseBreastpump and the
 * Breastpump business model. The amount is copied as is, the breast side switches between its
 * stored value and BreastType, and the time switches between UTC seconds and a local date-time.
 * databaseCreate needs the owning Child because Breastpump does not carry the child link.
 */
package com.norleria.imamma.tools.mappers.database

import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.localDateTime
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.BreastpumpTable
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBreastpump

/**
 * BreastType.fromValue decodes the stored breast value; a null note becomes an empty string.
 */
fun DatabaseBreastpump.toBreastpump() = Breastpump(
    localID = localId,
    dateTime = dateTime.localDateTime(),
    amount = amount,
    breast = BreastType.fromValue(breast),
    notes = notes.orEmpty()
)

/**
 * A direct column copy with no type or time conversion.
 */
fun BreastpumpTable.toDatabaseBreastpump() = DatabaseBreastpump(
    parentId = child_id,
    localId = local_id,
    serverId = server_id,
    updatedDateTime = updated_date_time,
    deleted = deleted,
    createdDateTime = created_date_time,
    dateTime = date_time,
    amount = amount,
    breast = breast,
    notes = notes
)

/**
 * New records always get serverId 0L, deleted false and current UTC seconds for both create and
 * update stamps; breast.value is the reverse of the fromValue decoding in toBreastpump.
 */
fun Breastpump.databaseCreate(child: Child) = DatabaseBreastpump(
    parentId = child.localID,
    localId = localID,
    serverId = 0L,
    updatedDateTime = currentTimeSecondsUtc(),
    deleted = false,
    createdDateTime = currentTimeSecondsUtc(),
    dateTime = dateTime.secondsUtc(),
    amount = amount,
    breast = breast.value(),
    notes = notes
)
