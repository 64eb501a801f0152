/*
 * An invocable object that does nothing, usable wherever an empty callback is needed.
 */
package com.norleria.ui.community

private object QuestionDetailMainNoOp : () -> Unit {
    override fun invoke() {
        // NO OP
    }
}
