/*
 * Registers two VideoTracking factories that differ only by string qualifier, so callers must name
 * birth_class or week_video to get either one.
 */
package com.norleria.imamma

import com.norleria.business.tracking.VideoTracking
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

internal object UtilsModuleDefinition : (Module) -> Unit {
	override fun invoke(module: Module) {
		// Because this is a factory rather than a single, every injection gets a new tracker.
		module.factory<VideoTracking>(StringQualifier("birth_class"), BirthClassVideoTrackingFactory)
		module.factory<VideoTracking>(StringQualifier("week_video"), WeekVideoTrackingFactory)
	}
}
