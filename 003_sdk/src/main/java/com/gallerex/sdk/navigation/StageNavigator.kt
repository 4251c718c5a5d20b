/*
 * Process-wide singleton that holds the verification session's ordered stages and identifiers, and
 * sends a navigation controller to the screen for the next stage. navigateToStage asks
 * findNextStage for the stage after the given one, then picks a route and navigation data by that
 * stage's subtype. When no stage follows, it shows the completion screen and runs the optional
 * close action, so an empty stages list goes straight to completion. Because all state lives in
 * this one object, clearSession, clearFinished and clearConsentGiven each reset only their own
 * part of it.
 */
package com.gallerex.sdk.navigation

import android.util.Log
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.addresscapture.CloseFlowAction

object StageNavigator {
    /**
     * Searched in list order by findNextStage, so the order of this list decides which stage comes
     * next.
     */
    val stages = ArrayList<Stage>()
    val stageMap = LinkedHashMap<String, Stage>()
    /**
     * When set, a findNextStage call with a null argument resumes at the stage matching the
     * current stage's taskId instead of stepping forward.
     */
    var sessionId: String? = null
    var customerToken: String? = null
    var flowId: String? = null
    var retryCount: Int? = null
    /**
     * Overwritten by findNextStage whenever its session-resume branch runs.
     */
    var taskId: String? = null
    var documentId: String? = null
    var steps: List<Stage> = emptyList()
    var isFinished = false
    var consentGiven = false

    internal var pendingStages: List<Stage>? = null

    var customerName: String? = null
    var customerPhone: String? = null

    internal var sessionRoute: String? = null
    internal var sessionToken: String? = null
    internal var sessionRetries: Int? = null
    internal val stageResults = LinkedHashMap<String, Any>()
    internal var navigationState: MasterRoutingSnapshot? = null

    /**
     * Resets only the internal session fields; stages, sessionId and the other public identifiers,
     * isFinished and consentGiven keep their values.
     */
    fun clearSession() {
        sessionRoute = null
        sessionToken = null
        sessionRetries = null
        stageResults.clear()
        navigationState = null
    }

    fun clearFinished() {
        isFinished = false
    }

    fun clearConsentGiven() {
        consentGiven = false
    }

