/*
 * Holds process-wide navigation state for a verification flow and sends the user to the screen for
 * the next stage. navigateToStage asks findNextStage for a stage from the shared stages list, then
 * chooses a route from the stage's type, its guidance and document-type settings, and flags read
 * from settings and local repositories. In resume mode (activeFlowId set and no current stage) the
 * stage is looked up by the requested taskId; otherwise it is the one after the current stage's
 * sortOrder. When no stage is found, the flow ends with onFlowEnd and, in resume mode, the
 * completion screen. Callers must fill stages, and set activeFlowId when resuming, before
 * navigating.
 */
package com.gallerex.sdk.navigation

import android.util.Log
import androidx.navigation.NavHostController
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.common.isNfcPluginAvailable
import com.gallerex.sdk.data.local.repository.LocalRepository
import com.gallerex.sdk.data.remote.repository.SettingsRepository
import com.gallerex.sdk.di.AppDependencies
import java.util.UUID

object StageNavigator2 {

    /**
     * The order of this list decides which stage comes next, because findNextStage steps by
     * position after matching sortOrder.
     */
    val stages = ArrayList<Stage>()

    /**
     * A non-null value switches findNextStage into taskId lookup when no current stage is given,
     * and makes the end of the flow show VerificationComplete.
     */
    private var activeFlowId: String? = null
    private var resumeStageId: String? = null
    private var pendingStageId: String? = null
    internal var pendingStageIndex: Int? = null
    /**
     * Replaced on every taskId lookup; the analytics events of the previous id are dropped at that
     * point.
     */
    private var currentTaskId: String? = null
    private var navigationLocked = false
    var skipWelcome = false
    private var stageQueue: List<Stage>? = null
    internal var returnRoute: String? = null
    internal var deepLinkRoute: String? = null

    fun getActiveFlowId(): String? = activeFlowId
    fun setActiveFlowId(sessionId: String?) {
        activeFlowId = sessionId
    }

    fun getResumeStageId(): String? = resumeStageId
    fun setResumeStageId(stageId: String?) {
        resumeStageId = stageId
    }

    fun setPendingStageId(stageId: String?) {
        pendingStageId = stageId
    }
    fun setPendingStageIndex(idx: Int?) {
        pendingStageIndex = idx
    }

    fun getCurrentTaskId(): String? = currentTaskId
    fun setCurrentTaskId(taskId: String?) {
        currentTaskId = taskId
    }

    fun isNavigationLocked(): Boolean = navigationLocked
    fun unlockNavigation() {
        navigationLocked = false
    }

    fun resetSkipWelcome() {
        skipWelcome = false
    }

    fun getStageQueue(): List<Stage>? = stageQueue
    fun setStageQueue(queue: List<Stage>?) {
        stageQueue = queue
    }

    fun setReturnRoute(route: String?) {
        returnRoute = route
    }

    fun setDeepLinkRoute(route: String?) {
        deepLinkRoute = route
    }

    /**
     * The stages parameter shadows the object's own list; navigateToStage passes that list.
     * Example: with sortOrders 100, 200, 300 and a current stage of 200, indexOfLast finds index 1
     * and returns the 300 stage; with 300 current, getOrNull(3) returns null, which ends the flow.
     * indexOfLast means that when two stages share a sortOrder, the step goes past both.
     */
    fun findNextStage(
        stages: ArrayList<Stage>,
        currentStageDetails: Stage?,
        nextStageDetail: Stage?,
    ): Stage? {
        // Resuming a flow: jump straight to the stage of the requested task
        if (activeFlowId != null && currentStageDetails == null) {
            // If currentTaskId is null, toString() gives "null", so the entry under that key is
            // removed instead.
            AnalyticsRegistry.eventsByTaskId.remove(currentTaskId.toString())

            currentTaskId = nextStageDetail?.taskId
            return stages.find {
                it.taskId == nextStageDetail?.taskId
            }
        }
        // Otherwise the stage after the current one, or the first stage if the current one isn't listed
        val currentIndex = stages.indexOfLast {
            currentStageDetails != null && it.sortOrder == currentStageDetails.sortOrder
        }
        if (currentIndex == -1) {
            // A null current stage outside resume mode lands here too, so the flow starts at the
            // first stage; an empty list yields null.
            return stages.toList().firstOrNull()
        }
        return stages.getOrNull(currentIndex + 1)
    }

