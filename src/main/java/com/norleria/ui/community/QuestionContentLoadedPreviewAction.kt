/*
 * Parameterless internal function whose expression body is just Unit, producing no effect.
 */
package com.norleria.ui.community

internal fun QuestionContentLoadedPreviewAction(): Unit = Unit
