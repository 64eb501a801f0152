/*
 * Keeps the profile screen in step with global app state and turns its actions into navigation,
 * external intents or repository calls. From init it collects the IMC app state and recomputes
 * three StateFlows: the activity entries, the family entries with a flag, and the user gender.
 * While resumed, it registers listeners on the user, pregnancy and period repositories, which push
 * values through callback properties that the screen assigns; paused swaps those listeners for
 * no-ops. The screen must set the callbacks before resumed runs, or the first values pushed there
 * reach the default empty lambdas.
 */
package com.norleria.business.logic.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.norleria.business.R
import com.norleria.business.Utils
import com.norleria.business.actions.profile.ProfileActions
import com.norleria.business.logic.AbsViewModel
import com.norleria.business.logic.main.NavBarController
import com.norleria.business.screens.fertility.MenstrualHistoryScreen
import com.norleria.business.screens.my_activities.MyActivitiesScreen
import com.norleria.business.screens.onboarding.MVIScreen
import com.norleria.business.screens.pregnancy.PregnancyHistoryScreen
import com.norleria.business.screens.profile.ForgotPasswordConfirmedScreen
import com.norleria.business.screens.profile.NotificationSettingsScreen
import com.norleria.business.screens.profile.ProfileEditScreen
import com.norleria.business.screens.profile.ProfileScreen
import com.norleria.business.screens.profile.UpdateConsensusScreen
import com.norleria.business.screens.starter.LoginScreen
import com.norleria.commons.core.interfaces.cloud.Cloud
import com.norleria.commons.core.interfaces.preferences.Preferences
import com.norleria.data.CloudState
import com.norleria.data.FertilityRepository
import com.norleria.data.Objects3dRepository
import com.norleria.data.PregnancyRepository
import com.norleria.data.UserNotificationsRepository
import com.norleria.data.UserRepository
import com.norleria.data.deleteRecursive
import com.norleria.data.cloud.requests.get.Get3dObjectsCloudWorker
import com.norleria.database.Database
import com.norleria.imamma.IMC
import com.norleria.imamma.baby.create_baby.models.CreateBabyParams
import com.norleria.imamma.global_state.models.AppState
import com.norleria.imamma.global_state.models.FertilityState
import com.norleria.imamma.global_state.models.childrenSortedFromYoungestToOldest
import com.norleria.imamma.navigation.NavigationScreen
import com.norleria.imamma.onboarding.models.ChildGender
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.OnboardingType
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.registration.models.AppSource
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.imageAttachment
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.models.domain.auth.User
import com.norleria.models.domain.profile.ProfileFamilyComponent
import com.norleria.models.enums.ProfileActivityType
import com.norleria.models.enums.ProfileSettingType
import com.norleria.models.enums.ProfileSupportType

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Implements ProfileActions on top of AbsViewModel; navigate, launchIntent and authRepository are
 * used here but come from the base class.
 */
class ProfileViewModel : AbsViewModel<ProfileScreen>(), ProfileActions {
    private val userRepository: UserRepository by inject()
    private val userNotificationsRepository: UserNotificationsRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()
    private val fertilityRepository: FertilityRepository by inject()
    private val childrenRepository: ChildrenRepository by inject()
    private val imc: IMC by inject()
    /**
     * Rebuilt from scratch on every AppState emission, so it never holds entries left from an
     * earlier state.
     */
    private val _profileActivityTypesState =
        MutableStateFlow<List<ProfileActivityType>>(emptyList())
    /**
     * The second value of the pair is false only when the fertility state is NoCondition and there
     * is exactly one child; in every other case it is true.
     */
    private val _profileFamilyComponentsState =
        MutableStateFlow<Pair<List<ProfileFamilyComponent>, Boolean>>(emptyList<ProfileFamilyComponent>() to false)
    /**
     * Starts as Female and only reflects the real user gender once the first AppState arrives.
     */
    private val _userGenderState =
        MutableStateFlow(GenderType.Female)

    val profileActivityTypesState: StateFlow<List<ProfileActivityType>>
        get() = _profileActivityTypesState

