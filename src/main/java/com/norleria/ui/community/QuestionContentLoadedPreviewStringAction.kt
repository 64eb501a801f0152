/*
 * Takes a text string and returns Unit without reading the string.
 */
package com.norleria.ui.community

internal fun QuestionContentLoadedPreviewStringAction(text: String): Unit = Unit
