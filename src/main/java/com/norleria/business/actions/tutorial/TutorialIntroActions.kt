/*
 * One argument-free next callback for advancing the tutorial intro.
 */
package com.norleria.business.actions.tutorial

interface TutorialIntroActions {
  fun next()
}
