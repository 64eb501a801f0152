/*
 * Models whether the app is shown for the user or for one child. It converts that choice to and
 * from a string such as User or Child-7. Reading it back looks the child up, so a stored child
 * mode only survives while that child still exists in the repository.
 */
package com.norleria.imamma.global_state.models

import com.norleria.imamma.tools.repositories.ChildrenRepository

sealed class AppMode {
    data class Child(val child: com.norleria.imamma.tools.models.business.Child) : AppMode()
    object User : AppMode()

    companion object {
        suspend fun deserialize(
            string: String,
            childrenRepository: ChildrenRepository
        ): AppMode {
            return when {
                string.startsWith("Child-") -> {
                    // toLong throws NumberFormatException when the rest is not a number, for
                    // example Child-abc.
                    val childID = string.removePrefix("Child-").toLong()

                    // A child ID that is missing from the repository falls back to User.
                    childrenRepository.get(childID)?.let { Child(it) } ?: User
                }
                // This branch and else both give User, so any unknown string is restored as User.
                string.startsWith("User") -> User
                else -> User
            }
        }
    }
}

fun AppMode.serialize(): String {
    return when (this) {
        is AppMode.Child -> "Child-${this.child.localID}"
        AppMode.User -> "User"
    }
}
