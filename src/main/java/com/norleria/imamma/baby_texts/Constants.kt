package com.norleria.imamma.baby_texts

/** base path dei metodi http  */
const val ENDPOINT_BABY_TEXTS: String = "/v2/baby-texts"
