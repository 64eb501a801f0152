/*
 * A unit of work run by Tasks: execute returns false when the task failed and should be run again.
 */
package com.norleria.commons.core.interfaces.tasks

import org.koin.core.component.KoinComponent

abstract class Task : KoinComponent {

    open fun canStart(): Boolean = true

    abstract suspend fun execute(tasks: Tasks): Boolean
}
