/*
 * Marks a sync intent that the actor expands, through logic, into other sync actions.
 */
package com.norleria.mvi

interface LogicIntent : SyncIntent
