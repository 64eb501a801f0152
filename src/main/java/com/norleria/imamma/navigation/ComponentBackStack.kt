/*
 * Keeps a back stack of Route values in an atomic list, where push appends, pop drops from the
 * end, and popTo trims everything after a chosen entry.
 */
package com.norleria.imamma.navigation

import com.norleria.core.utils.stack.atomicStackOf
import com.norleria.core.utils.stack.pop as popStack
import com.norleria.core.utils.stack.push as pushStack
import kotlinx.atomicfu.update
import kotlinx.atomicfu.updateAndGet
import kotlin.reflect.KClass

class ComponentBackStack {
    private val stack = atomicStackOf<Route>()
    
    fun push(route: Route) {
        stack.pushStack(route)
    }

    /**
     * Never removes the root entry: with one or zero entries it returns null and leaves the stack
     * as it is, and otherwise it returns the new top.
     */
    fun pop(): Route? = if (stack.value.size > 1) {
        stack.popStack()
        stack.value.lastOrNull()
    } else null

    fun popTo(route: KClass<out Route>, popOptions: PopOptions = PopOptions()): Route? = when (popOptions.type) {
        PopOptions.Type.OldestOccurrence -> stack.value.firstOrNull { it::class == route }
        PopOptions.Type.NewestOccurrence -> stack.value.lastOrNull { it::class == route }
    }?.let { popTo ->
        val index = if (popOptions.type == PopOptions.Type.NewestOccurrence) stack.value.lastIndexOf(popTo) else stack.value.indexOf(popTo)
        // For a stack [A, B, C, D] and B's class, the index is 1, so C and D are removed, the
        // stack becomes [A, B] and B is returned.
        stack.updateAndGet { last -> last.filterIndexed { i, _ -> i <= index } }
        popTo
    }

    fun clear() = stack.update { emptyList() }
}
