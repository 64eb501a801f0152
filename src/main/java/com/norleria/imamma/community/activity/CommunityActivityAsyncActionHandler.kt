/*
 * Turns a user intent on the community activity screen into a cold flow of actions for the state
 * reducer, picking notification, question or answer data by the selected filter. handleAsyncAction
 * picks the tab's page status and builds two lambdas, one to reload that tab and one to fetch its
 * next page. resolveAsyncAction then checks the tab's loading state and either runs a loader or
 * emits a SilentError. Every loader emits a loading action first, calls a repository, then emits a
 * success, empty or error action. Nothing runs until the returned flow is collected.
 */
package com.norleria.imamma.community.activity

import com.norleria.core.errors.describeError
import com.norleria.core.utils.time.localDateTime
import com.norleria.imamma.community.activity.enums.ActivityFilter
import com.norleria.imamma.community.activity.enums.NextPageStatus
import com.norleria.imamma.community.activity.models.ActivityPageStatus
import com.norleria.imamma.community.activity.models.CommunityActivityState
import com.norleria.imamma.community.activity.models.CommunityActivityView.AsyncAction
import com.norleria.imamma.community.activity.models.CommunityActivityView.Intent
import com.norleria.imamma.community.activity.models.CommunityActivityView.InternalActions
import com.norleria.imamma.community.activity.models.CommunityActivityView.StateAction
import com.norleria.imamma.community.activity.models.CommunityActivityView.SyncAction
import com.norleria.imamma.community.activity.models.LoadingState
import com.norleria.imamma.community.activity.models.toAnswerItem
import com.norleria.imamma.community.activity.models.toNotificationItem
import com.norleria.imamma.community.activity.models.toQnaItem
import com.norleria.imamma.notifications.repository.NotificationsRepository
import com.norleria.imamma.paging.PagingData
import com.norleria.imamma.qna.repository.QnaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock

/**
 * Stateless holder: every input, including repositories, clock and current state, comes in as a
 * parameter, so the functions depend only on their arguments.
 */
object CommunityActivityAsyncActionHandler {
    /**
     * The reload and next-page lambdas for the selected tab are built eagerly but stay inert;
     * resolveAsyncAction invokes at most one of them. Each next-page lambda captures this exact
     * communityActivityState, so its morePagesAvailable check and page counter use the state from
     * the moment of the call, not from the moment of collection.
     */
    @Suppress("UnusedPrivateMember")
    internal fun handleAsyncAction(
        communityActivityState: CommunityActivityState,
        asyncAction: AsyncAction,
        notificationsRepository: NotificationsRepository,
        qnaRepository: QnaRepository,
        clock: Clock,
    ): Flow<SyncAction> {
        // Each branch pairs the filter with its own page status and loaders. For example, Answer
        // uses commentPageStatus with loadMyAnswer and loadNextPageMyAnswer, so any new filter
        // needs all three kept in step.
        return when (communityActivityState.activityFilterSelected) {
            ActivityFilter.Notification ->
                resolveAsyncAction(
                    asyncAction = asyncAction,
                    activityPageStatus = communityActivityState.notificationPageStatus,
                    notificationsRepository = notificationsRepository,
                    qnaRepository = qnaRepository,
                    clock = clock,
                    reloadData = loadNotification(notificationsRepository, clock),
                    requestNextPage = loadNextPageNotification(
                        notificationsRepository,
                        communityActivityState,
                        clock,
                        asyncAction,
                    ),
                )
            ActivityFilter.Question -> resolveAsyncAction(
                asyncAction = asyncAction,
                activityPageStatus = communityActivityState.questionPageStatus,
                notificationsRepository = notificationsRepository,
                qnaRepository = qnaRepository,
                clock = clock,
                reloadData = loadMyQuestion(qnaRepository, clock),
                requestNextPage = loadNextPageMyQuestion(
                    qnaRepository,
                    communityActivityState,
                    clock,
                    asyncAction,
                ),
            )
            ActivityFilter.Answer -> resolveAsyncAction(
                asyncAction = asyncAction,
                activityPageStatus = communityActivityState.commentPageStatus,
                notificationsRepository = notificationsRepository,
                qnaRepository = qnaRepository,
                clock = clock,
                reloadData = loadMyAnswer(qnaRepository, clock),
                requestNextPage = loadNextPageMyAnswer(
                    qnaRepository,
                    communityActivityState,
                    clock,
                    asyncAction,
                ),
            )
        }
    }

