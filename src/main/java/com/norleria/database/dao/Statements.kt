/*
 * SQL shared by the DAO queries that name it instead of spelling it out.
 */
package com.norleria.database.dao

object Statements {
    const val DeleteUser = "DELETE FROM user"

    const val DeleteSuitcasePresetById = "DELETE FROM suitcase_presets WHERE local_id = :localId"

    const val UpdateSuitcasePresetByLocalId =
        "UPDATE suitcase_presets SET name = :name, color_hex = :colorHex WHERE local_id = :localId"

    const val UpdateSuitcasePresetByServerId =
        "UPDATE suitcase_presets SET name = :name, color_hex = :colorHex WHERE server_id = :serverId"

    const val SetServerSyncedByLocalId = "UPDATE suitcase_presets SET server_id = :serverId WHERE local_id = :localId"
}
