/*
 * Runs a signup flow that spans several pages. Each page is a separate RegistrationScreen that
 * carries the shared data map forward, and this view model decides by page index whether to
 * advance locally, request an SMS code, check the code, or submit the registration. Form values
 * build up in data under string keys, and registerCall casts them back to concrete types, so
 * earlier pages must store every key with the expected type before the final submit. Back
 * navigation is gated per page through beforeBack, backEnabled and forceBack, with two
 * Chronometers driving timed unlocks. Network failures arrive through the event bus, which is
 * subscribed only between resumed and paused.
 */
package com.norleria.business.logic.registration

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.AppEventsLogger
import com.norleria.business.R
import com.norleria.business.actions.registration.RegistrationActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.screens.registration.RegistrationScreen
import com.norleria.business.tasks.SyncCloudTask
import com.norleria.business.tasks.UpdatePushNotificationTokenTask
import com.norleria.business.utils.Chronometer
import com.norleria.commons.NetworkError
import com.norleria.commons.core.interfaces.tasks.Tasks
import com.norleria.commons.delayMillis
import com.norleria.commons.models.ObError
import com.norleria.commons.toSeconds
import com.norleria.data.AppState
import com.norleria.data.RemoteDebug
import com.norleria.models.Events
import com.norleria.models.domain.error.RegistrationEmailAlreadyPresent
import com.norleria.models.domain.error.ValidateNumberInvalidNumber
import com.norleria.models.domain.error.ValidateNumberNumberAlreadyPresent
import com.norleria.models.enums.RegistrationPage
import com.norleria.models.enums.RegistrationSource
import com.norleria.models.utils.UiError
import kotlinx.coroutines.launch
import me.aartikov.alligator.Screen
import org.greenrobot.eventbus.Subscribe
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class RegistrationViewModel : AbsViewModel<RegistrationScreen>(), RegistrationActions {

    /**
     * Index into RegistrationPage.values() and into the switch in next. It comes from the screen
     * arguments, and nextPage creates a new screen at page + 1 instead of changing this value.
     */
    private var page: Int = 0
    private var sourceScreen: RegistrationSource? = null
    private var backToScreen: Screen? = null

    private val tasks: Tasks by inject()
    private val eventLogger: AppEventsLogger by inject()

    var pageChanged: (Int) -> Unit = {}
    var resendSmsSecondsChanged: (Long) -> Unit = { }
    var validationAction: (UiError) -> Unit = { }
    var resendSmsEnabledAction: (Boolean) -> Unit = { }
    var cantGoBackInfo: () -> Unit = { }
    var loading: (Boolean) -> Unit = { }

    private val resendSmsChronometer = Chronometer()
    private val changeNumberChronometer = Chronometer()
    /**
     * Read only on RegistrationPage5, where firstInit clears it and the chronometer sets it again.
     */
    private var backEnabled = true
    /**
     * Set by complete so that the backTo navigation passes beforeBack, even on RegistrationPage6,
     * which otherwise always refuses.
     */
    private var forceBack = false

    /**
     * Form values shared by every page, read by the getters below and by registerCall, and passed
     * by reference into each following screen.
     */
    var data = mutableMapOf<String, Any?>()
    /**
     * Number of "child_N" entries registerCall reads; with children = 2 it reads "child_1" and
     * "child_2".
     */
    var children = 0

    /**
     * Copies the arguments' data into this map before page is reported through pageChanged. The
     * timed back lock is armed only when the restored page is RegistrationPage5.
     */
    override fun firstInit() {
        super.firstInit()
        arguments?.let {
            data.putAll(it.data)
            page = it.pageNumber
            pageChanged(page)
            sourceScreen = it.source
            backToScreen = it.backToScreen
            if (RegistrationPage.values()[page] == RegistrationPage.RegistrationPage5) {
                // Going back is blocked on this page until 120 ticks have elapsed
                backEnabled = false
                // This chronometer is never ended here, so ticks keep arriving after 120 and only
                // repeat the same assignment.
                changeNumberChronometer.tick = {
                    if (it >= 120) {
                        backEnabled = true
                    }
                }
                changeNumberChronometer.start()
            }
        }

    }

    /**
     * Returns whether back navigation may go ahead. RegistrationPage5 allows it once unlocked and
     * otherwise shows cantGoBackInfo, RegistrationPage6 always refuses, and any other page allows
     * it unless forceBack overrides everything.
     */
    override suspend fun beforeBack(): Boolean {
        val currentPage = RegistrationPage.values()[page]
        return if (!forceBack) {
            when {
                currentPage == RegistrationPage.RegistrationPage5 -> {
                    if (!backEnabled)
                        cantGoBackInfo()
                    backEnabled
                }
                currentPage == RegistrationPage.RegistrationPage6 -> {
                    false
                }
                else -> {
                    true
                }
            }
        }
        else true
    }

    override fun next() {
        // Pages 0 to 2 only advance state and navigate after 100 ms, page 3 requests the SMS, page
        // 4 compares codes and page 5 submits. Any other index does nothing.
        when (page) {
            0 -> {
                advanceState()
                delayMillis(100) {
                    nextPage()
                }
            }
            1 -> {
                advanceState()
                delayMillis(100) {
                    nextPage()
                }
            }
            2 -> {
                advanceState()
                delayMillis(100) {
                    nextPage()
                }
            }
            3 -> {
                sendSMS()
            }
            4 -> {
                verifyOTP()
            }
            5 -> {
                register()
            }
        }
    }

    override fun previous() {
        back()
    }

    override fun putData(data: Map<String, Any?>) {
        this.data.putAll(data)
    }

    /**
     * Requires a String under "name", while phoneNumber and prefix use safe casts and give null
     * when the key is missing or has another type.
     */
    override val userName: String
        get() = data["name"] as String

    override val phoneNumber: String?
        get() = data["phone"] as? String

    override val prefix: String?
        get() = data["prefix"] as? String

    override fun readPrivacy() {
        launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/informativa/")))
    }

    override fun register() {
        loading(true)
        registerCall()
    }

    /**
     * On first run this only advances state. Otherwise it starts a cloud sync and then either
     * resets to the tabs or returns to backToScreen. forceBack is set before backTo is posted to
     * the main looper, so beforeBack lets that navigation through.
     */
    override fun complete() {
        eventLogger.logEvent("registration")
        tasks.addTask(UpdatePushNotificationTokenTask()).build()
        if (AppState.firstRun())
            advanceState()
        else {
            tasks.addTask(SyncCloudTask()).build()
            if(backToScreen == null)
                eventBus.post(Events.ResetToTabs)
            else {
                forceBack = true
                Handler(Looper.getMainLooper()).post {
                    backToScreen?.let { backTo(it::class) }
                }
            }
        }
    }

    /**
     * Disables the resend button and restarts the timer. Each tick reports the elapsed seconds,
     * and at 60 the button is enabled again and the timer stops. Unlike sendSMS, success does not
     * navigate; it only replaces the stored code and SMS id.
     */
    override fun resendSms() {
        resendSmsEnabledAction(false)
        resendSmsChronometer.tick = { time ->
            resendSmsSecondsChanged(time.toLong())
            if(time >= 60){
                resendSmsEnabledAction(true)
                resendSmsChronometer.end()
            }
        }
        resendSmsChronometer.start()
        val prefix = prefix
        val number = phoneNumber
        if(prefix != null && number != null) {
            viewModelScope.launch {
                // Prefix and number are joined with no separator, so "+39" and "3331234567" become
                // "+393331234567".
                val number = prefix + number
                authRepository.validateNumber(number).either({
                    data["server_otp"] = it.otp
                    data["confirm_sms_id"] = it.confirmSmsId
                }, {
                    sendSmsFailed(it)
                })
            }
        }
        else
            validationAction(UiError(R.string.im_error_invalid_number))
    }

    /**
     * Used by page 3. On success it stores the server's code and SMS id, which verifyOTP and
     * registerCall need later, and then moves to the next page.
     */
    private fun sendSMS(){
        val prefix = prefix
        val number = phoneNumber
        if(prefix != null && number != null) {
            viewModelScope.launch {
                val number = prefix + number
                authRepository.validateNumber(number).either({
                    data["server_otp"] = it.otp
                    data["confirm_sms_id"] = it.confirmSmsId
                    advanceState()
                    delayMillis(100) {
                        nextPage()
                    }
                }, {
                    sendSmsFailed(it)
                })
            }
        }
        else
            validationAction(UiError(R.string.im_error_invalid_number))
    }

    /**
     * Maps the two known validation errors to their own messages; any other error shows the
     * generic server message.
     */
    internal fun sendSmsFailed(it: ObError){
        when(it){
            is ValidateNumberInvalidNumber -> {
                validationAction(UiError(R.string.im_error_invalid_number))
            }
            is ValidateNumberNumberAlreadyPresent -> {
                validationAction(UiError(R.string.im_error_existing_number))
            }
            else -> {
                validationAction(UiError(R.string.im_error_server))
            }
        }
    }

    /**
     * "server_otp" exists only after validateNumber has succeeded, and both values are cast to
     * String. contentEquals needs an exact character match, so surrounding whitespace makes the
     * check fail.
     */
    private fun verifyOTP(){
        val serverOTP = data["server_otp"] as String
        val userOTP = data["otp"] as String
        if(userOTP.contentEquals(serverOTP)) {
            advanceState()
            delayMillis(100) {
                nextPage()
            }
        }
        else
            validationAction(UiError(R.string.im_error_required_otp))
    }

    /**
     * Rebuilds typed request fields from the data map inside viewModelScope, sends them, and on
     * success continues with complete.
     */
    private fun registerCall(){
        viewModelScope.launch {
            val resources = get<Resources>()
            val foreign = data["foreign"] as Boolean
            // The country code is the third ';'-separated field of the matching state entry
            val country = if(foreign){
                val state =  resources.getStringArray(R.array.im_states)
                        .find { it.startsWith(data["state"] as String) }
                // Falls back to "IT" when no state entry begins with the stored "state" value.
                state?.split(';')?.get(2) ?: "IT"
            }
            else "IT"
            // Domestic users send town, address and province with no state, while foreign users
            // send only the state.
            val city = if(foreign) null else data["town"] as String
            val address = if(foreign) null else data["address"] as String
            val province = if(foreign) null else data["province"] as String
            val state = if(foreign) data["state"] as String else null
            val pattern = "dd/MM/yyyy"
            // The birth date must match dd/MM/yyyy, for example "05/03/1990", or parsing throws.
            val birthdate = LocalDate.parse(data["birth_date"] as String, DateTimeFormatter.ofPattern(pattern)).toSeconds(false)
            val hasChildren = data["children"] as Boolean
            val childs = if(hasChildren){
                val list = arrayListOf<Int>()
                for(i in 0 until children){
                    list.add(data["child_${i + 1}"] as Int)
                }
                list
            }
            else null
            // Ages [3, 7] become "3,7", and no children becomes an empty string.
            val children = childs?.joinToString(",") ?: ""
            val email = data["email"] as String
            val name = data["name"] as String
            val surname = data["surname"] as String
            val username = data["username"] as String
            val password = data["password"] as String
            val confirmPassword = data["repeat_password"] as String
            val picture = data["picture"] as? Uri
            val smsId = data["confirm_sms_id"] as Long
            val ownersVet = data["owner_direct_and_thirds"] as Boolean
            val thirdsOwnersVet = data["thirds"] as Boolean
            val personalityProfilation = data["profilation"] as Boolean
            val userType = null
            val userBrand = null
            // Arguments are positional, so their order must match the register signature exactly.
            authRepository.register(email, name, surname, password, confirmPassword, country, username, ownersVet, ownersVet, thirdsOwnersVet, personalityProfilation, city, province, address, state, birthdate, smsId, children, userType, userBrand, picture, sourceScreen).either({
                // The loading indicator is hidden on both outcomes before any navigation or error
                // message.
                loading(false)
                complete()
            }, {
                loading(false)
                if(it is RegistrationEmailAlreadyPresent){
                    validationAction(UiError(R.string.im_error_existing_email))
                }
                else {
                    // Only errors that are not the duplicate-email case are sent to remote debug
                    // with their code and message.
                    RemoteDebug.log("Errore server nella registrazione. Codice: ${it.code} Messaggio: ${it.message}")
                    validationAction(UiError(R.string.im_error_server))
                }
            })
        }
    }

    /**
     * Passes the same data map, source and return screen, so later pages see every earlier value.
     */
    internal fun nextPage(){
        navigate(RegistrationScreen(page + 1, data, sourceScreen, backToScreen))
    }

    override fun resumed() {
        super.resumed()
        // Subscribing only while resumed means networkError reacts only for the visible screen.
        eventBus.register(this)
    }

    override fun paused() {
        super.paused()
        eventBus.unregister(this)
    }

    /**
     * Any network error posted while resumed clears the loading state and shows the offline
     * message, whichever request was running.
     */
    @Subscribe
    fun networkError(event: NetworkError){
        loading(false)
        validationAction(UiError(R.string.im_offline_check))
    }
}
