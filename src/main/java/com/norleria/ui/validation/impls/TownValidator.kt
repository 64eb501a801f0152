/*
 * Accepts an empty value, or one equal (ignoring case) to the first word of some entry in the
 * towns string array.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

class TownValidator : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()
        // An empty value starts out valid, so leaving the field blank passes without any lookup
        // result.
        var valid = value.isEmpty()
        // Each entry is matched by its first word only
        for (town in context.getStringArray(R.array.im_towns)) {
            // Lowercasing uses the device's default locale on both sides, unlike StateValidator.
            // For an entry "Port Louis", the value "PORT" passes but "Port Louis" fails.
            if (town.split(' ').first().lowercase(Locale.getDefault()).contentEquals(value.lowercase(
                    Locale.getDefault()))) {
                valid = true
                break
            }
        }

        return if (valid) "" else context.getString(R.string.im_error_invalid_town)
    }
}
