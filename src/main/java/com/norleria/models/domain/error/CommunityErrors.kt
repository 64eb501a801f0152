/*
 * Server error codes: Questions and answers, dashboard, support tickets, share pages, course videos.
 * The server's code table is not in the project: each operation has its own block of one hundred
 * codes (as the ads errors have 400..403), numbered in the order SetupErrorAdapterTask registers
 * the classes.
 */
package com.norleria.models.domain.error

import com.norleria.commons.models.ObError

/**
 * Question posting, 1700..1702; its server error comes last, not at xx00 as in the registration
 * block.
 */
class AddQuestionMissingContent : ObError("1700")
class AddQuestionContentTooLong : ObError("1701")
class AddQuestionServerError : ObError("1702")

/**
 * Answer posting, 1800..1803, with the check for a question that does not exist placed first at
 * 1800.
 */
class AddAnswerQuestionDoesNotExist : ObError("1800")
class AddAnswerMissingContent : ObError("1801")
class AddAnswerContentTooLong : ObError("1802")
class AddAnswerServerError : ObError("1803")

/**
 * Question listing has a single code, 1900, for an order value it does not accept.
 */
class GetQuestionsInvalidOrder : ObError("1900")

class GetAnswersQuestionDoesNotExist : ObError("2000")
class GetAnswersInvalidOrder : ObError("2001")

/**
 * Liking (2100..2103) and disliking (2200..2203) mirror each other code for code, so 2102 and 2202
 * both refuse a vote on the user's own answer.
 */
class LikeAnswerAnswerDoesNotExist : ObError("2100")
class LikeAnswerQuestionAndAnswerMismatch : ObError("2101")
class LikeAnswerCannotLikeOwnAnswer : ObError("2102")
class LikeAnswerServerError : ObError("2103")

class DislikeAnswerAnswerDoesNotExist : ObError("2200")
class DislikeAnswerQuestionAndAnswerMismatch : ObError("2201")
class DislikeAnswerCannotDislikeOwnAnswer : ObError("2202")
class DislikeAnswerServerError : ObError("2203")

/**
 * Dashboard codes 2300..2303; the week and the month bounds get separate codes.
 */
class GetDashboardMissingStatus : ObError("2300")
class GetDashboardInvalidStatus : ObError("2301")
class GetDashboardWeekOutOfBound : ObError("2302")
class GetDashboardMonthOutOfBound : ObError("2303")

/**
 * Ticket creation 2400..2402 and ticket messages 2500..2505 share the attachment checks, at
 * 2401/2402 and 2504/2505.
 */
class SubmitTicketMissingRequest : ObError("2400")
class SubmitTicketAttachmentNotAFile : ObError("2401")
class SubmitTicketAttachmentTooLarge : ObError("2402")

class SubmitTicketMessageTicketDoesNotExist : ObError("2500")
class SubmitTicketMessageEmptyMessage : ObError("2501")
class SubmitTicketMessageTicketClosed : ObError("2502")
class SubmitTicketMessageUnauthorized : ObError("2503")
class SubmitTicketMessageAttachmentNotAFile : ObError("2504")
class SubmitTicketMessageAttachmentTooLarge : ObError("2505")

/**
 * 2600..2601 closes the run of community blocks from 1700; the next community code is 5700.
 */
class GetTicketDoesNotExist : ObError("2600")
class GetTicketUnauthorized : ObError("2601")

/**
 * Share-page codes fill 5700 to 6102, one hundred per operation: get, create, update, add thanks
 * and delete thanks.
 */
class GetSharePageUnauthorized : ObError("5700")
class GetSharePagePregnancyNotFound : ObError("5701")
class GetSharePageNotFound : ObError("5702")

class CreateSharePageServerError : ObError("5800")
class CreateSharePageUnauthorized : ObError("5801")
class CreateSharePagePregnancyNotFound : ObError("5802")
class CreateSharePageMissingTheme : ObError("5803")
class CreateSharePageInvalidTheme : ObError("5804")
class CreateSharePageMissingAllowThanks : ObError("5805")
class CreateSharePageAllowThanksNotBoolean : ObError("5806")
class CreateSharePageInvalidBirthListUrl : ObError("5807")
/**
 * 5808 is the last create code, for a share page that already exists.
 */
class CreateSharePageAlreadyExists : ObError("5808")

class UpdateSharePageUnauthorized : ObError("5900")
class UpdateSharePagePregnancyNotFound : ObError("5901")
class UpdateSharePageNotFound : ObError("5902")
class UpdateSharePageInvalidTheme : ObError("5903")
class UpdateSharePageAllowThanksNotBoolean : ObError("5904")
class UpdateSharePageActiveNotBoolean : ObError("5905")
class UpdateSharePageInvalidBirthListUrl : ObError("5906")
class UpdateSharePageServerError : ObError("5907")

class AddSharePageThanksUnauthorized : ObError("6000")
class AddSharePageThanksPregnancyNotFound : ObError("6001")
class AddSharePageThanksPageNotFound : ObError("6002")
class AddSharePageThanksMissingComment : ObError("6003")
class AddSharePageThanksCommentTooLong : ObError("6004")
class AddSharePageThanksCommentTooShort : ObError("6005")
class AddSharePageThanksServerError : ObError("6006")

/**
 * Deleting thanks has its server error first, at 6100, unlike adding thanks, where it is the last
 * code, 6006.
 */
class DeleteSharePageThanksServerError : ObError("6100")
class DeleteSharePageThanksNotFound : ObError("6101")
class DeleteSharePageThanksUnauthorized : ObError("6102")

/**
 * Course-video URLs take the 6200 block with two codes.
 */
class GetCourseVideoUrlsNotFound : ObError("6200")
class GetCourseVideoUrlsUnauthorized : ObError("6201")
