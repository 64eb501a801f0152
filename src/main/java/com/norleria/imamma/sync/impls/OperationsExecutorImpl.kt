/*
 * Runs a list of sync operations by batching them per concrete operation class and handing each
 * batch to the executor registered for that class, collecting the errors the executors report.
 */
package com.norleria.imamma.sync.impls

import com.norleria.core.cloud.utils.Operation
import com.norleria.core.errors.KTError
import com.norleria.core.errors.describeError
import com.norleria.core.utils.logging.Logger
import com.norleria.imamma.sync.interfaces.ExecutorProvider
import com.norleria.imamma.sync.interfaces.OperationsExecutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OperationsExecutorImpl(private val executorProvider: ExecutorProvider, private val logger: Logger? = null) : OperationsExecutor {

    override suspend fun execute(operations: List<Operation>): List<KTError> {
        return withContext(Dispatchers.Default) {
            // groupBy keeps first-appearance order, so each class's batch runs once, in the order
            // its first operation appeared.
            val operationsMap = operations.groupBy { it::class }
            val errors = mutableListOf<KTError>()
            operationsMap.forEach { (type, list) ->
                val executor = executorProvider.executorFor(type)
                // Classes with no registered executor are skipped without adding an error.
                val error = executor?.execute(list)
                logger?.log(error?.let { describeError(it) })
                error?.let { errors.add(it) }
            }

            errors
        }
    }
}
