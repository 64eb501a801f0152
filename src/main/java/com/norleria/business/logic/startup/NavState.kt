/*
 * Holds one mutable top-level flag, visible program-wide, starting false.
 */
package com.norleria.business.logic.startup

var isNewOrDeletedUser = false