    val profileFamilyComponentsState: StateFlow<Pair<List<ProfileFamilyComponent>, Boolean>>
        get() = _profileFamilyComponentsState

    val userGenderState: StateFlow<GenderType>
        get() = _userGenderState

    /**
     * Screen-supplied callbacks, no-ops by default; setUser passes a null user here whenever the
     * cloud state is not authenticated.
     */
    var userChanged: (user: User?, gender: GenderType) -> Unit =
        { _, _ -> }
    var pregnanciesSizeChanged: (Int) -> Unit = { }
    var periodsSizeChanged: (Int) -> Unit = { }
    var contactAction: () -> Unit = { }
    var successAction: (Int) -> Unit = { }
    var errorAction: (Int) -> Unit = { }
    var changePhotoAction: () -> Unit = { }


    init {
        // The collection runs for as long as viewModelScope lives, and each emission replaces all
        // three flows in a single pass.
        viewModelScope.launch {
            imc.appInteractorManager().stateFlow.collect { stateUpdated(it) }
        }
    }

    private fun stateUpdated(state: AppState) {
        _userGenderState.value = state.userGender
        _profileActivityTypesState.value = updateActivities(state.logged, state.userGender, state.fertilityState)
        // Example: NoCondition with one child gives false; NoCondition with zero or two children
        // gives true; any other fertility state gives true whatever the child count.
        _profileFamilyComponentsState.value = updateFamilyComponents(state.childrenSortedFromYoungestToOldest()) to (state.fertilityState !is FertilityState.NoCondition || state.children.size != 1)
    }

    override fun resumed() {
        super.resumed()
        NavBarController.showNavBar()

        // Counts only pregnancies whose ended is exactly true, so null or false are left out;
        // periods marked fake are excluded from the period count.
        pregnanciesSizeChanged(pregnancyRepository.pregnancies.count { it.ended == true })
        periodsSizeChanged(fertilityRepository.periods.filter { !it.fake }.size)

        // Pushes the current user right away so the screen does not wait for a change; the gender
        // is whatever the state flow holds, which may still be the Female default.
        setUser(userRepository.user, _userGenderState.value)

        // Registered again on every resume with this view model as owner; paused replaces the
        // handler with an empty one.
        userRepository.userChanged(this) { user ->
            setUser(user, _userGenderState.value)
        }

        pregnancyRepository.pregnanciesObservable.observe(this) {
            pregnanciesSizeChanged(it.count { it.ended == true })
        }

        fertilityRepository.periodsChanged(this) {
            periodsSizeChanged(it.filter { !it.fake }.size)
        }

        // Set only after a successful verifyEmail; the flag is cleared once autoLogin(true)
        // returns, so the automatic login runs on the first resume after verification.
        if (attemptLoginOnNextResume) {
            viewModelScope.launch {
                authRepository.autoLogin(true)
                attemptLoginOnNextResume = false
            }
        }
    }

    /**
     * Example: a logged-in female with NoCondition gets [MyActivities, AddCondition]; a logged-in
     * female with any other state gets [MyActivities, PregnancyHistory, MenstrualHistory]; a
     * non-female user who is not logged in gets an empty list.
     */
    private fun updateActivities(logged: Boolean, userGender: GenderType, fertilityState: FertilityState): List<ProfileActivityType> = mutableListOf<ProfileActivityType>().apply {
        if (logged) add(ProfileActivityType.MyActivities)
        if (userGender == GenderType.Female) {
            if (fertilityState is FertilityState.NoCondition) {
                add(ProfileActivityType.AddCondition)
            } else {
                add(ProfileActivityType.PregnancyHistory)
                add(ProfileActivityType.MenstrualHistory)
            }
        }
    }.toList()

    /**
     * Children keep their incoming order, youngest first from the caller, and AddChild is always
     * last, so an empty list still yields one AddChild entry.
     */
    private fun updateFamilyComponents(list: List<Child>): List<ProfileFamilyComponent> = mutableListOf<ProfileFamilyComponent>().apply {
        list.forEach {
            add(ProfileFamilyComponent.Child(it))
        }
        add(ProfileFamilyComponent.AddChild)
    }.toList()

