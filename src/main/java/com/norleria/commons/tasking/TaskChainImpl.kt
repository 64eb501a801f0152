/*
 * Groups tasks into a chain that is queued on a shared pending list and run by TasksImpl.flush.
 * build queues the chain and triggers a flush; execute runs each task once, takes the chain off
 * the pending list, and re-queues any failed tasks in a fresh chain that carries the run count, so
 * a task gets at most five runs before build cancels it.
 */
package com.norleria.commons.tasking

import com.norleria.commons.printDebug
import com.norleria.commons.core.interfaces.tasks.Task
import com.norleria.commons.core.interfaces.tasks.TaskChain

class TaskChainImpl(private val tasks: TasksImpl, private val taskChainList: MutableList<TaskChainImpl>) : TaskChain {
    private val taskList = mutableListOf<Task>()
    private var id = tasks.nextId
    private var runCount = 0
    private var locked = false

    override fun addTask(task: Task): TaskChain {
        taskList.add(task)
        return this
    }

    override fun build() {
        if (runCount < 5) {
            taskChainList.add(this)
            tasks.flush()
        } else printDebug("tasks ${taskList.joinToString()} could not be run. Cancelling them.")
    }

    suspend fun execute() {
        // A chain runs only once, because flush can launch it again before execute has taken it
        // off the pending list.
        if (locked) {
            return
        }
        locked = true

        printDebug("executing tasks: ${taskList.joinToString()}")
        runCount++
        // Take this chain out of the pending list before running it
        taskChainList.listIterator().apply {
            while(hasNext()){
                val taskChainImpl = next()
                if(taskChainImpl.id == id){
                    remove()
                }
            }
        }

        val failedTasks = mutableListOf<Task>()

        taskList.forEach {
            if(!it.execute(tasks)){
                printDebug("task $it failed")
                failedTasks.add(it)
            }
        }

        taskList.clear()

        // Retry the failed tasks in a new chain that keeps the run count
        if(failedTasks.isNotEmpty()) {
            TaskChainImpl(tasks, taskChainList).apply {
                // Copying the count is what lets build stop the retries: the retry of a fifth
                // failed run arrives with runCount 5.
                runCount = this@TaskChainImpl.runCount
                failedTasks.forEach {
                    addTask(it)
                }
                build()
            }
        }

    }
}
