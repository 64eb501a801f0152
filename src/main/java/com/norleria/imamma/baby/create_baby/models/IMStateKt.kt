/*
 * Maps the screen state to the model shown to the user.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.baby.create_baby.models

/**
 * childIndex is shifted to one-based, so the first child, index 0, shows as 1.
 */
internal fun IMState.toCreateBabyViewModel() = CreateBaby.Model(
    childIndex = childIndex + 1,
    totalChildrenToCreate = totalChildrenToCreate,
    picture = picture,
    gender = gender,
    name = name,
    birthDateTime = birthDateTime,
    birthWeight = birthWeight,
    birthHeight = birthHeight,
    prefilled = !prefilled || (localId != null),
    updateLabelVisibility = localId == null && localId != 0L
)