    /**
     * Apart from the pregnancy observable, which is removed, the listeners are overwritten with
     * empty handlers rather than unregistered, so later repository changes reach no screen
     * callback.
     */
    override fun paused() {
        super.paused()
        userRepository.userChanged(this) { }
        userNotificationsRepository.notificationsChanged = {}
        pregnancyRepository.pregnanciesObservable.remove(this)
        fertilityRepository.periodsChanged(this) { }
    }

    override fun activity(profileActivityType: ProfileActivityType) {
        when (profileActivityType) {
            ProfileActivityType.PregnancyHistory -> {
                navigate(PregnancyHistoryScreen())
            }
            ProfileActivityType.MenstrualHistory -> {
                navigate(MenstrualHistoryScreen())
            }
            ProfileActivityType.MyActivities -> {
                navigate(MyActivitiesScreen)
            }
            ProfileActivityType.AddCondition -> {
                // The condition walkthrough always starts with Female, no children and a null
                // third argument, whatever the current app state.
                navigate(MVIScreen(NavigationScreen.Onboarding.ConditionWalkthrough(SessionObject(GenderType.Female, emptyList(), null, OnboardingType.ConditionWalkthrough))))
            }
        }
    }

    override fun setting(profileSettingType: ProfileSettingType) {
        when (profileSettingType) {
            ProfileSettingType.Username -> {
                navigate(ProfileEditScreen(ProfileSettingType.Username))
            }
            ProfileSettingType.Phone -> {
                navigate(ProfileEditScreen(ProfileSettingType.Phone))
            }
            ProfileSettingType.Email -> {
                navigate(ProfileEditScreen(ProfileSettingType.Email))
            }
            ProfileSettingType.Notifications -> {
                navigate(NotificationSettingsScreen())
            }
            ProfileSettingType.Password -> {
                navigate(ProfileEditScreen(ProfileSettingType.Password))
            }
            ProfileSettingType.Photo -> {
                changePhotoAction()
            }
        }
    }