    /**
     * Acts as a guard table keyed on the selected tab's LoadingState. Any action that does not fit
     * the current state becomes a SilentError naming the action and status instead of a request.
     * LoadFirstData ignores the given lambdas and always reloads all three tabs together.
     */
    @Suppress("UnusedPrivateMember", "LongParameterList")
    private fun resolveAsyncAction(
        asyncAction: AsyncAction,
        activityPageStatus: ActivityPageStatus,
        notificationsRepository: NotificationsRepository,
        qnaRepository: QnaRepository,
        clock: Clock,
        reloadData: () -> Flow<SyncAction>,
        requestNextPage: () -> Flow<SyncAction>,
    ): Flow<SyncAction> {
        // The when is exhaustive over LoadingState and over the three intents, so adding a state
        // or intent forces every branch here to be revisited.
        return when (activityPageStatus.loadingState) {
            // Before anything has loaded, only the initial load is meaningful; paging or reloading
            // an unloaded tab is rejected.
            LoadingState.Unloaded -> when (asyncAction) {
                // Trailing () invokes the lambda returned by firstLoad, so this branch yields the
                // merged flow itself.
                Intent.LoadFirstData -> firstLoad(
                    loadNotification(notificationsRepository, clock),
                    loadMyQuestion(qnaRepository, clock),
                    loadMyAnswer(qnaRepository, clock),
                )()
                // Both intents need data already present, so they only produce a diagnostic.
                Intent.RequestNextPage,
                Intent.ReloadData,
                ->
                    flowOf(
                        InternalActions.SilentError("$asyncAction on $activityPageStatus"),
                    )
            }
            // While a load is in flight every intent is refused. This keeps repeated taps or
            // scroll events from starting overlapping requests for the same tab.
            LoadingState.Loading -> when (asyncAction) {
                Intent.RequestNextPage,
                Intent.LoadFirstData,
                Intent.ReloadData,
                ->
                    flowOf(
                        InternalActions.SilentError("$asyncAction on $activityPageStatus"),
                    )
            }
            // After a failure or an empty result the user may retry. ReloadData refreshes only the
            // selected tab, while LoadFirstData refreshes all three.
            LoadingState.Failed,
            LoadingState.Empty,
            ->
                when (asyncAction) {
                    Intent.LoadFirstData -> firstLoad(
                        loadNotification(notificationsRepository, clock),
                        loadMyQuestion(qnaRepository, clock),
                        loadMyAnswer(qnaRepository, clock),
                    )()
                    // Runs the selected tab's page-0 loader built in handleAsyncAction.
                    Intent.ReloadData ->
                        reloadData()
                    // There is no list to extend after a failure or an empty result, so paging is
                    // refused.
                    Intent.RequestNextPage ->
                        flowOf(
                            InternalActions.SilentError("$asyncAction on $activityPageStatus"),
                        )
                }
            // With data shown, scrolling may fetch more. ReloadData is refused in this state, so a
            // full refresh from here goes through LoadFirstData.
            LoadingState.Success -> when (asyncAction) {
                Intent.LoadFirstData -> firstLoad(
                    loadNotification(notificationsRepository, clock),
                    loadMyQuestion(qnaRepository, clock),
                    loadMyAnswer(qnaRepository, clock),
                )()
                // The next-page lambda still re-checks morePagesAvailable itself and emits a
                // SilentError when no pages remain.
                Intent.RequestNextPage ->
                    requestNextPage()
                // Rejected like the other invalid pairs; the message embeds the status's string
                // form for diagnosis.
                Intent.ReloadData ->
                    flowOf(
                        InternalActions.SilentError(
                            "$asyncAction on $activityPageStatus",
                        ),
                    )
            }
        }
    }

    // Loads notifications, questions and answers concurrently into a single flow
    private fun firstLoad(
        loadNotification: () -> Flow<SyncAction>,
        loadMyQuestions: () -> Flow<SyncAction>,
        loadMyAnswers: () -> Flow<SyncAction>,
    ): () -> Flow<SyncAction> =
        {
            flowOf(
                loadNotification(),
                loadMyQuestions(),
                loadMyAnswers(),
            ).flattenMerge()
        }

