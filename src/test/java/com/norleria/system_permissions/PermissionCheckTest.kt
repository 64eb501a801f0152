/*
 * Under Robolectric, checks Permission.check against the global androidContext. With
 * androidContext null, Camera reports false. Once androidContext is set to the application and
 * only CAMERA is granted, the entries report true, false and false. tearDown sets androidContext
 * back to null so later tests start without a context.
 */
package com.norleria.system_permissions

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norleria.androidContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A permission counts as given only when the device granted its Android permission; notifications have none to ask. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionCheckTest {
    @After
    fun tearDown() {
        androidContext = null
    }

    @Test
    fun onlyGrantedDevicePermissionsCount() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals(false, Permission.Camera.check())
        androidContext = app
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        assertEquals(listOf(true, false, false), Permission.entries.map { it.check() })
    }
}