    override fun support(profileSupportType: ProfileSupportType) {
        when (profileSupportType) {
            ProfileSupportType.ContactSupport -> {
                contactAction()
            }
            // FAQ, privacy and credits open external pages through an ACTION_VIEW intent; only
            // ChangeConsensus and contact support stay inside the app flow.
            ProfileSupportType.Faq -> launchIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-site.example/faq/IT")
                )
            )
            ProfileSupportType.Privacy -> {
                if (userRepository.user == null) {
                    launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/informativa/")))
                } else
                    launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/informativa/")))
            }
            ProfileSupportType.ChangeConsensus -> {
                // Opens the consent update screen with all three flags false.
                navigate(UpdateConsensusScreen(false, false, false))
            }
            ProfileSupportType.Credits -> launchIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example/credits")))
        }
    }

    override fun updateProfilePic(uri: Uri) {
        viewModelScope.launch {
            userRepository.updateProfilePicture(uri)
        }
    }

    /**
     * Bridges verifyEmail and the next resumed call; it is only ever read in resumed.
     */
    private var attemptLoginOnNextResume = false

    override fun verifyEmail() {
        viewModelScope.launch {
            authRepository.verifyEmail().success {
                attemptLoginOnNextResume = true
                // Navigation to the confirmation screen happens only if the user and its email are
                // both non-null; the flag is set either way.
                userRepository.user?.email?.let { navigate(ForgotPasswordConfirmedScreen(it)) }
            }
        }
    }

    override fun deleteUser() {
        viewModelScope.launch {
            userRepository.delete()
        }
    }

    /**
     * Throttle shared by delete3DCache and toggleGL2; while false, both refuse to clear again.
     */
    private var canClear3dCache = true
    override fun delete3DCache() {
        if (canClear3dCache) {
            canClear3dCache = false
            viewModelScope.launch {
                // The local store is wiped first: both database tables, then the models directory
                // under filesDir.
                get<Database>().apply {
                    tridimensionalObjects.clear()
                    fileResources.clear()
                }
                deleteRecursive(File(get<Context>().filesDir, "models"))
                val objects3dRepository = get<Objects3dRepository>()
                // An empty listener is installed before objects3D is emptied, so clearing the list
                // does not trigger the success message.
                objects3dRepository.objects3DChanged = {
                }
                objects3dRepository.objects3D = emptyList()
                // Only changes after the clear, such as those from the cloud worker started next,
                // report success.
                objects3dRepository.objects3DChanged = {
                    successAction(R.string.im_profile_success_delete_3d)
                }
                get<Cloud>().work(Get3dObjectsCloudWorker::class)
            }
            // Allow clearing the cache again after one minute
            val timer = Timer(false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    canClear3dCache = true
                    timer.cancel()
                }
            }, 60_000, 60_000)
        } else {
            // Any request within a minute of the last clear reports an error and leaves the cache
            // untouched.
            errorAction(R.string.im_profile_error_delete_3d)
        }
    }

    // Returns 3 when GL2 was forced before the toggle, 2 when it was not, 0 when the cache can't be cleared yet
    override fun toggleGL2(): Int =
        if (canClear3dCache) {
            // The preference is read before delete3DCache runs; the flag check above guarantees
            // that the delete proceeds. Example: stored false, so the cache is cleared, true is
            // written and 2 is returned.
            val preferences = get<Preferences>()
            val isGl2 = preferences.get("im_prefs_app_force_gl2", false)
            delete3DCache()
            preferences.put("im_prefs_app_force_gl2", !isGl2)
            if (isGl2) 3 else 2
        } else {
            0
        }

    override fun register() {
        // The registration flow starts from the current gender and fertility state, read directly
        // from the app interactor, with Profile as the source.
        navigate(
            MVIScreen(
                NavigationScreen.Registration.Personal(
                    RegistrationObject.Builder(
                        imc.appInteractorManager().state().userGender,
                        imc.appInteractorManager().fertilityState(),
                        AppSource.Profile,
                    )
                )
            )
        )
    }

    override fun logout() {
        viewModelScope.launch {
            authRepository.logout()
        }
    }

    override fun login() {
        navigate(LoginScreen(true))
    }

    override fun contactSupport() {
        launchIntent(Utils.supportEmailIntent())
    }

    private fun setUser(user: User?, gender: GenderType) {
        // The screen sees a user only while the cloud state is authenticated; otherwise it gets
        // null, with the gender passed either way.
        if (CloudState.authenticated()) userChanged(user, gender) else userChanged(null, gender)
    }

    override fun addChild() {
        // Starts baby creation with no created or prefilled children, one child to create and
        // child index 0.
        navigate(MVIScreen(NavigationScreen.Baby.Create(CreateBabyParams.ByNormalFlow(
            createdChildren = emptyList(),
            prefillChildren = emptyList(),
            totalChildrenToCreate = 1,
            0
        ))))
    }

    override fun editChild(child: Child) {
        // Reuses the creation flow for editing by turning the Child into a single OnboardingChild
        // that carries its local and pregnancy ids; ChildGender.valueOf throws
        // IllegalArgumentException if the child's gender name has no matching ChildGender
        // constant.
        navigate(MVIScreen(NavigationScreen.Baby.Create(CreateBabyParams.ByNormalFlow(
            createdChildren = emptyList(),
            prefillChildren = listOf(
                OnboardingChild(
                    picture = child.imageAttachment(),
                    gender = ChildGender.valueOf(child.gender.name),
                    name = child.name,
                    birthDate = child.birthDateTime,
                    birthWeight = child.birthWeight,
                    birthHeight = child.birthHeight,
                    localId = child.localID,
                    localPregnancyID = child.localPregnancyID,
                    serverPregnancyID = child.serverPregnancyID,
                )
            ),
            totalChildrenToCreate = 1,
            0
        ))))
    }

    /**
     * Public, but not one of the ProfileActions overrides; the completion callback passed to the
     * repository is empty, so the screen gets no confirmation from here.
     */
    fun deleteChild(child: Child) {
        childrenRepository.delete(child) {}
    }
}
