/*
 * Room type converters that store PhotoType and KindChildbirth as their integer type codes. When a
 * stored code is unknown, each enum's fromIntType turns it into null rather than throwing.
 */
package com.norleria.imamma.migration.database.utils

import androidx.room.TypeConverter
import com.norleria.imamma.migration.database.models.enums.KindChildbirth
import com.norleria.imamma.migration.database.models.enums.PhotoType

class OldDBConverters {

    @TypeConverter
    fun photoTypeFromCode(value: Int) = PhotoType.fromIntType(value)

    @TypeConverter
    fun photoTypeToCode(photoType: PhotoType) = photoType.type

    @TypeConverter
    fun kindChildBirthTypeFromCode(value: Int) = KindChildbirth.fromIntType(value)

    @TypeConverter
    fun kindChildBirthTypeToCode(kindChildbirth: KindChildbirth) = kindChildbirth.type

}
