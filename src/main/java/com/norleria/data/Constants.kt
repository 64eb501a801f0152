/*
 * Holds app-wide links and fixed numbers for fetus week ranges, pregnancy length and menstrual
 * cycle limits.
 */
package com.norleria.data

const val FITNESS_TEACHER_URL = "https://fitness-teacher.example"
const val OTHER_WORKOUTS_URL = "https://www.youtube.com/channel/CHANNEL_ID"
/**
 * Week bounds for fetus size. The 3D range below starts a week later, at 5, and both ranges end at
 * 40.
 */
const val MINIMUM_FETUS_SIZE_WEEK = 4
const val MAXIMUM_FETUS_SIZE_WEEK = 40
const val MINIMUM_FETUS_3D_WEEK = 5
const val MAXIMUM_FETUS_3D_WEEK = 40

const val AMAZON_BIRTH_LIST_CREATE_URL =
	"https://www.amazon.it/baby-reg/homepage/ref=as_li_ss_tl?ie=UTF8&linkCode=ll2&tag=AFFILIATE_TAG&linkId=LINK_ID&language=it_IT"
const val AMAZON_BIRTH_LIST_HELP_URL =
	"https://www.amazon.it/gp/help/customer/display.html/ref=as_li_ss_tl?nodeId=201936800&linkCode=ll2&tag=AFFILIATE_TAG&linkId=LINK_ID&language=it_IT"

const val MCC_PRIVACY_URL =
	"https://partner-club.example/partnerclub/public/concorso_privacy/10%20-%206%20-%204%20-%20INFORMATIVA_partnerclub_2019.pdf?06/03/2020%2012:50:49"

const val BLOG_URL = "https://blog-site.example/"

const val PRIVACY_OFFLINE_URL = "https://app-site.example/informativa/"
/**
 * Both privacy links point to the same address.
 */
const val PRIVACY_LOGGED_URL = "https://app-site.example/informativa/"

const val FAQ_URL = "https://app-site.example/faq/IT"

const val SUPPORT_EMAIL = "support@app-site.example"

const val CREDITS_URL = "https://app-site.example/credits"

/**
 * 280 days is 40 weeks, which matches the maximum fetus weeks above.
 */
const val AVERAGE_PREGNANCY_DURATION_DAYS = 280

/**
 * Each cycle figure has an average inside its min and max: luteal phase 14 within 4 to 20, period
 * 28 within 21 to 45, and flow 5 within 3 to 10.
 */
const val AVERAGE_LUTEAL_PHASE_DURATION_DAYS = 14
const val MIN_LUTEAL_PHASE_DURATION_DAYS = 4
const val MAX_LUTEAL_PHASE_DURATION_DAYS = 20
const val AVERAGE_PERIOD_DURATION_DAYS = 28
const val MIN_PERIOD_DURATION_DAYS = 21
const val MAX_PERIOD_DURATION_DAYS = 45
const val AVERAGE_MENSTRUAL_FLOW_DURATION_DAYS = 5
const val MAX_MENSTRUAL_FLOW_DURATION_DAYS = 10
const val MIN_MENSTRUAL_FLOW_DURATION_DAYS = 3

/**
 * Six menstruations are counted forward and six back.
 */
const val FUTURE_MENSTRUATIONS_NUMBER = 6
const val PREVIOUS_MENSTRUATIONS_NUMBER = 6
