/*
 * Builds and shows the app's bottom sheets, date pickers and alert dialogs, so a screen makes one
 * call with a nullable context and a few callbacks. Nearly every function is wrapped in
 * context?.let: a null context shows nothing, runs no callback and returns null. Otherwise it
 * inflates a layout or fills an AlertDialog.Builder, wires each button to dismiss the dialog and
 * then call the caller's lambda, and shows the result. The date functions differ only in the range
 * and title they pass to ImModalSheetBuilder.dateSelector, and each keeps just the date from its
 * three-value result. Koin supplies the fertility repository and Resources, and photo selection
 * runs in a coroutine on the main dispatcher.
 */
package com.norleria.ui.utils

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norleria.business.localDateMin
import com.norleria.commons.dpToPx
import com.norleria.data.FertilityRepository
import com.norleria.imamma.policy_updates.models.business.PolicyUpdates
import com.norleria.models.domain.chat.Message
import com.norleria.models.domain.fitness.Exercise
import com.norleria.ui.R
import com.norleria.ui.adapters.other.PhotosAdapter
import com.norleria.ui.policy_updates.PolicyUpdatesDialogFragment
import com.norleria.ui.utils.gallery.GalleryProvider
import com.norleria.ui.utils.lists.LayoutMarginDecoration
import com.norleria.ui.views.common.ImButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import unnamed.GenericModalSheetBuilder

/**
 * A singleton with no fields of its own. Implementing KoinComponent is what makes inject() and
 * getKoin() available inside its functions.
 */
object ImDialogs : KoinComponent {

    /**
     * Opens a bottom sheet with reply, report and copy actions for one message. Each button closes
     * the sheet before acting. Reply and report hand the same message back to the caller. Copy is
     * handled here and does not notify the caller.
     */
    fun chatMessageActions(
        context: Context?,
        message: Message,
        reply: (Message) -> Unit,
        report: (Message) -> Unit
    ) {
        // With a null context no sheet is built, so none of the three actions can ever run.
        context?.let { ctx ->
            val dialog = GenericModalSheetBuilder.generic(ctx, R.layout.dialog_chat_message_actions)
            dialog.findViewById<ImButton>(R.id.bt_reply)
                .setOnClickListener {
                    // Dismissing first lets the reply callback open another screen or dialog
                    // without this sheet still on top.
                    dialog.dismiss()
                    reply.invoke(message)
                }
            dialog.findViewById<ImButton>(R.id.bt_report)
                .setOnClickListener {
                    // Same order as reply: close the sheet, then pass the message to the report
                    // callback.
                    dialog.dismiss()
                    report.invoke(message)
                }
            dialog.findViewById<ImButton>(R.id.bt_copy)
                .setOnClickListener {
                    dialog.dismiss()
                    // The clipboard service is looked up only when copy is tapped, so showing the
                    // sheet never touches it.
                    val clipboardManager = ContextCompat.getSystemService(ctx, ClipboardManager::class.java)
                    // The label is the author's user name, which is null when the message has no
                    // author. The copied text is message.body.
                    val clipData = ClipData.newPlainText(message.author?.userName, message.body)
                    // The safe call means that if the service lookup returned null nothing is
                    // copied, even though the sheet has already closed.
                    clipboardManager?.setPrimaryClip(clipData)
                }
        }
    }

