/*
 * Maps each Operation class to its OperationExecutor. setExecutor returns an ExecutorProvider, so
 * registrations can be chained.
 */
package com.norleria.imamma.sync.interfaces

import com.norleria.core.cloud.utils.Operation
import kotlin.reflect.KClass

interface ExecutorProvider {
    fun <T : Operation> executorFor(operationClass: KClass<out T>): OperationExecutor<T>?

    fun <T : Operation> setExecutor(operationClass: KClass<T>, executor: OperationExecutor<T>): ExecutorProvider
}
