/*
 * Server-side id of a question or comment, as the repository's methods take it.
 */
package com.norleria.imamma.qna.repository

typealias ServerID = Long
