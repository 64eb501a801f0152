/*
 * Maps the screen state to the model shown to the user.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.baby.create_baby.models

/**
 * childIndex is shifted to one-based, so the first child, index 0, shows as 1.
 */
internal fun IMState.toCreateBabyViewModel() = CreateBaby.Model(
    childNumber = childIndex + 1,
    totalChildren = totalChildrenToCreate,
    photo = picture,
    gender = gender,
    name = name,
    birthDateTime = birthDateTime,
    weight = birthWeight,
    height = birthHeight,
    birthDateFieldEnabled = !prefilled || (localId != null),
    heightAndWeightFieldEnabled = localId == null && localId != 0L
)
