/*
 * Entry point for scheduling: plain and one-time tasks each open a TaskChain, while periodic tasks
 * return Tasks so calls can continue.
 */
package com.norleria.commons.core.interfaces.tasks

import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent

interface Tasks: KoinComponent {

    fun addTask(task: Task): TaskChain

    fun addOneTimeTask(task: OneTimeTask): TaskChain

    fun startPeriodicTask(task: Task, time: Long, timeUnit: TimeUnit, start: Boolean = true): Tasks

}
