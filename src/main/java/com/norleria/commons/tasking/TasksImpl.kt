/*
 * Holds the pending chains for regular and one-time tasks and runs them as coroutines on the main
 * dispatcher. addTask and addOneTimeTask start chains bound to the matching list, and each chain's
 * build calls flush. flush launches every pending chain in parallel with async and waits for all
 * of them. startPeriodicTask runs a single task on a java.util.Timer thread and hands each run to
 * the same scope.
 */
package com.norleria.commons.tasking

import com.norleria.commons.printDebug
import com.norleria.commons.core.interfaces.tasks.OneTimeTask
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.TaskChain
import com.norleria.commons.core.interfaces.tasks.Tasks

import java.util.TimerTask
import java.util.concurrent.TimeUnit

import java.util.Timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class TasksImpl : Tasks {
    private val tasks = mutableListOf<TaskChainImpl>()
    private val oneTimeTasks = mutableListOf<TaskChainImpl>()
    private val tasksScope = CoroutineScope(Dispatchers.Main)
    /**
     * Each read increments first, so the first chain gets id 1 and no two chains share an id.
     */
    var nextId = 0
        get() = ++field

    fun flush() {
        if (tasks.isEmpty() && oneTimeTasks.isEmpty())
            return

        tasksScope.launch {
            val list = mutableListOf<Deferred<Unit>>()

            tasks.forEach {
                list.add(async {
                    it.execute()
                })
            }

            oneTimeTasks.forEach {
                list.add(async {
                    it.execute()
                })
            }

            list.awaitAll()
            printDebug("Scope $this completed")
        }

    }

    override fun addTask(task: Task): TaskChain {
        return TaskChainImpl(this, tasks).addTask(task)
    }

    override fun addOneTimeTask(task: OneTimeTask): TaskChain {
        return TaskChainImpl(this, oneTimeTasks).addTask(task)
    }

    override fun startPeriodicTask(task: Task, time: Long, timeUnit: TimeUnit, start: Boolean): Tasks {
        val timePeriod = timeUnit.toMillis(time)
        Timer(task.toString(), false).scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                tasksScope.launch {
                    task.execute(this@TasksImpl)
                }
            }
        }, if(start) 0 else timePeriod, timePeriod)
        return this
    }
}
