/*
 * Keeps a registry that maps an operation class to the executor that runs operations of that
 * class.
 */
package com.norleria.imamma.sync.impls

import com.norleria.core.cloud.utils.Operation
import com.norleria.imamma.sync.interfaces.ExecutorProvider
import com.norleria.imamma.sync.interfaces.OperationExecutor
import kotlin.reflect.KClass

class ExecutorProviderImpl : ExecutorProvider {

    private val executors: MutableMap<KClass<*>, OperationExecutor<*>> = mutableMapOf()

    /**
     * Lookup needs the exact registered class, so a subclass does not find its parent's executor,
     * and an unregistered class gives null.
     */
    override fun <T : Operation> executorFor(operationClass: KClass<out T>): OperationExecutor<T>? = executors[operationClass] as? OperationExecutor<T>

    override fun <T : Operation> setExecutor(operationClass: KClass<T>, executor: OperationExecutor<T>): ExecutorProvider {
        executors[operationClass] = executor

        return this
    }
}
