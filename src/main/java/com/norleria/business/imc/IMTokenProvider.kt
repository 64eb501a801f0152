/*
 * Supplies the auth token for the TokenProvider contract by returning the token cached in
 * preferences, or, when none is cached, by logging in with the email and password stored in the
 * same preferences.
 */
package com.norleria.business.imc

import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.commons.utils.Either
import com.norleria.core.auth.TokenProvider
import com.norleria.data.repositories.workers.Login
import com.norleria.models.domain.auth.User

class IMTokenProvider(private val preferences: Preferences, private val login: Login) :
    TokenProvider {

    override suspend fun token(): String {
        val token = preferences.get("im_prefs_auth_token", "")
        // An empty stored value counts as no token, so every call logs in until a token is stored.
        if (token.isEmpty()) {
            return login()
        }
        return token
    }

    private suspend fun login(): String {
        var token = ""
        val email = preferences.get("im_prefs_auth_email", "")
        val password = preferences.get("im_prefs_auth_password", "")

        val result = login.submit(email, password)
        result.let { user ->
            if (!user.isRight()) {
                // The token comes from the left side only when the result is not Right; otherwise
                // the empty initial value is returned.
                token = user.left().token
            }
        }
        return token
    }
}