    /**
     * doNextStageDetail is used only in resume mode, to pick the stage by taskId; otherwise the
     * step follows currentStageDetails.
     */
    fun navigateToStage(
        navController: NavHostController,
        currentStageDetails: Stage?,
        onFlowEnd: (() -> Unit)? = null,
        doNextStageDetail: Stage? = null,
    ) {
        val nextStageDetail = findNextStage(stages, currentStageDetails, doNextStageDetail)
        if (nextStageDetail != null) {
            // True only when the list holds a stage equal to a new NFC() instance and the NFC
            // setting is on. The cast throws ClassCastException if the use case's repository is
            // not a SettingsRepository.
            val documentCaptureApi = stages.any { it == Stage.CustomStage.NFC() } &&
                    (AppDependencies.groupedUseCases.value.isNfcAvailable.repository as SettingsRepository)
                        .settings.value.nfcEnabled

            when (nextStageDetail) {
                is Stage.DefaultStage.Welcome -> {}

                is Stage.CustomStage.Document -> {
                    val documentStage = nextStageDetail
                    val isNativeCaptureInProgress =
                        isNfcPluginAvailable() && documentCaptureApi
                    // Stored on CaptureRoute before routing, so the NFC branch below and the
                    // capture screens read the same value.
                    CaptureRoute.isNativeCaptureInProgress = isNativeCaptureInProgress
                    val sortOrder = documentStage.sortOrder
                    val identityDocumentTypesSet = documentStage.identityDocumentTypesSet
                    val guidanceEnabled = documentStage.isGuidanceEnabled

                    // Checked first, so sortOrder decides over document types: 401 goes to
                    // multi-document capture even with guidance on, while 400 falls through to the
                    // checks below.
                    if (sortOrder > 400) {
                        MultiDocumentStateCaptureGuidance.navigateToMultiDocument(
                            navController,
                            createStageNavigationData(documentStage),
                        )
                    } else if (identityDocumentTypesSet.isNfcSupportedDocument() && guidanceEnabled == true) {
                        DocumentCaptureGuidanceFront.navigate(
                            navController,
                            createStageNavigationData(
                                documentStage,
                            ),
                        )
                    } else if (identityDocumentTypesSet.isNfcSupportedDocument()) {
                        // The native scanner is used only while native capture is flagged and has
                        // not been cancelled; otherwise the standard capture route is taken.
                        if (CaptureRoute.isNativeCaptureInProgress &&
                            !AppDependencies.groupedUseCases.value.isNativeCancelled.invoke()
                        ) {
                            val navData = createStageNavigationData(documentStage)
                            NfcDocumentScanner.navigateToDocument(
                                navController,
                                navigationData = navData,
                            )
                        } else {
                            navigateToDocumentCapture(
                                navController,
                                navigationData = createStageNavigationData(
                                    documentStage,
                                ),
                            )
                        }
                    } else if (identityDocumentTypesSet.size == 1 &&
                        !(identityDocumentTypesSet.elementAt(0)).isNfcSupportedDocument()
                    ) {
                        DocumentAndCountrySelector.navigate(
                            navController,
                            DocumentStageNavigationData(documentStage),
                        )
                    } else if (identityDocumentTypesSet.size > 1) {
                        DocumentAndCountrySelector.navigate(
                            navController,
                            DocumentStageNavigationData(documentStage),
                        )
                    }
                }

                is Stage.CustomStage.SmartForm -> {
                    navigateToSmartForm(
                        navController,
                        nextStageDetail,
                    )
                }

                is Stage.CustomStage.EID -> {
                    val nextStageDetail1 = nextStageDetail
                    // EID reuses the video navigation data with an unspecified country and an
                    // empty string.
                    EidStep.navigate(
                        navController, VideoNavData(
                            nextStageDetail1,
                            Country.UNSPECIFIED,
                            "",
                        ),
                    )
                }

                is Stage.CustomStage.AddressCapture -> {
                    val addressCaptureStage = nextStageDetail
                    // Autocomplete needs both the stage option and the settings flag; the cast
                    // throws if the repository is not a SettingsRepository.
                    val useAutoComplete = addressCaptureStage.useAutoComplete &&
                            (AppDependencies.groupedUseCases.value.isAddressAutocompletedAPI.repository as SettingsRepository)
                                .settings.value.addressAutocompleteEnabled
                    AddressCapture.addressCapture(
                        navController,
                        AddressStageNavigationData(
                            addressCaptureStage,
                            Country.UNSPECIFIED,
                            useAutoComplete,
                        ),
                    )
                }

                is Stage.CustomStage.NFC -> {
                    val nfcDetail = nextStageDetail
                    // The guidance route needs the NFC plugin, an enabled NFC stage in the list, a
                    // non-zero identity document count and guidance turned on.
                    if (isNfcPluginAvailable() && documentCaptureApi &&
                        (AppDependencies.groupedUseCases.value.isAnyIdentityDocumentAvailable.repository as LocalRepository)
                            .identityDocumentCount != 0 &&
                        (AppDependencies.groupedUseCases.value.isGuidanceEnabled.repository as LocalRepository)
                            .guidanceEnabled
                    ) {
                        NfcDocumentStepGuidanceRoute.navigate(
                            navController,
                            NfcStageNavigationData(nfcDetail),
                        )
                    } else {
                        // Recursing with the NFC stage as current skips to the stage after it.
                        // Because the current stage is non-null, findNextStage steps by sortOrder
                        // here even in resume mode.
                        navigateToStage(navController, nfcDetail, onFlowEnd)
                    }
                }

                is Stage.DefaultStage.Complete -> {
                    VerificationComplete.navigate(navController)
                }

                is Stage.CustomStage.SelfiePhoto -> {
                    val photoStage = nextStageDetail
                    val navData =
                        SelfieVideoStageNavigationData(photoStage, CaptureMethod.CAMERA)
                    // Both routes get the same data with CAMERA as the capture method; only the
                    // guidance flag decides which one is used.
                    if (photoStage.isGuidanceEnabled == true) {
                        SelfiePhotoCaptureGuidanceRoute.navigate(navController, navData)
                    } else {
                        SelfiePhotoScannerRoute.navigate(navController, navData)
                    }
                }

                is Stage.CustomStage.SelfieVideo -> {
                    val videoDetail = nextStageDetail
                    val navData = SelfieVideoNavData(videoDetail)
                    if (videoDetail.isGuidanceEnabled == true) {
                        SelfieVideoCaptureGuidance.navigate(navController, navData)
                    } else {
                        SelfieVideoScanner.navigate(navController, navData)
                    }
                }

                is Stage.CustomStage.ProofOfAddress -> {
                    val poaDetail = nextStageDetail
                    when {
                        // This branch is tested first, so guidance wins whatever the number of
                        // document types. elementAt(0) throws if the set is empty.
                        poaDetail.isGuidanceEnabled == true -> {
                            var navData1 = ProofOfAddressStageNavigationData(poaDetail, poaDetail.proofOfAddressDocumentTypesSet.elementAt(0))
                            val poaType = poaDetail.proofOfAddressDocumentTypesSet.elementAt(0)
                            // The guidance data takes the first country of the first document
                            // type, if it has one; otherwise it keeps the default country from the
                            // constructor.
                            val country = poaType.countrySet.firstOrNull()
                            if (country != null) {
                                navData1 = navData1.copy(country = country)
                            }
                            ProofOfAddressStepGuidance.navigate(navController, navData1)
                        }

                        poaDetail.proofOfAddressDocumentTypesSet.size == 1 &&
                                poaDetail.proofOfAddressDocumentTypesSet.elementAt(0)
                                    .isNfcSupportedDocument() ->
                            navigateToProofOfAddressCapture(
                                navController,
                                createProofOfAddressNavigationData(poaDetail),
                            )

                        // For a single non-NFC type, a driving licence used as proof of address
                        // gets its own route; any other type goes to the standard capture.
                        poaDetail.proofOfAddressDocumentTypesSet.size == 1 &&
                                !poaDetail.proofOfAddressDocumentTypesSet.elementAt(0)
                                    .isNfcSupportedDocument() -> {
                            val navDataEvent =
                                createProofOfAddressNavigationData(poaDetail)
                            if (navDataEvent.documentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                                ProofOfAddressDrivingLicenceRoute.navigate(
                                    navController,
                                    navDataEvent,
                                )
                            } else {
                                navigateToProofOfAddressCapture(
                                    navController,
                                    navDataEvent,
                                )
                            }
                        }

                        // With several types the selector gets no document type (null), so the
                        // user chooses one there.
                        poaDetail.proofOfAddressDocumentTypesSet.size > 1 ->
                            ProofOfAddressDocumentSelectorRoute.navigate(
                                navController,
                                ProofOfAddressStageNavigationData(poaDetail, null),
                            )
                    }
                }

                is Stage.DefaultStage.UserConsent -> {
                    TermsOfServiceScreen.navigate(navController)
                }

                is Stage.CustomStage.CustomerInfo -> {
                    val nextStageDetail1 = nextStageDetail
                    CustomerInfoStepRoute.navigate(
                        navController,
                        CountryNavData(nextStageDetail1),
                    )
                }

                is Stage.CustomStage.OTP -> {
                    val nextStageDetail1 = nextStageDetail
                    // A new random UUID is generated on every navigation, so each OTP attempt gets
                    // a distinct identifier.
                    OtpMainStepRoute.navigate(
                        navController,
                        OtpStageNavigationData(
                            nextStageDetail1,
                            null,
                            0,
                            "",
                            UUID.randomUUID().toString(),
                        ),
                    )
                }
            }
        } else {
            // The completion screen is shown only in resume mode; onFlowEnd runs in both cases,
            // after any navigation.
            if (activeFlowId != null) {
                VerificationComplete.navigate(navController)
            }
            onFlowEnd?.invoke()
            Log.d("GalleRexSDK", "Stage is null")
        }
    }

    /**
     * Opens the cancel-verification dialog route; it does not change stages or any navigator
     * state.
     */
    fun navigateToStart(navController: NavHostController) {
        navController.navigate(CommonCancelVerificationDialog.route)
    }
}
