/*
 * Declares access to an old user and old login info, both nullable, plus cleanData; reading user
 * may throw IOException.
 */
package com.norleria.imamma.migration.sharedpreferences.repository

import com.norleria.imamma.migration.sharedpreferences.models.OldLoginInfo
import com.norleria.imamma.migration.sharedpreferences.models.OldUser

import java.io.IOException

interface OldLoginDataSource {

  @get:Throws(IOException::class)
  val user: OldUser?

  val loginInfo: OldLoginInfo?

  fun cleanData()
}
