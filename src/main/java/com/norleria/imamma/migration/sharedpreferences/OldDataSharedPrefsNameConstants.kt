/*
 * Names of the preference files and keys that the migration readers look up. The values must match
 * the stored data exactly, so renaming any string makes its reader fall back to defaults.
 */
package com.norleria.imamma.migration.sharedpreferences

/**
 * Preference file for the cycle, notification, pregnancy, contraceptive, suitcase and profile
 * keys.
 */
const val DATA_SHAREDPREFS_NAME = "data"
const val CYCLE_AUTOMODE_SHAREDPREFS_NAME = "notifica.duratacicloautomatica"

/**
 * Second preference file, holding the login, user JSON, pressure list and chat bubble keys.
 * Several readers share it, and each reader's cleanData clears all of it.
 */
const val DATA2_SHAREDPREFS_NAME = "themes.dat"
const val USERINFO_SHAREDPREFS_NAME = "com.norleria.cup_registration_hashmap"
const val UID_USER_SHAREDPREFS_NAME = "com.norleria.cup_uid_user"
const val CLIENT_USER_SHAREDPREFS_NAME = "com.norleria.cup_client_user"
const val TOKEN_USER_SHAREDPREFS_NAME = "com.norleria.cup_token_user"
const val EMAIL_SHAREDPREFS_NAME = "com.norleria.cup_email_current_user"
const val PASSWORD_SHAREDPREFS_NAME = "com.norleria.cup_logged_password"
const val CHAT_SHAREDPREFS_NAME = "com.norleria.cup_chatroom_setting"
const val PRESSURE_SHAREDPREFS_NAME = "com.norleria.cup_list_pressure"
const val MONTH_NOTIFICATION_SHAREDPREFS_NAME = "notifica.mensile"
const val MENSTRUATION_DURATION_SHAREDPREFS_NAME = "durata.mestruazioni"
const val MENSTRUATION_NOTIFICATION_SHAREDPREFS_NAME = "notifica.prossimamestruazione"
const val FERTILITY_NOTIFICATION_SHAREDPREFS_NAME = "notifica.fertilita"
const val OVULATION_NOTIFICATION_SHAREDPREFS_NAME = "notifica.ovulazione"
const val LUTEALPHASE_SHAREDPREFS_NAME = "durata.faseluteale"

const val PREGNANTSTATE_SHAREDPREFS_NAME = "stato.gravidanza"
const val REDATING_DAYS_SHAREDPREFS_NAME = "gravidanza.ridatazione"

const val CONTRACEPTIVE_SHAREDPREFS_NAME = "contraccettivo"
const val CYCLE_DURATION_SHAREDPREFS_NAME = "durata.ciclo"
const val CHILDNAME_SHAREDPREFS_NAME = "bambino.nome"

/**
 * This is only a prefix. Stored keys are built as prefix.language.index, with index running from 1
 * to 7, as getSuitcaseSettings does.
 */
const val SUITECASE_SHAREDPREFS_NAME = "valigia"
