/*
 * Holds login identifiers, a token, and username and password as strings.
 */
package com.norleria.imamma.migration.sharedpreferences.models

data class OldLoginInfo(
    val uidLogin: String,
    val clientLogin: String,
    val tokenLogin: String,
    val username: String,
    val password: String
)
