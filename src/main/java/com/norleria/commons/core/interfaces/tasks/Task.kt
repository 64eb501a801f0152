/*
 * A unit of work run by Tasks: execute returns false when the task failed and should be run again.
 * Tasks take their dependencies from Koin (inject/get), so every task is a KoinComponent.
 */
package com.norleria.commons.core.interfaces.tasks

import org.koin.core.component.KoinComponent

abstract class Task : KoinComponent {

    open fun canStart(): Boolean = true

    abstract suspend fun execute(tasks: Tasks): Boolean
}
