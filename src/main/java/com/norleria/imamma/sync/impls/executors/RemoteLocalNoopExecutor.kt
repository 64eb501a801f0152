/*
 * Does no sync work for these operations. It groups them by the local entity's slug, logs each
 * group's local and server ids, and returns null, so no error is ever reported.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.utils.RemoteLocalNoop
import com.norleria.core.errors.KTError
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.sync.interfaces.OperationExecutor

class RemoteLocalNoopExecutor(
    private val logger: Logger?
) : OperationExecutor<RemoteLocalNoop> {
    override suspend fun execute(
        operations: List<RemoteLocalNoop>
    ): KTError? {
        // Operations without a local entity fall into a group keyed by null.
        val groupedOperations = operations.groupBy { it.localSyncable?.slug() }.toList()
        logger?.log(
            """
            Ignored RemoteLocalNoop operations for slugs:
            ${groupedOperations.joinToString { (slug, operations) -> "$slug: \n${operations.joinToString { "localId: ${it.localSyncable?.localId}, serverId: ${it.remoteSyncable?.serverId}\n" }}" }}
        """.trimIndent()
        )
        return null
    }

}
