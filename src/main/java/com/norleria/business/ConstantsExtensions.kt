/*
 * Maps each tracking enum (breast side, meal kind and category, sleep period, diaper, bath, tooth
 * arch) to the Android resource that displays it: label strings, icon drawables and bath colors.
 * Every function is an exhaustive `when` with no else branch, so adding an enum constant stops
 * compilation until each mapping here gets a branch for it. All but one return raw Int IDs that
 * callers must resolve against a Context themselves; resourceIconContext is the only one that does
 * that lookup itself.
 */
package com.norleria.business

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.enums.ToothArchType

@StringRes
fun BreastType.resourceName(): Int = when (this) {
    BreastType.Left -> R.string.General_Left
    BreastType.Right -> R.string.General_Right
}

@StringRes
fun MealType.resourceName() = when (this) {
    MealType.Meal -> R.string.Instrument_Food_Food
    MealType.Snack -> R.string.Instrument_Food_Snack
}

@StringRes
fun MealCategoryType.resourceName() = when (this) {
    MealCategoryType.Meat -> R.string.Instrument_Food_Meat
    MealCategoryType.Fish -> R.string.Instrument_Food_Fish
    MealCategoryType.Vegetables -> R.string.Instrument_Food_Vegetable
    MealCategoryType.Fruit -> R.string.Instrument_Food_Fruit
}

@StringRes
fun SleepMode.resourceName() = when (this) {
    SleepMode.MORNING -> R.string.General_Morning
    SleepMode.AFTERNOON -> R.string.General_Afternoon
    SleepMode.EVENING -> R.string.General_Evening
    SleepMode.NIGHT -> R.string.General_Night
}

@StringRes
fun DiaperType.resourceName() = when (this) {
    DiaperType.Clean -> R.string.Instrument_Nappy_Clean
    DiaperType.Pee -> R.string.Instrument_Nappy_PeePee
    DiaperType.Poo -> R.string.Instrument_Nappy_Poop
    DiaperType.Mixed -> R.string.Instrument_Nappy_Mixed
}

@DrawableRes
fun DiaperType.resourceIcon() = when (this) {
    DiaperType.Clean -> R.drawable.ic_nappy_clean
    DiaperType.Pee -> R.drawable.ic_nappy_peepee
    DiaperType.Poo -> R.drawable.ic_nappy_poop
    DiaperType.Mixed -> R.drawable.ic_nappy_mixed
}

@StringRes
fun BathType.resourceName() = when (this) {
    BathType.Bath -> R.string.Instrument_Bath_Bath
    BathType.Massage -> R.string.Instrument_Bath_Massage
    BathType.Mixed -> R.string.Instrument_Bath_Mixed
}

/**
 * Yields a color resource ID, not an ARGB value, so it must go through ContextCompat.getColor or
 * similar before it can tint or paint anything.
 */
@ColorRes
fun BathType.resourceColor() = when (this) {
    BathType.Bath -> R.color.Instruments_Bath_BathColor
    BathType.Massage -> R.color.Instruments_Bath_MassageColor
    BathType.Mixed -> R.color.Instruments_Bath_MixedColor
}

@DrawableRes
fun SleepMode.resourceIcon() = when (this) {
    SleepMode.MORNING -> R.drawable.ic_sleep_morning
    SleepMode.AFTERNOON -> R.drawable.ic_sleep_afternoon
    SleepMode.EVENING -> R.drawable.ic_sleep_evening
    SleepMode.NIGHT -> R.drawable.ic_sleep_night
}

/**
 * Resolves resourceIcon() through the given context, so the drawable follows that context's theme;
 * the result is nullable, as ContextCompat.getDrawable declares it.
 */
fun SleepMode.resourceIconContext(context: Context) =
    ContextCompat.getDrawable(context, resourceIcon())

@DrawableRes
fun BathType.resourceIcon() = when (this) {
    BathType.Bath -> R.drawable.ic_bath_bath
    BathType.Massage -> R.drawable.ic_bath_massage
    BathType.Mixed -> R.drawable.ic_bath_mixed
}

@StringRes
fun ToothArchType.resourceName() = when (this) {
    ToothArchType.SuperiorArch -> R.string.Instrument_Teeth_Upper
    ToothArchType.InferiorArch -> R.string.Instrument_Teeth_Lower
}