    fun navigateToStage(
        navHostController: NavHostController,
        stage: Stage?,
        invokeCloseFlowAction: CloseFlowAction? = null,
        currentStage: Stage? = null
    ) {
        // The currentStage argument only matters in the resume branch, where stage is null and
        // sessionId is set.
        val nextStage = stages.findNextStage(stage, currentStage)

        // The lambda parameter shadows the currentStage argument, so inside the when it means the
        // next stage, not the one passed in.
        nextStage?.let { currentStage ->
            when (currentStage) {
                is Stage.CustomStage.AddressCapture -> {
                    // Both the stage's own flag and the current config flag must be true; if
                    // either is false, the navigation data gets false.
                    val isAutocompleteEnabled = currentStage.useAutoComplete && DependencyContainer.globalUseCases.addressAutocomplete.repository.configFlags.value.addressAutocompleteEnabled
                    AddressCaptureRoutes.navigate(
                        navHostController, AddressCaptureNavigationData(
                            currentStage, Country.UNSPECIFIED, isAutocompleteEnabled
                        )
                    )
                }

                is Stage.CustomStage.Document -> {
                    DocumentStageNavigator.navigateToDocumentStage(
                        navHostController,
                        currentStage,
                        false
                    )
                }

                is Stage.DefaultStage.UserConsent -> {
                    TermsOfServiceScreen.navigate(navHostController)
                }

                is Stage.CustomStage.ProofOfAddress -> {
                    // Guidance opens only when the flag is exactly true, with null counting as
                    // off; the first document type in set order is preselected, and its first
                    // country, if it has one, is copied into the data. With an empty set and
                    // guidance off, no branch matches and nothing navigates.
                    if (currentStage.isGuidanceEnabled == true) {
                        ProofOfAddressStepGuidanceRoute.navigate(
                            navHostController,
                            ProofOfAddressNavigationData(
                                proofOfAddressStage = currentStage, documentType = currentStage.proofOfAddressDocumentTypesSet.elementAt(0)
                            ).let { data ->
                                currentStage.proofOfAddressDocumentTypesSet.elementAt(0).countrySet.firstOrNull()?.let { country ->
                                    data.copy(country = country)
                                } ?: data
                            })
                    } else if (currentStage.proofOfAddressDocumentTypesSet.size == 1 && isSingleCountryProofOfAddressDocument(
                            currentStage.proofOfAddressDocumentTypesSet.elementAt(0)
                        )
                    ) {
                        // If there's only one document type and it's a single-country document,
                        // navigate straight on with its navigation data
                        val docData = ProofOfAddressNavigationHelper.createNavigationData(
                            proofOfAddressStage = currentStage
                        )
                        ProofOfAddressNavigationHelper.navigate(navHostController, docData)
                    } else if (currentStage.proofOfAddressDocumentTypesSet.size == 1 && !isSingleCountryProofOfAddressDocument(
                            currentStage.proofOfAddressDocumentTypesSet.elementAt(0)
                        )
                    ) {
                        // If there's only one document type and it's not a single-country document,
                        // check if it is a driving licence
                        val docData = ProofOfAddressNavigationHelper.createNavigationData(
                            proofOfAddressStage = currentStage
                        )
                        // Among single, multi-country document types, only a driving licence goes
                        // to the country selector; any other type goes to the helper's route.
                        if (docData.documentType !is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                            ProofOfAddressNavigationHelper.navigate(navHostController, docData)
                        } else {
                            ProofOfAddressDocumentCountrySelectorRoute.navigate(
                                navHostController, docData
                            )
                        }
                    } else if (currentStage.proofOfAddressDocumentTypesSet.size > 1) {
                        // If there are multiple document types, show the selector
                        ProofOfAddressDocumentSelectorRoute.navigate(
                            navHostController, ProofOfAddressNavigationData(currentStage, null)
                        )
                    }
                }

                is Stage.CustomStage.SelfiePhoto -> {
                    // Both selfie photo routes get the same data with the camera as image source;
                    // only the first screen differs.
                    if (currentStage.isGuidanceEnabled == true) {
                        SelfiePhotoCaptureGuidanceRoute.navigate(
                            navHostController, SelfiePhotoStageNavigationData(
                                stage = currentStage, resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                    } else {
                        SelfiePhotoScannerRoute.navigate(
                            navHostController, SelfiePhotoStageNavigationData(
                                stage = currentStage, resultImageSource = ResultImageSource.CAMERA
                            )
                        )
                    }
                }

                is Stage.CustomStage.SelfieVideo -> {
                    // Same choice as for selfie photo: the guidance flag must be exactly true to
                    // open guidance first.
                    if (currentStage.isGuidanceEnabled == true) {
                        SelfieVideoCaptureGuidanceRoute.navigate(
                            navHostController, NavState(currentStage)
                        )
                    } else {
                        SelfieVideoScannerRoute.navigate(
                            navHostController, NavState(currentStage)
                        )
                    }
                }

                is Stage.DefaultStage.Complete -> {
                    VerificationCompleteScreen.navigate(navHostController)
                }

                is Stage.DefaultStage.Welcome -> {
                    // do nothing
                }

                is Stage.CustomStage.EID -> {
                    // The EID flow starts at the root route with no country chosen.
                    RootRoute.navigate(
                        navHostController, EIDStageNavigationData(currentStage, Country.UNSPECIFIED, "")
                    )
                }

                is Stage.CustomStage.SmartForm -> {
                    SmartFormNavigator.navigateToSmartForm(navHostController, currentStage)
                }

                is Stage.CustomStage.CustomerInfo -> {
                    CustomerInfoNavigator.navigate(
                        navHostController,
                        CustomerInfoNavigationData(currentStage),
                    )
                }

                is Stage.CustomStage.OTP -> {
                    // Starts at the first OTP mode with no prior response; the data class defaults
                    // supply empty input and a fresh session key.
                    OtpMainStep.navigate(
                        navHostController,
                        OTPNavigationData(currentStage, null)
                    )
                }

            }

        } ?: run {
            // Handle the case when the next stage is null
            VerificationCompleteScreen.navigate(navHostController)

            // Runs after the completion navigation has been requested, and only when a close
            // action was passed.
            invokeCloseFlowAction?.invoke()

            // Log the result
            Log.d("GalleRexSDK", "Stage is null")
        }
    }

    /**
     * Always opens the cancel verification dialog, whatever the current stage state.
     */
    fun navigateToFallback(navHostController: NavHostController) {
        CancelVerificationDialog.navigate(navHostController)
    }


    /**
     * Gives one of three results: the stage matching the current taskId when resuming, the element
     * right after the argument's taskId, or the first stage past the argument's sort order.
     * Example: with taskIds a, b, c and argument b, it returns c; with argument c, it returns
     * null, which navigateToStage treats as completion.
     */
    fun ArrayList<Stage>.findNextStage(
        argument: Stage?, currentStage: Stage? = null
    ): Stage? {
        Log.d("checkAndSort", "getNextStage: ${size}")

        // With currentStage null, the search compares against a null taskId and returns the first
        // stage whose taskId is also null.
        return if (sessionId != null && argument == null) {
            taskId = currentStage?.taskId
            find { it.taskId == currentStage?.taskId }
        } else {
            val currentTaskIndex = if (argument?.taskId != null) {
                // A taskId that is not in the list gives -1, which becomes null so the sort-order
                // branch runs instead.
                indexOfFirst { it.taskId == argument.taskId }.takeIf { it >= 0 }
            } else {
                null
            }
            if (currentTaskIndex != null) {
                // getOrNull returns null past the end, so the last stage has no successor here.
                getOrNull(currentTaskIndex + 1)
            } else {
                // Stages after the last one sharing the argument's sort order
                val remainingStages =
                    takeLastWhile { argument == null || it.sortOrder != argument.sortOrder }
                // Example: with sortOrders 1, 2, 2, 3 and the argument at 2, the trailing run is
                // [3], so that stage comes next. A null argument keeps the whole list and returns
                // its first stage. If the last stage shares the argument's sortOrder, the run is
                // empty and the result is null.
                remainingStages.firstOrNull()
            }
        }
    }

}
