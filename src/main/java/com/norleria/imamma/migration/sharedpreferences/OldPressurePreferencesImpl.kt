/*
 * Decodes the JSON array of OldPressure entries stored under the pressure key of the DATA2 file.
 * It returns an empty list when the key is missing or the JSON decodes to null. cleanData clears
 * that same shared file, which also drops the login and chat entries.
 */
package com.norleria.imamma.migration.sharedpreferences

import android.content.Context
import android.content.SharedPreferences
import com.norleria.imamma.migration.sharedpreferences.models.OldPressure
import com.norleria.imamma.migration.sharedpreferences.repository.OldPressureDataSource
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.ParameterizedType

internal class OldPressurePreferencesImpl(context: Context, private val moshi: Moshi) :
    OldPressureDataSource {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(DATA2_SHAREDPREFS_NAME, Context.MODE_PRIVATE)

    @get:Throws(IOException::class)
    override val pressureList: List<OldPressure> get() {
        val string = sharedPreferences.getString(PRESSURE_SHAREDPREFS_NAME, null)
        return string?.let {
            // Because of generic erasure, a plain List class token would hide the element type, so
            // Moshi is given a ParameterizedType for List<OldPressure>.
            val newType: ParameterizedType =
                Types.newParameterizedType(List::class.java, OldPressure::class.java)
            val adapter = moshi.adapter<List<OldPressure>>(newType)
            // fromJson returns null for a literal JSON null; that case and a missing key both end
            // as an empty list.
            adapter.fromJson(it) ?: listOf()
        } ?: listOf()
    }

    override fun cleanData() {
        sharedPreferences.edit().clear().apply()
    }
}
