/*
 * Singleton with no data, usable as the state type for stores without state.
 */
package com.norleria.mvi

object Stateless
