/*
 * An empty handler that accepts a String and ignores it.
 */
package com.norleria.ui.views.card

val AnswerCardPreviewTextChange: (String) -> Unit = {

}
