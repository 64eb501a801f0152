/*
 * Spacer row with zero type and zero title resource, carrying nothing.
 */
package com.norleria.models.domain.fertility

class FertilitySettingsSpace: FertilitySettingsItem(0, 0)
