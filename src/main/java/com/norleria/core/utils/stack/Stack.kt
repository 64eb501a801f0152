/*
 * Stack helpers over lists, with the top at the last index. The plain versions mutate a
 * MutableList in place. The atomic versions keep an immutable List in an AtomicRef, build a new
 * list for each change and swap it in with compareAndSet.
 */
package com.norleria.core.utils.stack

import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

fun <T> MutableList<T>.push(item: T): Boolean = add(item)

/**
 * Loops until no other thread has replaced the list between the read and the swap.
 */
fun <T> AtomicRef<List<T>>.push(item: T) {
    while (true) {
        val currentList = value
        val updatedList = currentList + listOf(item)
        if (compareAndSet(currentList, updatedList)) {
            break
        }
    }
}

fun <T> MutableList<T>.pop(): T? {
    return if (isEmpty()) null else removeAt(lastIndex)
}

/**
 * Returns null if the stack is empty when it is read; otherwise the loop retries the swap the same
 * way push does.
 */
fun <T> AtomicRef<List<T>>.pop(): T? {
    if (value.isEmpty()) {
        return null
    }
    while (true) {
        val currentList = value
        if (currentList.isEmpty()) return null
        val popped = currentList[currentList.lastIndex]
        val updatedList = currentList.subList(0, currentList.lastIndex)
        if (compareAndSet(currentList, updatedList)) {
            return popped
        }
    }
}

fun <T> List<T>.peek(): T? {
    return if (isEmpty()) null else get(lastIndex)
}

fun <T> AtomicRef<List<T>>.peek(): T? {
    val currentList = value
    return if (currentList.isEmpty()) null else currentList[currentList.lastIndex]
}

fun <T> stackOf(): List<T> = arrayListOf()

fun <T> atomicStackOf(): AtomicRef<List<T>> = atomic(stackOf())
