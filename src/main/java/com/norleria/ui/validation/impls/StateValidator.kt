/*
 * Accepts a value only if it equals, ignoring case, the first word of some entry in the states
 * string array.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class StateValidator : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()
        var valid = false
        // Each entry is matched by its first word only
        for (state in context.getStringArray(R.array.im_states)) {
            // The whole value is compared with the first word of each entry, so an entry "New
            // York" is matched by "new", not by "New York". Matching stops at the first hit.
            if (state.split(' ').first().lowercase().contentEquals(value.lowercase())) {
                valid = true
                break
            }
        }

        return if(valid) "" else context.getString(R.string.im_error_invalid_state)
    }
}
