/*
 * Internal function with no parameters whose body simply evaluates to Unit.
 */
package com.norleria.ui.community

internal fun QuestionContentErrorAction(): Unit = Unit
