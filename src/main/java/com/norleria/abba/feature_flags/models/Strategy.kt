/*
 * Named strategy that groups the constraints attached to a Feature.
 */
package com.norleria.abba.feature_flags.models

class Strategy(val name: String, val constraints: List<Constraint>)
