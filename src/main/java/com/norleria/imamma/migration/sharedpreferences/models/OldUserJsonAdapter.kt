/*
 * Converts OldUser records to and from a JSON object whose keys are mostly Italian words, for
 * example name under "nome" and postalCode under "cap". fromJson reads the keys in any order into
 * nullable locals and then builds OldUser. It requires all 34 keys to be present and non-null, and
 * it skips unknown keys. toJson writes the same 34 keys in a fixed order. One value adapter per
 * type is fetched from Moshi once, in the constructor, and both directions share it, so the JSON
 * form of dates and numbers comes from those adapters and not from this class.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * Every adapter lookup happens during construction, so the Moshi passed in must be able to supply
 * adapters for ZonedDateTime and LocalDate as well as the basic types before an instance can be
 * built.
 */
public class OldUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OldUser>() {
  /**
   * The position of each key in this list is the number that selectName returns and that
   * fromJson's when branches on. For example, "nome" is at index 1 and goes to name, and
   * "ilTuoCompleanno" is at index 33 and goes to birthday. Inserting a key in the middle shifts
   * every later index, so a new key must be appended, given a matching branch, and also written in
   * toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "nome", "cognome", "via",
      "civico", "cap", "nickname", "email", "provincia", "comune", "stato", "cellulare",
      "selectedPhoto", "gravidanza", "dataPresuntaParto", "cani", "gatti", "accettoInformativa",
      "accettoPromozionale", "accettoDatiNavigazione", "avatarBase64", "avatar50URL",
      "avatar100URL", "avatar300URL", "canChat", "confirmationSMSSentAt", "confirmedSMSAt",
      "isUserConfirmed", "numberOfChilds", "firstChildBornDate", "secondChildBornDate",
      "thirdChildBornDate", "professione", "ilTuoCompleanno")

  /**
   * The third argument only names the first property that uses the adapter. The one instance
   * serves every property of that type, and here that is only id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "id")

  /**
   * One String adapter is shared by all 19 string properties, from name through occupation, even
   * though it is labelled "name".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by the 8 boolean properties: gravidanza, cani, gatti, the three accetto flags, canChat
   * and isUserConfirmed.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPregnant")

  /**
   * Only estimatedChildbirthDate is a ZonedDateTime. The text format it is read from and written
   * to is whatever this Moshi-supplied adapter uses.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "estimatedChildbirthDate")

  /**
   * Only numberOfChilds uses the Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "numberOfChilds")

  /**
   * Shared by the three child birth dates and birthday, so all four LocalDate fields use one date
   * format.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "firstChildBornDate")

  /**
   * The capacity of 29 is exactly the length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 7 for "OldUser" and 1 for ")".
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("OldUser").append(')')
  }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): OldUser {
    // Throws if the next token is not the start of an object, so a JSON array or a bare value is
    // rejected before any field is read.
    reader.beginObject()
    // Every local starts as null so that, after the loop, null means the key never appeared. An
    // explicit JSON null is caught earlier, inside the loop, with a different exception.
    var id: Long? = null
    var name: String? = null
    var surname: String? = null
    var address: String? = null
    var streetNumber: String? = null
    var postalCode: String? = null
    var nickname: String? = null
    var email: String? = null
    var province: String? = null
    var city: String? = null
    var state: String? = null
    var smartphoneNumber: String? = null
    var selectedPhoto: String? = null
    var isPregnant: Boolean? = null
    var estimatedChildbirthDate: ZonedDateTime? = null
    var hasDogs: Boolean? = null
    var hasCat: Boolean? = null
    var isInformativeAccepted: Boolean? = null
    var isPromotionalAccepted: Boolean? = null
    var isNavigationDataAccepted: Boolean? = null
    var avatarBase64: String? = null
    var avatar50URL: String? = null
    var avatar100URL: String? = null
    var avatar300URL: String? = null
    var canChat: Boolean? = null
    var confirmationSMSSentAt: String? = null
    var confirmedSMSAt: String? = null
    var isUserConfirmed: Boolean? = null
    var numberOfChilds: Int? = null
    var firstChildBornDate: LocalDate? = null
    var secondChildBornDate: LocalDate? = null
    var thirdChildBornDate: LocalDate? = null
    var occupation: String? = null
    var birthday: LocalDate? = null
    // Keys are handled in the order they arrive. If a key occurs twice, the later value overwrites
    // the earlier one.
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index in options. For an unknown name it
      // returns -1 and leaves the name unread.
      when (reader.selectName(options)) {
        // The ?: throw turns a JSON null into an unexpectedNull exception that names both the
        // Kotlin property and the JSON key, here both "id".
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "nome",
            reader)
        2 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
            "cognome", reader)
        3 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "via", reader)
        4 -> streetNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetNumber",
            "civico", reader)
        5 -> postalCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postalCode",
            "cap", reader)
        6 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        7 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        8 -> province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
            "provincia", reader)
        9 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "comune",
            reader)
        10 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "stato",
            reader)
        // The property is smartphoneNumber, but the key is "cellulare". Both names go into the
        // exception so a bad input can be traced either way.
        11 -> smartphoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smartphoneNumber", "cellulare", reader)
        12 -> selectedPhoto = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedPhoto", "selectedPhoto", reader)
        13 -> isPregnant = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPregnant", "gravidanza", reader)
        // This value is required whatever gravidanza says, because nothing here checks one field
        // against another.
        14 -> estimatedChildbirthDate = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("estimatedChildbirthDate", "dataPresuntaParto", reader)
        15 -> hasDogs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDogs",
            "cani", reader)
        16 -> hasCat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCat",
            "gatti", reader)
        17 -> isInformativeAccepted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isInformativeAccepted", "accettoInformativa", reader)
        18 -> isPromotionalAccepted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPromotionalAccepted", "accettoPromozionale", reader)
        // The line break differs from the other branches, but the rule is the same: a null
        // "accettoDatiNavigazione" throws.
        19 -> isNavigationDataAccepted =
            booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isNavigationDataAccepted", "accettoDatiNavigazione",
            reader)
        20 -> avatarBase64 = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("avatarBase64", "avatarBase64", reader)
        21 -> avatar50URL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avatar50URL",
            "avatar50URL", reader)
        22 -> avatar100URL = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("avatar100URL", "avatar100URL", reader)
        23 -> avatar300URL = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("avatar300URL", "avatar300URL", reader)
        24 -> canChat = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canChat",
            "canChat", reader)
        // The two SMS timestamps stay plain strings, unlike the date fields, so no date parsing
        // happens for them.
        25 -> confirmationSMSSentAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("confirmationSMSSentAt", "confirmationSMSSentAt", reader)
        26 -> confirmedSMSAt = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("confirmedSMSAt", "confirmedSMSAt", reader)
        27 -> isUserConfirmed = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isUserConfirmed", "isUserConfirmed", reader)
        // No check ties the count to the three child dates. All three dates are still required
        // when numberOfChilds is 0.
        28 -> numberOfChilds = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numberOfChilds", "numberOfChilds", reader)
        29 -> firstChildBornDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstChildBornDate", "firstChildBornDate", reader)
        30 -> secondChildBornDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("secondChildBornDate", "secondChildBornDate", reader)
        31 -> thirdChildBornDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thirdChildBornDate", "thirdChildBornDate", reader)
        32 -> occupation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occupation",
            "professione", reader)
        // birthday is read from "ilTuoCompleanno" with the same LocalDate adapter as the child
        // dates.
        33 -> birthday = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
            "ilTuoCompleanno", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays. The skipName
          // before it is needed because selectName left the unknown name unread.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace after hasNext reports no more keys, which leaves the reader just
    // past this object.
    reader.endObject()
    // Each ?: throw reports a key that never appeared. Checks run in argument order, so an object
    // missing both "via" and "cap" fails on address, the first of the two, and postalCode is never
    // reached.
    return OldUser(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "nome", reader),
        surname = surname ?: throw Util.missingProperty("surname", "cognome", reader),
        address = address ?: throw Util.missingProperty("address", "via", reader),
        streetNumber = streetNumber ?: throw Util.missingProperty("streetNumber", "civico",
            reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "cap", reader),
        nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        province = province ?: throw Util.missingProperty("province", "provincia", reader),
        city = city ?: throw Util.missingProperty("city", "comune", reader),
        state = state ?: throw Util.missingProperty("state", "stato", reader),
        smartphoneNumber = smartphoneNumber ?: throw Util.missingProperty("smartphoneNumber",
            "cellulare", reader),
        selectedPhoto = selectedPhoto ?: throw Util.missingProperty("selectedPhoto",
            "selectedPhoto", reader),
        isPregnant = isPregnant ?: throw Util.missingProperty("isPregnant", "gravidanza", reader),
        estimatedChildbirthDate = estimatedChildbirthDate ?: throw
            Util.missingProperty("estimatedChildbirthDate", "dataPresuntaParto", reader),
        hasDogs = hasDogs ?: throw Util.missingProperty("hasDogs", "cani", reader),
        hasCat = hasCat ?: throw Util.missingProperty("hasCat", "gatti", reader),
        isInformativeAccepted = isInformativeAccepted ?: throw
            Util.missingProperty("isInformativeAccepted", "accettoInformativa", reader),
        isPromotionalAccepted = isPromotionalAccepted ?: throw
            Util.missingProperty("isPromotionalAccepted", "accettoPromozionale", reader),
        isNavigationDataAccepted = isNavigationDataAccepted ?: throw
            Util.missingProperty("isNavigationDataAccepted", "accettoDatiNavigazione", reader),
        avatarBase64 = avatarBase64 ?: throw Util.missingProperty("avatarBase64", "avatarBase64",
            reader),
        avatar50URL = avatar50URL ?: throw Util.missingProperty("avatar50URL", "avatar50URL",
            reader),
        avatar100URL = avatar100URL ?: throw Util.missingProperty("avatar100URL", "avatar100URL",
            reader),
        avatar300URL = avatar300URL ?: throw Util.missingProperty("avatar300URL", "avatar300URL",
            reader),
        canChat = canChat ?: throw Util.missingProperty("canChat", "canChat", reader),
        confirmationSMSSentAt = confirmationSMSSentAt ?: throw
            Util.missingProperty("confirmationSMSSentAt", "confirmationSMSSentAt", reader),
        confirmedSMSAt = confirmedSMSAt ?: throw
            Util.missingProperty("confirmedSMSAt", "confirmedSMSAt", reader),
        isUserConfirmed = isUserConfirmed ?: throw
            Util.missingProperty("isUserConfirmed", "isUserConfirmed", reader),
        numberOfChilds = numberOfChilds ?: throw
            Util.missingProperty("numberOfChilds", "numberOfChilds", reader),
        firstChildBornDate = firstChildBornDate ?: throw
            Util.missingProperty("firstChildBornDate", "firstChildBornDate", reader),
        secondChildBornDate = secondChildBornDate ?: throw
            Util.missingProperty("secondChildBornDate", "secondChildBornDate", reader),
        thirdChildBornDate = thirdChildBornDate ?: throw
            Util.missingProperty("thirdChildBornDate", "thirdChildBornDate", reader),
        occupation = occupation ?: throw Util.missingProperty("occupation", "professione", reader),
        birthday = birthday ?: throw Util.missingProperty("birthday", "ilTuoCompleanno", reader)
    )
  }

  /**
   * Writes every property. Because OldUser is built only with non-null values, the output always
   * has all 34 keys that fromJson requires.
   */
  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: OldUser?) {
    // Rejects a null value instead of writing JSON null. The message points the caller to
    // nullSafe(), which wraps this adapter and handles null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list. This order is only for readability,
    // since fromJson accepts any order.
    writer.beginObject()
    // Each key written must match its string in options exactly, or a round trip through fromJson
    // would skip the field and then fail with missingProperty.
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    // Property and key names differ from here on. name is written under "nome", and the next lines
    // follow the same Italian mapping as fromJson.
    writer.name("nome")
    stringAdapter.toJson(writer, value_.name)
    writer.name("cognome")
    stringAdapter.toJson(writer, value_.surname)
    writer.name("via")
    stringAdapter.toJson(writer, value_.address)
    writer.name("civico")
    stringAdapter.toJson(writer, value_.streetNumber)
    writer.name("cap")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("provincia")
    stringAdapter.toJson(writer, value_.province)
    writer.name("comune")
    stringAdapter.toJson(writer, value_.city)
    writer.name("stato")
    stringAdapter.toJson(writer, value_.state)
    writer.name("cellulare")
    stringAdapter.toJson(writer, value_.smartphoneNumber)
    writer.name("selectedPhoto")
    stringAdapter.toJson(writer, value_.selectedPhoto)
    writer.name("gravidanza")
    booleanAdapter.toJson(writer, value_.isPregnant)
    writer.name("dataPresuntaParto")
    // Written through the same ZonedDateTime adapter that fromJson reads with, so both directions
    // agree on the date format.
    zonedDateTimeAdapter.toJson(writer, value_.estimatedChildbirthDate)
    writer.name("cani")
    booleanAdapter.toJson(writer, value_.hasDogs)
    writer.name("gatti")
    booleanAdapter.toJson(writer, value_.hasCat)
    writer.name("accettoInformativa")
    booleanAdapter.toJson(writer, value_.isInformativeAccepted)
    writer.name("accettoPromozionale")
    booleanAdapter.toJson(writer, value_.isPromotionalAccepted)
    writer.name("accettoDatiNavigazione")
    booleanAdapter.toJson(writer, value_.isNavigationDataAccepted)
    writer.name("avatarBase64")
    stringAdapter.toJson(writer, value_.avatarBase64)
    writer.name("avatar50URL")
    stringAdapter.toJson(writer, value_.avatar50URL)
    writer.name("avatar100URL")
    stringAdapter.toJson(writer, value_.avatar100URL)
    writer.name("avatar300URL")
    stringAdapter.toJson(writer, value_.avatar300URL)
    writer.name("canChat")
    booleanAdapter.toJson(writer, value_.canChat)
    writer.name("confirmationSMSSentAt")
    stringAdapter.toJson(writer, value_.confirmationSMSSentAt)
    writer.name("confirmedSMSAt")
    stringAdapter.toJson(writer, value_.confirmedSMSAt)
    writer.name("isUserConfirmed")
    booleanAdapter.toJson(writer, value_.isUserConfirmed)
    writer.name("numberOfChilds")
    // The count is written as given, with no check against which child birth dates follow it.
    intAdapter.toJson(writer, value_.numberOfChilds)
    writer.name("firstChildBornDate")
    // The three child dates and birthday below all go through the one shared LocalDate adapter.
    localDateAdapter.toJson(writer, value_.firstChildBornDate)
    writer.name("secondChildBornDate")
    localDateAdapter.toJson(writer, value_.secondChildBornDate)
    writer.name("thirdChildBornDate")
    localDateAdapter.toJson(writer, value_.thirdChildBornDate)
    writer.name("professione")
    stringAdapter.toJson(writer, value_.occupation)
    writer.name("ilTuoCompleanno")
    localDateAdapter.toJson(writer, value_.birthday)
    // Closes the object opened by beginObject. Every beginObject needs a matching endObject before
    // the writer is used for anything else.
    writer.endObject()
  }
}
