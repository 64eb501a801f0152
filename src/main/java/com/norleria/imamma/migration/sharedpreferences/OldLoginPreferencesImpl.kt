/*
 * Reads the stored login credentials and the JSON-encoded user profile from the DATA2 preference
 * file, and can wipe that file afterwards. getLoginInfo puts an empty string in place of every
 * missing key, and getUser decodes with the injected Moshi instance. cleanData clears the whole
 * shared file, which also removes the pressure and chat values read by other classes, so call it
 * only after those have been read.
 */
package com.norleria.imamma.migration.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.norleria.imamma.migration.sharedpreferences.models.OldLoginInfo
import com.norleria.imamma.migration.sharedpreferences.models.OldUser
import com.norleria.imamma.migration.sharedpreferences.repository.OldLoginDataSource
import com.squareup.moshi.Moshi
import java.io.IOException

internal class OldLoginPreferencesImpl(context: Context, private val moshi: Moshi) :
    OldLoginDataSource {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(DATA2_SHAREDPREFS_NAME, Context.MODE_PRIVATE)

    override val loginInfo: OldLoginInfo get() = OldLoginInfo(
        uidLogin = sharedPreferences.getString(UID_USER_SHAREDPREFS_NAME, "") ?: "",
        clientLogin = sharedPreferences.getString(CLIENT_USER_SHAREDPREFS_NAME, "") ?: "",
        tokenLogin = sharedPreferences.getString(TOKEN_USER_SHAREDPREFS_NAME, "") ?: "",
        username = sharedPreferences.getString(EMAIL_SHAREDPREFS_NAME, "") ?: "",
        password = sharedPreferences.getString(PASSWORD_SHAREDPREFS_NAME, "") ?: ""
    )

    @get:Throws(IOException::class)
    override val user: OldUser? get() {
        val json = sharedPreferences.getString(USERINFO_SHAREDPREFS_NAME, null)
        // A missing key gives null, so the let block is skipped and nothing is passed to
        // Moshi. Decoding errors reach the caller as IOException.
        return json?.let{moshi.adapter(OldUser::class.java).fromJson(it)}
    }

    override fun cleanData() {

        // apply clears the in-memory preferences at once and writes to disk asynchronously.
        sharedPreferences.edit().clear().apply()
    }
}
