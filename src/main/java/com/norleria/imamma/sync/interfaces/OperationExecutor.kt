/*
 * Runs one batch of operations of a single type, returning an error or null.
 */
package com.norleria.imamma.sync.interfaces

import com.norleria.core.cloud.utils.Operation
import com.norleria.core.errors.KTError

interface OperationExecutor<OP : Operation> {
    suspend fun execute(
        operations: List<OP>
    ): KTError?
}