    /**
     * Date picker limited to the last two years up to today. It also asks the fertility
     * repository whether each date is eligible for a menstruation.
     */
    fun menstruationDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            // A delegated local inside the function. The repository is resolved from Koin on first
            // access, when the eligibility check reads it, not when the dialog opens.
            val fertilityRepository: FertilityRepository by inject()
            // Today is read once, so minDate and maxDate are measured from the same day. For
            // example, the minimum is exactly today minus two years.
            val today = LocalDate.now()
            // The eligibility check asks the repository about each date only when dateSelector
            // calls it.
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = today.minusYears(2),
                maxDate = today,
                dateEligibility = MenstruationDateEligibilityCheck(lazy { fertilityRepository }),
                titleRes = R.string.im_fertility_add_menstruation,
                result = MenstruationDateHandler(result)
            )
        }
    }

    /**
     * Birth date picker that limits age to between 18 and 60 years. minDate is today minus 60
     * years and maxDate is today minus 18 years. A date 17 years back lies after maxDate and is
     * out of range.
     */
    fun ageBirthDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        result: (LocalDate) -> Unit
    ) {
        // The selector's extra two values are dropped, as in every date function here. Only the
        // LocalDate reaches result.
        context?.let {
            val today = LocalDate.now()
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = today.minusYears(60),
                maxDate = today.minusYears(18),
                titleRes = R.string.im_registration_birthdate,
                result = AgeBirthDateHandler(result)
            )
        }
    }

    /**
     * Child birth date picker bounded by the pregnancy start date and today. pregnancyStartDate
     * has no default, so every caller must supply the lower bound.
     */
    fun childBirthDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        pregnancyStartDate: LocalDate,
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            // maxDate uses LocalDate.now() directly, so a child birth date can never be after
            // today.
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = pregnancyStartDate,
                maxDate = LocalDate.now(),
                titleRes = R.string.im_registration_birthdate,
                result = ChildBirthDateHandler(result)
            )
        }
    }

    /**
     * Same two-year window ending today as menstruationDate, but with no stored dates and a
     * generic title.
     */
    fun pastDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            val today = LocalDate.now()
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = today.minusYears(2),
                maxDate = today,
                titleRes = R.string.im_date_pick,
                result = PastDateHandler(result)
            )
        }
    }

    /**
     * Mirror of pastDate. The window runs from today to two years ahead, so past days cannot be
     * chosen.
     */
    fun futureDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            val today = LocalDate.now()
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = today,
                maxDate = today.plusYears(2),
                titleRes = R.string.im_date_pick,
                result = FutureDateHandler(result)
            )
        }
    }

    /**
     * Window of 20 years each side of today, 40 years in all, for dates that may be in the past or
     * the future.
     */
    fun genericDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            val today = LocalDate.now()
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = today.minusYears(20),
                maxDate = today.plusYears(20),
                titleRes = R.string.im_date_pick,
                result = GenericDateHandler(result)
            )
        }
    }

    /**
     * Caller-bounded picker. With both defaults, localDateMin and LocalDate.MAX, the range is
     * effectively open. Callers pass minDate, maxDate or both to narrow it.
     */
    fun customDate(
        context: Context?,
        startDate: LocalDate = LocalDate.now(),
        minDate: LocalDate = localDateMin,
        maxDate: LocalDate = LocalDate.MAX,
        result: (LocalDate) -> Unit
    ) {
        context?.let {
            ImModalSheetBuilder.dateSelector(
                context = it,
                startDate = startDate,
                minDate = minDate,
                maxDate = maxDate,
                titleRes = R.string.im_date_pick,
                result = CustomDateHandler(result)
            )
        }
    }

    /**
     * Info popup from the dialog_info layout, with title and description given as string resource
     * ids. Only the close icon in the layout dismisses it in code. Returns Unit when shown and
     * null when the context is null.
     */
    fun info(context: Context?, @StringRes titleRes: Int, @StringRes descriptionRes: Int) =
        context?.let {
            // Inflated with a null parent, so layout params come from the dialog window once
            // setView attaches the view.
            val dlgView = View.inflate(it, R.layout.dialog_info, null)
            // The dialog is created before the listeners are wired, so the close icon's click can
            // capture alertDialog and dismiss it.
            val alertDialog = AlertDialog
                .Builder(it, R.style.ImDialogWindow)
                .setView(dlgView)
                .create()
            dlgView.findViewById<AppCompatImageView>(R.id.iv_info_close)
                .setOnClickListener {
                    alertDialog.dismiss()
                }
            dlgView.findViewById<AppCompatTextView>(R.id.tv_info_title)
                .setText(titleRes)
            dlgView.findViewById<AppCompatTextView>(R.id.tv_info_description)
                .setText(descriptionRes)
            alertDialog.show()
        }

    /**
     * Exercise details popup. Both context and exercise must be non-null, and if either is null
     * nothing is shown and the result is null.
     */
    fun fitnessInfo(context: Context?, exercise: Exercise?) =
        context?.let {cntxt->
            exercise?.let { exrcs ->
                val resources = cntxt.resources
                // Uses the same inflate-then-create order as info, so the close icon can reference
                // the dialog it dismisses.
                val dlgView = View.inflate(cntxt, R.layout.dialog_fitness_info, null)
                val alertDialog = AlertDialog
                    .Builder(cntxt, R.style.ImDialogWindow)
                    .setView(dlgView)
                    .create()
                dlgView.findViewById<AppCompatImageView>(R.id.iv_fitness_info_close)
                    .setOnClickListener {
                        alertDialog.dismiss()
                    }
                // exrcs.order is passed as the format argument of im_fitness_exercise_number.
                dlgView.findViewById<AppCompatTextView>(R.id.tv_fitness_info_exercise)
                    .setText(resources.getString(R.string.im_fitness_exercise_number, exrcs.order))
                dlgView.findViewById<AppCompatTextView>(R.id.tv_fitness_info_title)
                    .setText(exrcs.title)
                dlgView.findViewById<AppCompatTextView>(R.id.tv_fitness_info_description)
                    .setText(exrcs.description)
                dlgView.findViewById<AppCompatTextView>(R.id.tv_fitness_info_reps_value)
                    .setText(exrcs.repetitionsDescription)
                // repeats is turned into a String, so setText gets text rather than a number.
                dlgView.findViewById<AppCompatTextView>(R.id.tv_fitness_info_reps_value_number)
                    .setText(exrcs.repeats.toString())
                alertDialog.show()
            }
        }

    /**
     * Two-button custom dialog. Back only closes it. Register closes it and then calls register,
     * so register runs only on that button.
     */
    fun consensusAll(context: Context?, register: () -> Unit) =
        context?.let {
            val dlgView = View.inflate(it, R.layout.dialog_consensus_all, null)
            val alertDialog = AlertDialog
                .Builder(it, R.style.ImDialogWindow)
                .setView(dlgView)
                .create()
            // Closing this way reports nothing to the caller, just as a back press or outside tap
            // would not.
            dlgView.findViewById<ImButton>(R.id.bt_consensus_all_back)
                .setOnClickListener {
                    alertDialog.dismiss()
                }
            dlgView.findViewById<ImButton>(R.id.bt_consensus_all_register)
                .setOnClickListener {
                    alertDialog.dismiss()
                    register.invoke()
                }
            alertDialog.show()
        }

    /**
     * Same shape as consensusAll. Continue closes the dialog and then calls create, while back
     * only closes it.
     */
    fun birthListLink(context: Context?, create: () -> Unit) =
        context?.let{
            val dlgView = View.inflate(it, R.layout.dialog_birth_list_link, null)
            val alertDialog = AlertDialog
                .Builder(it, R.style.ImDialogWindow)
                .setView(dlgView)
                .create()
            dlgView.findViewById<ImButton>(R.id.bt_birth_list_link_back)
                .setOnClickListener {
                    alertDialog.dismiss()
                }
            dlgView.findViewById<ImButton>(R.id.bt_birth_list_link_continue)
                .setOnClickListener {
                    alertDialog.dismiss()
                    create.invoke()
                }
            alertDialog.show()
        }

    /**
     * Not cancelable, so back presses and outside taps are ignored. The confirm button is the only
     * way out, so closing it always runs confirm.
     */
    fun pregnancyHistoryUnlocked(context: Context?, confirm: () -> Unit) =
        context?.let {
            val dlgView = View.inflate(it, R.layout.dialog_pregnancy_history_unlocked, null)
            val alertDialog = AlertDialog
                .Builder(it, R.style.ImDialogWindow)
                .setView(dlgView)
                .setCancelable(false)
                .create()
            dlgView
                .findViewById<ImButton>(R.id.bt_pregnancy_history_unlocked_confirm)
                .setOnClickListener {
                    alertDialog.dismiss()
                    confirm.invoke()
                }
            alertDialog.show()
        }

    /**
     * The context only serves as a null guard here. policyUpdates, click and closed go straight to
     * PolicyUpdatesDialogFragment, which is shown through the given FragmentManager with a null
     * tag.
     */
    fun privacyUpdated(
        context: Context?,
        fragmentManager: FragmentManager,
        policyUpdates: PolicyUpdates,
        click: (String) -> Unit,
        closed: () -> Unit = {},
    ) = context?.let {
        PolicyUpdatesDialogFragment(policyUpdates, click, closed)
            .show(fragmentManager, null)
    }

    /**
     * Ban notice. A null or blank reason picks the plain message, and any other reason is passed
     * as the format argument. For example, a reason of only spaces counts as blank and gives the
     * plain message.
     */
    fun banned(context: Context?, reason: String? = null, closed: () -> Unit = {}) =
        context?.let {
            // Resources comes from Koin, not from the passed context, so the strings resolve
            // through whatever Resources Koin provides.
            val resources: Resources = getKoin().get()
            val message = if (reason.isNullOrBlank()) {
                resources.getString(R.string.im_chat_banned_message)
            } else {
                resources.getString(R.string.im_chat_banned_message_reason, reason)
            }
            // Not cancelable, so Ok is the only way to close it. closed runs right after that
            // dismissal.
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_chat_banned_title)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    closed.invoke()
                }
                .show()
        }

    /**
     * Mute notice with the same blank-reason rule as banned, but its strings come from the
     * context's own resources. It has no callback: Ok only closes it.
     */
    fun muted(context: Context?, reason: String? = null) =
        context?.let {
            val resources = it.resources
            val message = if (reason.isNullOrBlank()) {
                resources.getString(R.string.im_chat_muted_message)
            } else {
                resources.getString(R.string.im_chat_muted_message_reason, reason)
            }
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Rules dialog that cannot be cancelled by back or outside tap. Ok closes it silently. Only
     * the negative button reports, through cancel, so accepting the rules produces no callback.
     */
    fun chatRules(context: Context?, cancel: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_chat_rules_title)
                .setMessage(R.string.im_chat_rules_message)
                .setCancelable(false)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                .setNegativeButton("Annulla") { dialog, _ ->
                    dialog.dismiss()
                    cancel.invoke()
                }
                .show()
        }

    /**
     * Configurable dialog whose three callbacks are mutually exclusive: confirm for OK, cancel for
     * the optional negative button, and dismiss for any other closing such as back or an outside
     * tap.
     */
    fun infoGeneric(
        context: Context?,
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes okRes: Int = R.string.im_ok,
        cancelRes: Int = R.string.im_cancel,
        showCancel: Boolean = false,
        confirm: () -> Unit,
        dismiss: () -> Unit = {},
        cancel: () -> Unit = {},
    ) = context?.let {
        // Set when a button was pressed, so that dismiss is only reported for other closings
        var ctaPressed = false
        // Cancelable, so a back press or outside tap closes the dialog with ctaPressed still
        // false. The dismiss listener then reports it through dismiss.
        val alertDialog = AlertDialog.Builder(it, R.style.ImAlertDialog)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setCancelable(true)
            .setPositiveButton(okRes) { dialog, _ ->
                ctaPressed = true
                // ctaPressed is set before dismiss(), so the dismiss listener sees true and does
                // not also call dismiss after confirm.
                dialog.dismiss()
                confirm.invoke()
            }
        // setNegativeButton returns the same builder, so both branches give one builder. With
        // showCancel false there is no negative button, cancelRes is ignored and cancel never
        // runs.
        val dialog = if (showCancel) {
            alertDialog.setNegativeButton(cancelRes) { dialog, _ ->
                ctaPressed = true
                dialog.dismiss()
                cancel.invoke()
            }
        } else {
            alertDialog
        }
        // The listener goes on the builder, so it is attached to the dialog that show() creates.
        // If OK is tapped, ctaPressed is true and only confirm fires. If back is pressed, it is
        // false and only dismiss fires.
        dialog.setOnDismissListener {
            if (!ctaPressed) {
                dismiss.invoke()
            }
        }.show()
    }

    /**
     * Account deletion confirmation. Confirm and cancel each run after their own button dismisses
     * the dialog. An outside tap or back press closes it with neither callback.
     */
    fun deleteUserConfirm(context: Context?, confirm: () -> Unit, cancel: () -> Unit = {}) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_profile_delete_user_confirm_title)
                .setMessage(R.string.im_profile_delete_user_confirm_message)
                .setCancelable(true)
                .setPositiveButton(R.string.im_profile_delete_user_confirm_ok) { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton(R.string.im_profile_delete_user_confirm_ko) { dialog, _ ->
                    dialog.dismiss()
                    cancel.invoke()
                }
                .show()
        }

    /**
     * Unlike deleteUserConfirm there is no cancel callback. The negative button and any other
     * closing are all silent.
     */
    fun deletePregnancyConfirm(context: Context?, confirm: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_pregnancy_detail_delete_title)
                .setMessage(R.string.im_pregnancy_detail_delete_message)
                .setCancelable(true)
                .setPositiveButton(R.string.im_pregnancy_detail_delete_ok) { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton(R.string.im_pregnancy_detail_delete_ko) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Same behavior as deletePregnancyConfirm, with birth list strings. Only the positive button
     * reaches the caller, through confirm.
     */
    fun deleteThanksConfirm(context: Context?, confirm: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_birth_list_manage_delete_title)
                .setMessage(R.string.im_birth_list_manage_delete_message)
                .setCancelable(true)
                .setPositiveButton(R.string.im_birth_list_manage_delete_ok) { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton(R.string.im_birth_list_manage_delete_ko) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Logout confirmation with separate confirm and cancel callbacks. Closing by back or outside
     * tap reaches neither.
     */
    fun logoutConfirm(context: Context?, confirm: () -> Unit, cancel: () -> Unit = {}) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle(R.string.im_profile_logout_confirm_title)
                .setMessage(R.string.im_profile_logout_confirm_message)
                .setCancelable(true)
                .setPositiveButton(R.string.im_profile_logout_confirm_ok) { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton(R.string.im_profile_logout_confirm_ko) { dialog, _ ->
                    dialog.dismiss()
                    cancel.invoke()
                }
                .show()
        }

    /**
     * Title, message and button labels are literal strings, not resources. Confirm runs only on
     * the positive button. The negative button runs cancel, and a back press or outside tap runs
     * neither.
     */
    fun pregnancyToPostpartumConfirm(context: Context?, confirm: () -> Unit, cancel: () -> Unit = {}) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Conferma")
                .setMessage("Sei sicura di voler passare alla modalità Post partum? In questo modo la tua gravidanza verrà contrassegnata come Conclusa e non potrai più interagire con essa. Se non hai ancora partorito, non proseguire. L’azione è IRREVERSIBILE. Vuoi continuare?")
                .setCancelable(true)
                .setPositiveButton("Ho partorito") { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton("Annulla") { dialog, _ ->
                    dialog.dismiss()
                    cancel.invoke()
                }
                .show()
        }

    /**
     * Same structure as pregnancyToPostpartumConfirm, with its own literal message and positive
     * label.
     */
    fun pregnancyToFertilityConfirm(context: Context?, confirm: () -> Unit, cancel: () -> Unit = {}) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Conferma")
                .setMessage("Sei sicura di voler concludere la tua gravidanza? In questo modo la tua gravidanza verrà contrassegnata come Conclusa e non potrai più interagire con essa. Se sei ancora incinta, non proseguire. L’azione è IRREVERSIBILE. Vuoi continuare?")
                .setCancelable(true)
                .setPositiveButton("Concludi gravidanza") { dialog, _ ->
                    dialog.dismiss()
                    confirm.invoke()
                }
                .setNegativeButton("Annulla") { dialog, _ ->
                    dialog.dismiss()
                    cancel.invoke()
                }
                .show()
        }

    /**
     * Single-button notice. The title is a literal and the message is a resource. It reports
     * nothing to the caller.
     */
    fun privacyPolicy(context: Context?) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage(R.string.im_error_required_privacy)
                .setCancelable(true)
                .setNeutralButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Notice with a literal title and message that only closes. There is no callback.
     */
    fun mccRequiredConsensus(context: Context?) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage("Non hai dato i consensi necessari per completare la registrazione.")
                .setCancelable(true)
                .setNeutralButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Here the negative button is the one that proceeds. register is called before dismiss, so it
     * runs while the dialog is still showing. The positive button only closes, and an outside tap
     * does the same.
     */
    fun mccPromoConsensus(context: Context?, register: () -> Unit, ) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage("Non hai dato il consenso al trattamento dei tuoi dati da parte di aziende terze, in questo modo non potrai partecipare all’estrazione dei superpremi finali. Torna al form e inserisci il flag, solo così potrai vincere uno dei superpremi!")
                .setCancelable(true)
                .setNegativeButton("Registrami comunque") { dialog, _ ->
                    register.invoke()
                    dialog.dismiss()
                }
                .setPositiveButton("Torna ai consensi") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * ok is called before dismiss, as in mccPromoConsensus. The negative button and cancelling
     * both close without a callback.
     */
    fun contactSupport(context: Context?, ok: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage(R.string.im_support_email_alert)
                .setCancelable(true)
                .setNegativeButton(R.string.im_support_email_alert_ko) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(R.string.im_support_email_alert_ok) { dialog, _ ->
                    ok.invoke()
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Confirmation before reporting a question. ok runs before the dialog closes, and any other
     * closing is silent.
     */
    fun reportQuestion(context: Context?, ok: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage("Sei sicuro di volere segnalare questa domanda?")
                .setCancelable(true)
                .setNegativeButton("Annulla") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Segnala") { dialog, _ ->
                    ok.invoke()
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Same behavior as reportQuestion, with the answer wording.
     */
    fun reportAnswer(context: Context?, ok: () -> Unit) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Attenzione")
                .setMessage("Sei sicuro di volere segnalare questa risposta?")
                .setCancelable(true)
                .setNegativeButton("Annulla") { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton("Segnala") { dialog, _ ->
                    ok.invoke()
                    dialog.dismiss()
                }
                .show()
            }

    /**
     * Blocking progress dialog: not cancelable and without buttons, so nothing in it can close it.
     * show() returns the AlertDialog, and the caller must keep that result and dismiss it when
     * loading ends. A null context returns null.
     */
    fun load(context: Context?) =
        context?.let {
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Caricamento")
                .setMessage("Un attimo solo...")
                .setCancelable(false)
                .show()
        }

    /**
     * Text input in a bare AppCompatEditText. Only OK returns a value, and a null Editable becomes
     * an empty string through orEmpty. The default builder is cancelable, so closing otherwise
     * gives no callback.
     */
    fun editText(context: Context?, text: (String) -> Unit) =
        context?.let {
            val editText = AppCompatEditText(it)
            AlertDialog.Builder(it, R.style.ImAlertDialog)
                .setTitle("Inserisci URL")
                .setView(editText)
                .setPositiveButton("OK") { dialog, _ ->
                    text.invoke(editText.text?.toString().orEmpty())
                    dialog.dismiss()
                }
                .show()
        }

    /**
     * Launches on Dispatchers.Main in the caller's scope and returns the Job, so the caller can
     * cancel it. The photo sheet is built on the main thread, and cancel defaults to a no-op.
     */
    fun selectPhoto(
        fragment: Fragment,
        imagePicker: ImagePicker,
        coroutineScope: CoroutineScope,
        cancel: () -> Unit = {}
    ) = coroutineScope.launch(Dispatchers.Main) {
        com.norleria.ui.utils.selectPhoto(fragment, imagePicker, cancel)
    }

    /**
     * Same launch as selectPhoto, but also forwards photoSelectedAction, the callback that
     * receives a chosen Uri, to the photo-or-delete sheet; the delete button reports no Uri, so it
     * calls nothing.
     */
    fun selectPhotoOrDelete(
        fragment: Fragment,
        imagePicker: ImagePicker,
        coroutineScope: CoroutineScope,
        photoSelectedAction: (Uri) -> Unit,
        cancel: () -> Unit = {}
    ) = coroutineScope.launch(Dispatchers.Main) {
        com.norleria.ui.utils.selectPhotoOrDelete(fragment, imagePicker, cancel) { uri -> uri?.let(photoSelectedAction) }
    }

    /**
     * Builds, but does not show, the photo-picking sheet. It suspends while the gallery is read.
     * The returned dialog is always non-null, whether or not the permission is granted.
     */
    internal suspend fun createSelectPhotoDialog(
        context: Context,
        imagePicker: ImagePicker
    ): Dialog {
        // The sheet is created before the permission check, so the early return still gives the
        // caller a sheet.
        val dialog = GenericModalSheetBuilder.generic(context, R.layout.dialog_pick_photo)
        // Without READ_EXTERNAL_STORAGE the gallery is never queried and the RecyclerView gets no
        // adapter, so the sheet shows no photos.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) return dialog
        // Asks GalleryProvider for its list with the argument 50, suspending until the list is
        // ready.
        val photos = GalleryProvider.get(50)
        val photosAdapter = PhotosAdapter(photos)
        // The adapter is set before the decoration is added. Both calls look up the same
        // RecyclerView by id.
        dialog.findViewById<RecyclerView>(R.id.rv_pick_photo).adapter = photosAdapter
        // One decoration both spaces the items and dispatches item clicks. The margin is 11 dp
        // converted to pixels by dpToPx.
        val layoutMarginDecoration = LayoutMarginDecoration(span = 1, margin = dpToPx(11))
        dialog.findViewById<RecyclerView>(R.id.rv_pick_photo)
            .addItemDecoration(layoutMarginDecoration)
        // The click action is built from the picker, the adapter and the dialog, so a tapped item
        // can be resolved against the adapter's photos and the sheet can be handled by the action.
        layoutMarginDecoration.setItemClickAction(
            SelectPhotoItemClickHandler(
                imagePicker,
                photosAdapter,
                dialog
            )
        )
        // Nothing here calls show, so the caller decides when the sheet appears.
        return dialog
    }

}
