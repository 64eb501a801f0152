/*
 * Enumerates the system permissions the app can query.
 */
package com.norleria.system_permissions

enum class Permission {
  Camera, Location, PushNotification
}
