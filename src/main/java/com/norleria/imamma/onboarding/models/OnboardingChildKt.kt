/*
 * Turns an onboarding child into a business Child: it makes sure the internal picture folder
 * exists, saves the picture there under a timestamped name, builds the Child and keeps any
 * existing local ID.
 */
@file:JvmName("OnboardingChildKt")

package com.norleria.imamma.onboarding.models

import com.norleria.core.io.FileRef
import com.norleria.core.io.StorageDirectoryType
import com.norleria.core.utils.time.currentTimeMillisUtc
import com.norleria.imamma.business.providers.BusinessModelProvider
import com.norleria.imamma.tools.models.business.Child

fun OnboardingChild.toChild(): Child {
    // The folder has to exist before the picture file can be written into it.
    FileRef(StorageDirectoryType.Internal, "babyPictures").apply { createDirectory() }

    // Store the picture as a local file before building the business model.
    val child =
        this.copy(
            picture =
                picture.saveAsLocalURLWhenByteArray("babyPictures/baby${currentTimeMillisUtc()}.jpg")
        )

    // With no localId, the Child keeps whatever localID the provider gave it; with a localId of 42, the
    // copy gets localID 42.
    return BusinessModelProvider.child(
            name = child.name,
            birthDateTime = child.birthDate,
            gender = child.gender.toGenderType(),
            birthWeight = child.birthWeight,
            birthHeight = child.birthHeight,
            image = child.picture.imageUrl() ?: "",
            localPregnancyID = localPregnancyID,
            serverPregnancyID = serverPregnancyID
        )
        .let { if (child.localId != null) it.copy(localID = child.localId) else it }
}

const val BABY_PICTURES_FOLDER = "babyPictures"
