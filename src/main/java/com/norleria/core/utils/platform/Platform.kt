/*
 * Enumerates the runtime platforms the shared code can report.
 */
package com.norleria.core.utils.platform

enum class Platform() {
    Android,
    iOS,
    Jvm
}
