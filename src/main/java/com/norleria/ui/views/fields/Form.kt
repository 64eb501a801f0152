package com.norleria.ui.views.fields

/***
 * Form dynamic validation of the elements
 */
interface Form