    /**
     * Curried factory: the outer call binds repository and clock, and the returned lambda creates
     * a fresh cold flow on each invocation. Every collection therefore makes a new request with a
     * new timestamp.
     */
    private val loadNotification: (
        notificationsRepository: NotificationsRepository,
        clock: Clock,
    ) -> () -> Flow<StateAction> =
        { notificationsRepository, clock ->
            {
                // Emission order is fixed: the loading action first, then exactly one of success,
                // empty or error.
                flow {
                    // Emitted before the repository call so the reducer can mark the tab as
                    // Loading. That state is what makes resolveAsyncAction refuse intents until
                    // the result arrives.
                    emit(InternalActions.LoadingNotifications)
                    // The first page is always page 0, stamped with the current time. This
                    // pagingData is carried in the success action, and loadNextPageNotification
                    // later copies it with page incremented.
                    val pagingData = PagingData(
                        lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                        page = 0,
                    )
                    // Suspends until the repository returns; the result is read through isSuccess,
                    // value and error.
                    val resultNotif = notificationsRepository.get(pagingData)
                    if (resultNotif.isSuccess) {
                        // Emptiness is judged on the raw list before conversion. Items whose
                        // toNotificationItem returns null are dropped by mapNotNull, so a
                        // non-empty response can still yield an empty notifications list in the
                        // success action.
                        if (resultNotif.value.list.isNotEmpty()) {
                            emit(
                                InternalActions.SuccessNotifications(
                                    notifications = resultNotif.value
                                        .list.mapNotNull { it.toNotificationItem() },
                                    pagingData = pagingData,
                                    morePagesAvailable = resultNotif.value.morePagesAvailable,
                                ),
                            )
                        } else {
                            // Lets the reducer tell an empty account apart from a failure; Empty
                            // state later allows ReloadData.
                            emit(InternalActions.EmptyNotifications)
                        }
                    } else {
                        // Carries both a readable description and the original error, so the
                        // reducer can show one and keep the other.
                        emit(
                            InternalActions.ErrorNotifications(
                                messageError = describeError(resultNotif.error),
                                ktError = resultNotif.error,
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Same curried, cold-flow shape as loadNotification, but for the user's questions. Every item
     * is converted with map, so none are dropped.
     */
    private val loadMyQuestion: (
        qnaRepository: QnaRepository,
        clock: Clock,
    ) -> () -> Flow<StateAction> =
        { qnaRepository, clock ->
            {
                flow {
                    emit(InternalActions.LoadingMyQuestions)
                    val pagingData = PagingData(
                        lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                        page = 0,
                    )
                    // Page-0 request; the same pagingData goes into the success action to seed
                    // later pages.
                    val resultQuestions = qnaRepository.myQuestions(pagingData)
                    if (resultQuestions.isSuccess) {
                        // An empty list maps to EmptyMyQuestions rather than a success carrying an
                        // empty list.
                        if (resultQuestions.value.list.isNotEmpty()) {
                            emit(
                                InternalActions.SuccessMyQuestions(
                                    questions = resultQuestions
                                        .value.list.map { it.toQnaItem() },
                                    pagingData = pagingData,
                                    morePagesAvailable = resultQuestions.value.morePagesAvailable,
                                ),
                            )
                        } else {
                            emit(InternalActions.EmptyMyQuestions)
                        }
                    } else {
                        emit(
                            InternalActions.ErrorMyQuestions(
                                messageError = describeError(resultQuestions.error),
                                ktError = resultQuestions.error,
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Same shape as the other first-page loaders, for the user's comments, which the Answer filter
     * displays.
     */
    private val loadMyAnswer: (
        qnaRepository: QnaRepository,
        clock: Clock,
    ) -> () -> Flow<StateAction> =
        { qnaRepository, clock ->
            {
                flow {
                    emit(InternalActions.LoadingMyComments)
                    // Built and attached to the success action so that loadNextPageMyAnswer has a
                    // page and timestamp to continue from.
                    val pagingData = PagingData(
                        lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                        page = 0,
                    )
                    // The repository is called with null here, while the pagingData above is used
                    // only in the emitted success action.
                    val resultComments = qnaRepository.myComments(null)
                    if (resultComments.isSuccess) {
                        if (resultComments.value.list.isNotEmpty()) {
                            emit(
                                InternalActions.SuccessMyComments(
                                    answers = resultComments
                                        .value.list.map { it.toAnswerItem() },

                                    pagingData = pagingData,
                                    morePagesAvailable = resultComments.value.morePagesAvailable,
                                ),
                            )
                        } else {
                            emit(InternalActions.EmptyMyComments)
                        }
                    } else {
                        emit(
                            InternalActions.ErrorMyComments(
                                messageError = describeError(resultComments.error),
                                ktError = resultComments.error,
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Builds a lambda whose flow fetches one more notifications page. It emits a page status
     * action before the data, so the reducer can show or hide a footer loader independently of the
     * list.
     */
    @Suppress("LongParameterList", "UnusedPrivateMember")
    private fun loadNextPageNotification(
        notificationsRepository: NotificationsRepository,
        communityActivityState: CommunityActivityState,
        clock: Clock,
        asyncAction: AsyncAction,
    ): () -> Flow<SyncAction> =
        {
            flow {
                // Checked against the captured state snapshot. When it is false, no request is
                // made and only a SilentError is emitted.
                if (communityActivityState.notificationPageStatus.morePagesAvailable) {
                    // Emitted before the network call so the list can show a loading footer while
                    // the page is fetched.
                    emit(InternalActions.NextPageNotifications(NextPageStatus.Loading))

                    // The last stored pagingData from the previous success or append.
                    val lastNotificationData = communityActivityState.notificationPageStatus.pagingData
                    // Keeps the original lastFetch and only advances the page, so every page is
                    // anchored to the same fetch time. For example, page 0 becomes 1, then 2. If
                    // nothing was stored, it starts at page 1 with the current time.
                    val pagingData = lastNotificationData?.copy(page = lastNotificationData.page + 1)
                        ?: PagingData(
                            lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                            page = 1,
                        )
                    // The same repository call as the first load, differing only in the page
                    // number.
                    val resultNotif = notificationsRepository.get(pagingData)
                    if (resultNotif.isSuccess) {
                        // NoMorePages when the server reports the end, otherwise Idle so scrolling
                        // can request again. The status is emitted before the append.
                        if (!resultNotif.value.morePagesAvailable) {
                            emit(InternalActions.NextPageNotifications(NextPageStatus.NoMorePages))
                        } else {
                            emit(InternalActions.NextPageNotifications(NextPageStatus.Idle))
                        }
                        // Appends rather than replaces. The new pagingData and flag are stored so
                        // the next request continues from this page.
                        emit(
                            InternalActions.AppendNotifications(
                                notifications = resultNotif
                                    .value.list.mapNotNull { it.toNotificationItem() },
                                pagingData = pagingData,
                                morePagesAvailable = resultNotif.value.morePagesAvailable,
                            ),
                        )
                    } else {
                        // Resets the footer to Idle on failure, so a later scroll can retry the
                        // same page; the page counter was not advanced.
                        emit(
                            InternalActions.NextPageNotifications(
                                NextPageStatus.Idle,
                            ),
                        )
                        // Reported silently; the list already on screen stays as it is.
                        emit(
                            InternalActions.SilentError(
                                "Failed loading next page notification: ${describeError(resultNotif.error)}",
                            ),
                        )
                    }
                } else {
                    // The message embeds the whole state's string form, which can make it long.
                    emit(
                        InternalActions.SilentError(
                            "$asyncAction on $communityActivityState",
                        ),
                    )
                }
            }
        }

    /**
     * Question counterpart of loadNextPageNotification, with the same emission order and paging
     * rules, driven by questionPageStatus.
     */
    @Suppress("LongParameterList", "UnusedPrivateMember")
    private fun loadNextPageMyQuestion(
        qnaRepository: QnaRepository,
        communityActivityState: CommunityActivityState,
        clock: Clock,
        asyncAction: AsyncAction,
    ): () -> Flow<SyncAction> =
        {
            flow {
                // Uses the captured snapshot's flag; false means no request and a SilentError
                // only.
                if (communityActivityState.questionPageStatus.morePagesAvailable) {
                    emit(InternalActions.NextPageQuestions(NextPageStatus.Loading))

                    // For example, a stored page 0 yields a request for page 1 with the same
                    // lastFetch. A null value falls back to page 1 at the current time.
                    val lastQuestionData = communityActivityState.questionPageStatus.pagingData
                    val pagingData = lastQuestionData?.copy(page = lastQuestionData.page + 1)
                        ?: PagingData(
                            lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                            page = 1,
                        )
                    // The same endpoint as the first load, with the advanced page.
                    val resultQuestions = qnaRepository.myQuestions(pagingData)
                    if (resultQuestions.isSuccess) {
                        if (!resultQuestions.value.morePagesAvailable) {
                            emit(InternalActions.NextPageQuestions(NextPageStatus.NoMorePages))
                        } else {
                            emit(InternalActions.NextPageQuestions(NextPageStatus.Idle))
                        }
                        emit(
                            InternalActions.AppendMyQuestions(
                                questions = resultQuestions
                                    .value.list.map { it.toQnaItem() },
                                pagingData = pagingData,
                                morePagesAvailable = resultQuestions.value.morePagesAvailable,
                            ),
                        )
                    } else {
                        // Footer returns to Idle so the user can retry. The error is not shown as
                        // a failed state, so the existing list remains.
                        emit(InternalActions.NextPageQuestions(NextPageStatus.Idle))
                        emit(
                            InternalActions.SilentError(
                                "Failed loading next page questions: ${describeError(resultQuestions.error)}",
                            ),
                        )
                    }
                } else {
                    // Reached when the server had already reported no more pages.
                    emit(
                        InternalActions.SilentError(
                            "$asyncAction on $communityActivityState",
                        ),
                    )
                }
            }
        }

    /**
     * Comment counterpart of the next-page loaders, driven by commentPageStatus and reporting
     * through the NextPageComments and AppendMyComments actions.
     */
    @Suppress("LongParameterList", "UnusedPrivateMember")
    private fun loadNextPageMyAnswer(
        qnaRepository: QnaRepository,
        communityActivityState: CommunityActivityState,
        clock: Clock,
        asyncAction: AsyncAction,
    ): () -> Flow<SyncAction> =
        {
            flow {
                // Guards on the snapshot's flag; false yields only a SilentError.
                if (communityActivityState.commentPageStatus.morePagesAvailable) {
                    emit(InternalActions.NextPageComments(NextPageStatus.Loading))

                    // Seeded by the pagingData that loadMyAnswer attached to its success action.
                    val lastCommentData = communityActivityState.commentPageStatus.pagingData
                    val pagingData = lastCommentData?.copy(page = lastCommentData.page + 1)
                        ?: PagingData(
                            lastCreatedDateTime = clock.now().epochSeconds.localDateTime(),
                            page = 1,
                        )
                    // Unlike the first-page comment load, this call passes the computed
                    // pagingData.
                    val resultComments = qnaRepository.myComments(pagingData)
                    if (resultComments.isSuccess) {
                        if (!resultComments.value.morePagesAvailable) {
                            emit(InternalActions.NextPageComments(NextPageStatus.NoMorePages))
                        } else {
                            emit(InternalActions.NextPageComments(NextPageStatus.Idle))
                        }
                        emit(
                            InternalActions.AppendMyComments(
                                comments = resultComments
                                    .value.list.map { it.toAnswerItem() },

                                pagingData = pagingData,
                                morePagesAvailable = resultComments.value.morePagesAvailable,
                            ),
                        )
                    } else {
                        // Idle again so a later scroll retries. The next SilentError text reuses
                        // the questions wording.
                        emit(InternalActions.NextPageComments(NextPageStatus.Idle))
                        emit(
                            InternalActions.SilentError(
                                "Failed loading next page questions: ${describeError(resultComments.error)}",
                            ),
                        )
                    }
                } else {
                    // No request is made here; the message records the action and full state.
                    emit(
                        InternalActions.SilentError(
                            "$asyncAction on $communityActivityState",
                        ),
                    )
                }
            }
        }
}
