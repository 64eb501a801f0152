/*
 * Marks an intent that the actor expands into a flow of sync actions.
 */
package com.norleria.mvi

interface AsyncIntent : MviIntent
