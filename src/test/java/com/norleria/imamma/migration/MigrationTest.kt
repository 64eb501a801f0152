/*
 * Checks that MigrationManager moves values from the old shared preferences files into the app's
 * Preferences. The old files are written with commit, so the values are stored before migrate
 * runs. The test then drives the main looper until the v5 done flag appears or thirty seconds
 * pass, and checks the moved values.
 */
package com.norleria.imamma.migration

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norleria.AppHostRunner
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.imamma.migration.sharedpreferences.CHAT_SHAREDPREFS_NAME
import com.norleria.imamma.migration.sharedpreferences.DATA2_SHAREDPREFS_NAME
import com.norleria.imamma.migration.sharedpreferences.DATA_SHAREDPREFS_NAME
import com.norleria.imamma.migration.sharedpreferences.EMAIL_SHAREDPREFS_NAME
import com.norleria.imamma.migration.sharedpreferences.TOKEN_USER_SHAREDPREFS_NAME
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The move from the previous app's shared preferences and database (MigrationManager). */
@RunWith(AppHostRunner::class)
class MigrationTest {
    @After
    fun stop() {
        // Stopping Koin after each test keeps the global container from outliving the test.
        stopKoin()
    }

    @Test
    fun theOldLoginAndSettingsMoveIntoThePreferences() {
        val context: Context = ApplicationProvider.getApplicationContext()
        context.getSharedPreferences(DATA2_SHAREDPREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(EMAIL_SHAREDPREFS_NAME, "anna@example.org").putString(TOKEN_USER_SHAREDPREFS_NAME, "")
            .putBoolean(CHAT_SHAREDPREFS_NAME, false).commit()
        context.getSharedPreferences(DATA_SHAREDPREFS_NAME, Context.MODE_PRIVATE).edit().putInt("profilo", 2).commit()
        val preferences = GlobalContext.get().get<Preferences>()
        // This value is written before migrating so the blank old token has something to leave in
        // place.
        preferences.put("im_prefs_auth_token", "kept")

        MigrationManager().migrate()
        // The profile type is moved at once, the rest by the passes that follow.
        assertTrue(preferences.get("im_prefs_migration_medic", false))
        // 30_000_000_000 ns is thirty seconds. Each turn idles the main looper for 100 ms of
        // looper time and sleeps 10 ms of real time. The loop ends on the v5 flag or the deadline,
        // whichever comes first, and the assertions after it report a failure.
        val end = System.nanoTime() + 30_000_000_000
        while (!preferences.get("im_prefs_migration_done_v5", false) && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // This checks the general done flag, which is separate from the v5 flag the loop waited
        // on.
        assertTrue(preferences.get("im_prefs_migration_done", false))
        assertEquals("anna@example.org", preferences.get("im_prefs_auth_email", ""))
        assertEquals(false, preferences.get("im_prefs_chat_sound_enabled", true))
        // A blank old value leaves what the new preferences hold.
        assertEquals("kept", preferences.get("im_prefs_auth_token", ""))
    }
}
