/*
 * One checkpoint: its id, title, sort position and whether it is done.
 */
package com.norleria.imamma.development_checkpoints.models.business

data class Check(val id: Long, val title: String, val order: Int, val done: Boolean)
