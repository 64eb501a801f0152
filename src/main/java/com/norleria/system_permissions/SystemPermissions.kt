/*
 * Maps each app-level permission to its Android manifest permission and reports whether the app
 * currently holds it. check returns false whenever there is no Android context or the permission
 * has no manifest counterpart, as with push notifications, so false does not always mean denied.
 */
package com.norleria.system_permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.norleria.androidContext

suspend fun Permission.check(): Boolean {
  val context = androidContext ?: return false
  val devicePermission = toDevicePermission() ?: return false

  return ContextCompat.checkSelfPermission(context, devicePermission) == PackageManager.PERMISSION_GRANTED
}

fun Permission.toDevicePermission(): String? {
  return when (this) {
    Permission.Camera -> Manifest.permission.CAMERA
    Permission.Location -> Manifest.permission.ACCESS_COARSE_LOCATION
    Permission.PushNotification -> null
  }
}
