/*
 * Runs a mixed list of operations, returning a list of errors instead of one nullable error.
 */
package com.norleria.imamma.sync.interfaces

import com.norleria.core.cloud.utils.Operation
import com.norleria.core.errors.KTError

interface OperationsExecutor {
    suspend fun execute(operations: List<Operation>): List<KTError>
}
