/*
 * One argument-free surprise callback; its effect is left to implementers.
 */
package com.norleria.business.actions.tutorial

interface TutorialActions {
  fun surprise()
}
