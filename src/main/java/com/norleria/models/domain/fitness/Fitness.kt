/*
 * Base of the fitness plans; each subclass fixes its FitnessType, serialized under "type".
 */
package com.norleria.models.domain.fitness

import com.norleria.models.enums.FitnessType
import com.squareup.moshi.Json

sealed class Fitness(@Json(name = "type") var type: FitnessType)
