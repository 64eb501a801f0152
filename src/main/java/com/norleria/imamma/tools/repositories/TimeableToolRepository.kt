/*
 * Extends ToolRepository for entities that implement Timeable with a timer lifecycle of start,
 * pause, resume and end. Each step is offered both as a suspend function and in a callback form.
 */
package com.norleria.imamma.tools.repositories

import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.interfaces.Timeable

interface TimeableToolRepository<Entity: Timeable>: ToolRepository<Entity> {

    /**
     * The suspend form returns a nullable Long, while the callback form receives a non-null one,
     * so only this form can report no duration.
     */
    suspend fun durationOf(value: Entity): Long?

    fun durationOf(value: Entity, completion: (Long) -> Unit)

    /**
     * May yield null, while the callback form always receives a non-null Entity.
     */
    suspend fun pendingTimer(child: Child): Entity?

    fun pendingTimer(child: Child, completion: (Entity?) -> Unit)

    /**
     * Needs the child, unlike resume, pause and end, which take only the entity.
     */
    suspend fun startTimer(value: Entity, child: Child): Entity?

    fun startTimer(value: Entity, child: Child, completion: (Entity?) -> Unit)

    suspend fun resumeTimer(value: Entity): Entity?

    fun resumeTimer(value: Entity, completion: (Entity?) -> Unit)

    suspend fun pauseTimer(value: Entity): Entity?

    fun pauseTimer(value: Entity, completion: (Entity?) -> Unit)

    suspend fun endTimer(value: Entity): Entity?

    fun endTimer(value: Entity, completion: (Entity?) -> Unit)
}
