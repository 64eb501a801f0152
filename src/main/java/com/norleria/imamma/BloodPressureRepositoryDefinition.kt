/*
 * Koin definition that builds a new BloodPressureRepositoryImpl whenever invoked, exposed as the
 * BloodPressureRepository interface.
 */
package com.norleria.imamma

import com.norleria.data.BloodPressureRepository
import com.norleria.data.repositories.impl.BloodPressureRepositoryImpl
import org.koin.core.definition.Definition

internal val BloodPressureRepositoryDefinition: Definition<BloodPressureRepository> = {
    BloodPressureRepositoryImpl()
}
