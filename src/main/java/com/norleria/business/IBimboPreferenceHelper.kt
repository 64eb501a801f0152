/*
 * Stores one flag, whether the timer explanation was completed, in a private preferences file that
 * is looked up by name on each call. No state is held between calls.
 */
package com.norleria.business

import android.content.Context
import android.content.SharedPreferences

class IBimboPreferenceHelper {
    companion object {
        private const val APP_PREFERENCES = "ibimbo_preferences"
        private const val TIMER_EXPLANATION_COMPLETED = "TIMER_EXPLANATION_COMPLETED"

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
        }

        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getSharedPreferences(context).edit()
        }

        fun setTimerExplanationCompleted(value: Boolean, context: Context) {
            val editor = getEditor(context)
            editor.putBoolean(TIMER_EXPLANATION_COMPLETED, value)
            // commit writes synchronously and returns only once the value is saved.
            editor.commit()
        }

        fun isTimerExplanationCompleted(context: Context): Boolean {
            // Returns false until a value has been written.
            return getSharedPreferences(context).getBoolean(TIMER_EXPLANATION_COMPLETED, false)
        }
    }
}
