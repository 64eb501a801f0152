/*
 * Text-length limits and a name constant used by the community chat, question and answer screens.
 */
package com.norleria.imamma.community

const val MAIN_CHAT_ADV_NAME = "chat_main"

const val QUESTION_MINIMUM_CHARACTERS = 10
const val QUESTION_MAXIMUM_CHARACTERS = 500

const val ANSWER_MINIMUM_CHARACTERS = 2
const val ANSWER_MAXIMUM_CHARACTERS = 300

const val REMAINING_CHAR_COUNT_TO_SHOW_COUNT = 50
