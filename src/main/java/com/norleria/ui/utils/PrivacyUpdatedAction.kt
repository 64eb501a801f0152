/*
 * Does nothing when invoked; a field-free object used as a callback.
 */
package com.norleria.ui.utils

private object PrivacyUpdatedAction : () -> Unit {

    override fun invoke() {
    }
}
