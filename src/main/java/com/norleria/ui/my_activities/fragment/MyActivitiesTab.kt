/*
 * One tab of the My activities pager, named by its label.
 */
package com.norleria.ui.my_activities.fragment

data class MyActivitiesTab(val text: String)
