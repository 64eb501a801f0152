/*
 * Validates a username: drops one leading @, checks the format locally, and asks the repository
 * about availability only for well-formed names when serverValidate is set. Returns an empty
 * string on success, otherwise a localized error.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.data.AuthRepository
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UsernameValidator(private val serverValidate: Boolean = true) : Validator<String>, KoinComponent {

    private val authRepository: AuthRepository by inject()
    private val resources: Resources by inject()

    override suspend fun validate(value: String): String {
        // ignore optional char
        val v = if (value.startsWith("@")) value.substring(1) else value

        // The name must be a letter followed by 3 to 15 letters or digits, so 4 to 16 characters
        // in total; for example, "@ab12" becomes "ab12" and passes.
        val valid = v.matches(Regex("^[a-zA-Z][a-zA-Z0-9]{3,15}$"))

        val available = when {
            valid && serverValidate -> {
                val response = authRepository.validateUsername(v)
                // Only a Left response with available set counts as free; any other response is
                // treated as taken.
                response.isLeft() && response.left().available
            }
            else -> false
        }

        return when {
            !valid || (serverValidate && !available) -> {
                // A format error is reported before an availability error.
                if (!valid) {
                    resources.getString(R.string.im_error_invalid_username)
                } else {
                    resources.getString(R.string.im_error_existing_username)
                }
            }
            else -> ""
        }
    }

}
