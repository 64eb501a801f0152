/*
 * Builder that collects tasks into a chain, finished by calling build.
 */
package com.norleria.commons.core.interfaces.tasks

interface TaskChain {

    fun addTask(task: Task): TaskChain

    fun build()

}
