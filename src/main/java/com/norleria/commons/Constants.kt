package com.norleria.commons

/**
 * The prefix used for one time tasks.
 */
var oneTimeTaskPrefix = "common_one_time_task"

/**
 * The name of the preferences.
 */
var preferencesName = "common_preferences"
