/*
 * File helpers of the ad pipeline: removing a stored ad image file by its path.
 */
package com.norleria.ads.utils

import java.io.File

object FileUtil {
    /** Deletes the file at the path; false when nothing was deleted. */
    fun remove(path: String): Boolean = File(path).delete()
}
