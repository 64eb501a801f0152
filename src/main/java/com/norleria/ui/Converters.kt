/*
 * Converts model values to and from the strings, numbers, drawables and resource ids that
 * data-binding layouts show and edit. Most converters come in pairs linked by @InverseMethod:
 * two-way binding formats the model value with one and parses the user's edits back with the
 * other, so the two patterns in a pair must stay consistent. Null model values become empty
 * strings, and null or empty input becomes null, so clearing a field clears the model. Malformed
 * non-empty text throws from the parser rather than yielding null.
 */
package com.norleria.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.InverseMethod
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.business.enums.BathType
import com.norleria.imamma.tools.models.business.enums.BreastType
import com.norleria.imamma.tools.models.business.enums.DiaperType
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.MealCategoryType
import com.norleria.imamma.tools.models.business.enums.MealType
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.ToothType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import java.text.DecimalFormat
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter

object Converters {
  @InverseMethod(value = "stringToDate")
  @JvmStatic fun dateToString(date: LocalDateTime?): String {
    return date?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) ?: ""
  }

  /**
   * Only the calendar date survives an edit, because the parsed date is set to midnight, so any
   * time of day held in the model is dropped on the round trip.
   */
  @JvmStatic fun stringToDate(dateString: String?): LocalDateTime? {
    if (dateString.isNullOrEmpty())
      return null
    else
      return LocalDate.parse(dateString.lowercase(), DateTimeFormatter.ofPattern("dd/MM/yyyy")).atStartOfDay()
  }

  /**
   * The month is spelled out in the default locale, and the inverse parses with that same locale,
   * so text written under a different locale fails to parse.
   */
  @InverseMethod(value = "stringToDate1")
  @JvmStatic fun dateToString1(date: LocalDateTime?): String {
    return date?.format(DateTimeFormatter.ofPattern("dd MMMM yyyy"))?.capitalize(Locale.getDefault()) ?: ""
  }

  @JvmStatic fun stringToDate1(dateString: String?): LocalDateTime? {
    if (dateString.isNullOrEmpty())
      return null
    else
      return LocalDate.parse(dateString, DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.getDefault())).atStartOfDay()
  }

  @InverseMethod(value = "timeStringToDate")
  @JvmStatic fun dateToTimeString(date: LocalDateTime?): String {
    return date?.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""
  }

  /**
   * The time string carries no date, so the result is pinned to the device's current date, and an
   * entry from an earlier day moves to today once it is edited here.
   */
  @JvmStatic fun timeStringToDate(timeString: String?): LocalDateTime? {
    if (timeString.isNullOrEmpty())
      return null
    else
      return LocalTime.parse(timeString, DateTimeFormatter.ofPattern("HH:mm")).atDate(LocalDate.now())
  }

  @InverseMethod(value = "durationStringToLong")
  @JvmStatic fun longToDurationString(seconds: Long?): String {
    // Splits a second count into whole hours, the remaining minutes and the remaining seconds, so
    // 3725 gives "1h 2m 5s".
    return if (seconds != null)
      "${(seconds/3600).toInt()}h ${(seconds % 3600/60).toInt()}m ${(seconds % 60).toInt()}s"
    else
      ""
  }

  @JvmStatic fun durationStringToLong(durationString: String?): Long? {
    if (durationString.isNullOrEmpty())
      return null
    else {
      // Expects exactly the layout produced above, three space-separated tokens whose digits are
      // read as hours, minutes and seconds. "1h 2m 5s" gives 3600 + 120 + 5 = 3725. Fewer than
      // three tokens throws, and so does a token with no digits.
      val parts = durationString.split(" ")
      return parts[0].filter { it.isDigit() }.toLong() * 3600 +
          parts[1].filter { it.isDigit() }.toLong() * 60 +
          parts[2].filter { it.isDigit() }.toLong()
    }
  }

  @InverseMethod(value = "stringToDouble")
  @JvmStatic fun doubleToString(value: Double?): String {
    return value?.toString() ?: ""
  }

  @JvmStatic fun stringToDouble(value: String?): Double? {
    if (value.isNullOrEmpty())
      return null
    else
      return value.toDouble()
  }

  /**
   * Both directions default to zero, so a null model shows as 0f, and the inverse never writes
   * null back, only 0.0.
   */
  @InverseMethod(value = "floatToDouble")
  @JvmStatic fun doubleToFloat(value: Double?): Float {
    return value?.toFloat() ?: (0).toFloat()
  }

  @JvmStatic fun floatToDouble(value: Float?): Double {
    return value?.toDouble() ?: 0.0
  }

  /**
   * This is a one-way display converter with a DecimalFormat pattern supplied by the layout, so
   * 1.5f with "0.00" shows "1.50".
   */
  @JvmStatic fun floatToStringFormat(value: Float?, format: String): String {
    return value?.let { DecimalFormat(format).format(it) } ?: ""
  }

  @InverseMethod(value = "stringToFloat")
  @JvmStatic fun floatToString(value: Float?): String {
    return value?.toString() ?: ""
  }

  @JvmStatic fun stringToFloat(value: String?): Float? {
    if (value.isNullOrEmpty())
      return null
    else
      return value.toFloat()
  }

  @InverseMethod(value = "stringToInt")
  @JvmStatic fun intToString(value: Int?): String {
    return value?.toString() ?: ""
  }

  @JvmStatic fun stringToInt(value: String?): Int? {
    if (value.isNullOrEmpty())
      return null
    else
      return value.toInt()
  }

  @InverseMethod(value = "stringToLong")
  @JvmStatic fun longToString(value: Long?): String {
    return value?.toString() ?: ""
  }

  @JvmStatic fun stringToLong(value: String?): Long? {
    if (value.isNullOrEmpty())
      return null
    else
      return value.toLong()
  }

  /**
   * The enum pairs below share this shape: value() yields the stored integer and fromValue maps it
   * back, while null passes through both ways so an unset choice stays unset.
   */
  @InverseMethod(value = "intToGender")
  @JvmStatic fun genderToInt(value: GenderType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToGender(value: Int?): GenderType? {
    return if (value == null)
      null
    else
      GenderType.fromValue(value)
  }

  /**
   * Every value other than Male resolves to the female label.
   */
  @JvmStatic fun genderToStringRes(value: GenderType): Int {
    return if (value == GenderType.Male) R.string.General_Male else R.string.General_Female
  }

  /**
   * Loads the drawable for a resource id passed from the layout, using the given context.
   */
  @JvmStatic fun drawableResToDrawable(context: Context, value: Int): Drawable? {
    return ContextCompat.getDrawable(context, value)
  }

  /**
   * Only the first tool in the list picks the icon: Breastfeeding and Sleep get their timer
   * indicators, while any other type or a null or empty list gives no drawable.
   */
  @JvmStatic fun instrumentsToTimerIndicator(context: Context, value: List<BaseTool>?): Drawable? {
    return if (value.isNullOrEmpty())
      return null
    else if(value.first() is Breastfeeding )
      return ContextCompat.getDrawable(context, R.drawable.ic_timerindicator_breastfeeding_micro)
    else if (value.first() is Sleep)
      return ContextCompat.getDrawable(context, R.drawable.ic_timerindicator_sleep_micro)
    else
      return null
  }

  @InverseMethod(value = "intToBathType")
  @JvmStatic fun bathTypeToInt(value: BathType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToBathType(value: Int?): BathType? {
    return if (value == null) null else BathType.fromValue(value)
  }

  @InverseMethod(value = "intToBreastType")
  @JvmStatic fun breastTypeToInt(value: BreastType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToBreastType(value: Int?): BreastType? {
    return if (value == null) null else BreastType.fromValue(value)
  }

  @InverseMethod(value = "intToMealType")
  @JvmStatic fun mealTypeToInt(value: MealType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToMealType(value: Int?): MealType? {
    return if (value == null) null else MealType.fromValue(value)
  }

  @InverseMethod(value = "intToMealCategoryType")
  @JvmStatic fun mealCategoryTypeToInt(value: MealCategoryType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToMealCategoryType(value: Int?): MealCategoryType? {
    return if (value == null) null else MealCategoryType.fromValue(value)
  }

  @InverseMethod(value = "intToNappyType")
  @JvmStatic fun nappyTypeToInt(value: DiaperType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToNappyType(value: Int?): DiaperType? {
    return if (value == null) null else DiaperType.fromValue(value)
  }

  @InverseMethod(value = "intToToothArchType")
  @JvmStatic fun toothArchTypeToInt(value: ToothArchType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToToothArchType(value: Int?): ToothArchType? {
    return if (value == null) null else ToothArchType.fromValue(value)
  }

  @InverseMethod(value = "intToToothType")
  @JvmStatic fun toothTypeToInt(value: ToothType?): Int? {
    return value?.value()
  }

  @JvmStatic fun intToToothType(value: Int?): ToothType? {
    return if (value == null) null else ToothType.fromValue(value)
  }
}
