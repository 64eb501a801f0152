/*
 * A stateless singleton callback whose invoke has no effect.
 */
package com.norleria.ui.utils

private object SelectPhotoAction : () -> Unit {

    override fun invoke() {
    }
}
