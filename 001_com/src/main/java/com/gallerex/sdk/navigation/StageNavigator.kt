/*
 * A process-wide singleton that holds the state of the current verification workflow and picks the
 * next screen. allStages holds the workflow's stages in flow order. navigateToStage asks
 * findNextStage for the stage after the current one, then routes by the stage's subtype and its
 * guidance and country settings. Stage data reaches the destination either as URI-encoded JSON in
 * a {nav_data} route placeholder or through a destination's navigate helper. When no next stage
 * remains it opens the completion route and calls onDone, so allStages must be filled before
 * navigation begins.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import android.util.Log
import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.AdditionalVerificationRule
import com.gallerex.sdk.di.RepositoryModule
import java.util.UUID
import kotlinx.serialization.json.Json

object StageNavigator {

    /**
     * The order of this list is the flow order. findNextStage returns the entry right after the
     * last one whose sortOrder equals the current stage's.
     */
    @JvmField val allStages = arrayListOf<Stage>()
    @JvmField var workflowId: String? = null
    @JvmField var isPreview = false
    /**
     * This has no flag of its own and simply reflects isPreview.
     */
    val skipSubmission: Boolean get() = isPreview
    @JvmField var workflowTemplateId: String? = null
    @JvmField var workflowVersion: Int? = null
    @JvmField var additionalVerificationRules: List<AdditionalVerificationRule>? = null
    /** Router smart forms' specs by task id. */
    @JvmField val routerSpecs = HashMap<String, com.gallerex.sdk.data.remote.model.response.RouterSpec>()
    fun getAllStages(): ArrayList<Stage> = allStages
    /**
     * This matters only in findNextStage, where a non-null value with no current stage switches to
     * lookup by task id.
     */
    @JvmField var activeTaskId: String? = null
    @JvmField var sessionId: String? = null
    /**
     * findNextStage overwrites this in its task-id mode with the task id of lastUpdatedStage.
     */
    @JvmField var currentTaskId: String? = null
    private var lastDocumentId: String? = null
    private var retryCount: Int? = null

    fun getCurrentTaskId(): String? = currentTaskId
    fun setCurrentTaskId(taskId: String?) { currentTaskId = taskId }

    fun setLastDocumentId(documentId: String?) { lastDocumentId = documentId }
    fun setRetryCount(count: Int?) { retryCount = count }

    fun getActiveTaskId(): String? = activeTaskId
    fun setActiveTaskId(taskId: String?) { activeTaskId = taskId }

    fun getSessionId(): String? = sessionId
    fun setSessionId(sessionId: String?) { StageNavigator.sessionId = sessionId }

    /**
     * This property reads and writes isPreview, so setting it also changes skipSubmission, and
     * resetDocumentCapture turns preview off.
     */
    var documentCaptureDone: Boolean get() = isPreview; set(value) { isPreview = value }
    fun isDocumentCaptureDone(): Boolean = documentCaptureDone
    fun resetDocumentCapture() { documentCaptureDone = false }
    /**
     * resultsPending is declared near the end of the object.
     */
    fun resetResultsPending() { resultsPending = false }

    @JvmField var pendingStages: List<Stage>? = null
    fun getPendingStages(): List<Stage>? = pendingStages
    fun setPendingStages(stages: List<Stage>?) { pendingStages = stages }

    @JvmField var returnRoute: String? = null
    @JvmField var fallbackRoute: String? = null
    fun setReturnRoute(route: String?) { returnRoute = route }
    fun setFallbackRoute(route: String?) { fallbackRoute = route }

    fun navigateToStage(
        navController: NavHostController,
        currentStage: Stage?,
        onDone: (() -> Unit)? = null,
        lastUpdatedStage: Stage? = null
    ) {
        // The target stage is resolved first; null means no stage remains and leads to the
        // completion branch at the bottom.
        val stage = findNextStage(allStages, currentStage, lastUpdatedStage)
        if (stage != null) {
            when {
                stage is Stage.CustomStage.AddressCapture -> {
                    // Autocomplete is on only when the stage requests it and the current API
                    // settings enable it; the settings value is read once, at navigation time.
                    val autoCompleteEnabled = stage.useAutoComplete &&
                        RepositoryModule.apiSettingsRepository.getStateFlow().value.enableAddressAutocomplete

                    // The stage is JSON-encoded into the {nav_data} route argument; as with the
                    // customer info route, the JSON here is URI-encoded.
                    navController.navigate(
                        AddressCapture.INSTANCE.route.replace(
                            "{nav_data}",
                            Uri.encode(Json.encodeToString(
                                AddressCaptureNavigationData.serializer(),
                                AddressCaptureNavigationData(
                                    stage,
                                    country = Country.UNSPECIFIED, // Start with unspecified
                                    isAutocompleteEnabled = autoCompleteEnabled
                                )
                            ))
                        )
                    )
                }
                stage is Stage.CustomStage.Document -> {
                    when {
                        // Any document stage with sortOrder above 400 goes to multi-document
                        // guidance, whatever its type count, using the first type and that type's
                        // first country. The type set and country set must be non-empty, because
                        // elementAt(0) and first() throw otherwise.
                        stage.sortOrder > 400 -> {
                            MultiDocumentStateCaptureGuidance.INSTANCE.navigate(
                                navController,
                                DocumentStageNavigationData(
                                    document = stage,
                                    identityDocumentType = stage.identityDocumentTypesSet.elementAt(0),
                                    selectedCountry = stage.identityDocumentTypesSet.elementAt(0).countrySet.first()
                                )
                            )
                        }
                        // The set-level single-country check runs before the size checks, so a set
                        // that passes it never reaches the selector branches below.
                        stage.identityDocumentTypesSet.isSingleCountry() -> {
                            // The else branch covers any value other than true or false and routes
                            // the same way as false.
                            when (stage.isGuidanceEnabled) {
                                true -> {
                                    DocumentCaptureGuidanceFront.INSTANCE.navigate(
                                        navController,
                                        DocumentStageNavigationData(
                                            document = stage,
                                            identityDocumentType = stage.identityDocumentTypesSet.elementAt(0),
                                            selectedCountry = stage.identityDocumentTypesSet.elementAt(0).countrySet.first()
                                        )
                                    )
                                }
                                false -> {
                                    // Without guidance, NavigationRouter picks the capture screen
                                    // from nav data built out of the stage.
                                    NavigationRouter.navigateByCaptureMode(
                                        navController,
                                        NavigationRouter.toDocumentNavData(stage)
                                    )
                                }
                                else -> {
                                    NavigationRouter.navigateByCaptureMode(
                                        navController,
                                        NavigationRouter.toDocumentNavData(stage)
                                    )
                                }
                            }
                        }
                        // One document type offered in several countries goes to the selector with
                        // no preset type and an unspecified country, the same as the multi-type
                        // branch. If none of these conditions holds, for example with an empty
                        // type set, nothing is navigated.
                        stage.identityDocumentTypesSet.size == 1 &&
                            !stage.identityDocumentTypesSet.elementAt(0).isSingleCountry() -> {
                            DocumentAndCountrySelector.INSTANCE.navigate(
                                navController,
                                DocumentStageNavigationData(
                                    document = stage,
                                    identityDocumentType = null,
                                    selectedCountry = Country.UNSPECIFIED
                                )
                            )
                        }
                        stage.identityDocumentTypesSet.size > 1 -> {
                            DocumentAndCountrySelector.INSTANCE.navigate(
                                navController,
                                DocumentStageNavigationData(
                                    document = stage,
                                    identityDocumentType = null,
                                    selectedCountry = Country.UNSPECIFIED
                                )
                            )
                        }
                    }
                }
                // Consent has no payload, so the plain terms-of-service route is used.
                stage is Stage.DefaultStage.UserConsent -> {
                    navController.navigate(TermsOfServiceScreen.INSTANCE.route)
                }
                stage is Stage.CustomStage.ProofOfAddress -> {
                    // Guidance is shown only when the flag is exactly true; false or null fall
                    // through to the document-type rules below.
                    if (stage.isGuidanceEnabled == true) {
                        val selectedDocument = stage.proofOfAddressDocumentTypesSet.elementAt(0)
                        val navData = ProofOfAddressStageNavigationData(
                            proofOfAddress = stage,
                            proofOfAddressDocumentType = selectedDocument
                        )

                        // Preselect the document's first supported country, if it has one
                        val selectedCountry = selectedDocument.countrySet.firstOrNull()
                        // When the first type lists no countries, the nav data keeps the
                        // selectedCountry it was constructed with.
                        val finalNavData = if (selectedCountry != null) {
                            navData.copy(selectedCountry = selectedCountry)
                        } else {
                            navData
                        }

                        ProofOfAddressStepGuidance.INSTANCE.navigateToProofOfAddress(navController, finalNavData)
                    } else {
                        when {
                            // A single type valid in a single country needs no selection and goes
                            // straight to that type's route.
                            stage.proofOfAddressDocumentTypesSet.size == 1 &&
                                stage.proofOfAddressDocumentTypesSet.elementAt(0).isSingleCountry() -> {
                                ProofOfAddressNavigation.navigateByDocumentType(
                                    navController,
                                    ProofOfAddressNavigation.toNavigationData(stage)
                                )
                            }
                            stage.proofOfAddressDocumentTypesSet.size == 1 &&
                                !stage.proofOfAddressDocumentTypesSet.elementAt(0).isSingleCountry() -> {
                                // A single type valid in several countries still needs a country
                                // choice; the route depends on which document type it is.
                                val navData = ProofOfAddressNavigation.toNavigationData(stage)

                                when (navData.proofOfAddressDocumentType) {
                                    is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                                        // Driving licence goes straight to country selection
                                        ProofOfAddressCountryDestination.INSTANCE.navigateToProofOfAddress(
                                            navController,
                                            navData
                                        )
                                    }
                                    else -> {
                                        // For other document types, use normal flow
                                        ProofOfAddressNavigation.navigateByDocumentType(navController, navData)
                                    }
                                }
                            }
                            // With several types the user picks the document first, so the type is
                            // passed as null. A stage with an empty type set matches no branch and
                            // nothing is navigated.
                            stage.proofOfAddressDocumentTypesSet.size > 1 -> {
                                ProofOfAddressDocumentSelector.INSTANCE.navigateToProofOfAddress(
                                    navController,
                                    ProofOfAddressStageNavigationData(
                                        proofOfAddress = stage,
                                        proofOfAddressDocumentType = null
                                    )
                                )
                            }
                        }
                    }
                }
                // Selfie photo navigation always starts with CAMERA as the source, which the
                // serializer omits from the encoded data under default settings.
                stage is Stage.CustomStage.SelfiePhoto -> {
                    when (stage.isGuidanceEnabled) {
                        true -> {
                            SelfiePhotoCaptureGuidance.INSTANCE.navigate(
                                navController,
                                SelfiePhotoStageNavigationData(
                                    selfiePhoto = stage,
                                    resultImageSource = CaptureSource.CAMERA
                                )
                            )
                        }
                        else -> {
                            SelfiePhotoScannerDestination.INSTANCE.navigate(
                                navController,
                                SelfiePhotoStageNavigationData(
                                    selfiePhoto = stage,
                                    resultImageSource = CaptureSource.CAMERA
                                )
                            )
                        }
                    }
                }
                // This uses the same guidance split as selfie photo, but the nav data carries only
                // the stage.
                stage is Stage.CustomStage.SelfieVideo -> {
                    when (stage.isGuidanceEnabled) {
                        true -> {
                            SelfieVideoCaptureGuidanceDestination.INSTANCE.navigateToSelfieVideo(
                                navController,
                                SelfieVideoStageNavigationData(
                                    selfieVideo = stage
                                )
                            )
                        }
                        else -> {
                            SelfieVideoScannerDestination.INSTANCE.navigateToSelfieVideo(
                                navController,
                                SelfieVideoStageNavigationData(
                                    selfieVideo = stage
                                )
                            )
                        }
                    }
                }
                stage is Stage.DefaultStage.Complete -> {
                    navController.navigate(VerificationComplete.INSTANCE.route)
                }
                // EID passes its stage as URI-encoded JSON in the {nav_data} placeholder, starting
                // with an unspecified country.
                stage is Stage.CustomStage.EID -> {
                    navController.navigate(EIdStep.INSTANCE.route.replace("{nav_data}", Uri.encode(Json.encodeToString(
                        EIDStageNavigationData.serializer(),
                        EIDStageNavigationData(stage, country = Country.UNSPECIFIED)
                    )))
                    )
                }
                stage is Stage.CustomStage.SmartForm -> {
                    SmartFormNavigator.navigateToSmartForm(
                        navHostController = navController,
                        stage = stage
                    )
                }
                stage is Stage.CustomStage.CustomerInfo -> {
                    navController.navigate(
                         CustomerInfoStepDestination.INSTANCE.route.replace(
                            "{nav_data}",
                            Uri.encode(Json.encodeToString(
                                CustomerInfoNavigationData.serializer(),
                                CustomerInfoNavigationData(customerInfo = stage)
                            ))
                        )
                    )
                }
                // Each entry into this stage generates a new random session key, so returning to
                // the OTP stage never reuses an earlier key.
                stage is Stage.CustomStage.OTP -> {
                    OtpMainStepDestination.INSTANCE.navigate(
                        navController,
                        OTPNavigationData(otp = stage, otpResponse = null, otpSessionKey = UUID.randomUUID().toString())
                    )
                }
                // Welcome, like any stage type not listed in this when, leaves the back stack as
                // it is.
                stage is Stage.DefaultStage.Welcome -> {
                    // Do nothing
                }
            }
        } else {
            // The completion screen is opened before onDone runs, so onDone sees the completion
            // route already pushed.
            navController.navigate(VerificationComplete.INSTANCE.route)
            onDone?.invoke()
            Log.d("GalleRexSDK", "Stage is null")
        }
    }

    /**
     * The home action opens the cancel-verification dialog route and does not pop the back stack
     * itself.
     */
    fun navigateToHome(navController: NavHostController) {
        navController.navigate(CommonCancelVerificationDialog.INSTANCE.route)
    }

    /**
     * The search works on the allStages argument, not the field, though navigateToStage passes the
     * field. In the normal mode it finds the last stage, scanning from the end, whose sortOrder
     * matches currentStage and returns the one after it. With no current stage or no match it
     * returns the first stage, and for an empty list it returns null.
     */
    fun findNextStage(allStages: ArrayList<Stage>, currentStage: Stage?, lastUpdatedStage: Stage?): Stage? {
        Log.d("checkAndSort", "getNextStage: ${allStages.size}")
        // Task-id mode runs when a task is active and no current stage is given. It returns the
        // first stage whose taskId equals that of lastUpdatedStage and records that id. If
        // lastUpdatedStage is null, the comparison is against null.
        if (activeTaskId != null && currentStage == null) {
            currentTaskId = lastUpdatedStage?.taskId
            return allStages.firstOrNull {
                it.taskId == lastUpdatedStage?.taskId
            }
        }

        val nextTask = if (allStages.isNotEmpty()) {
            // The cursor starts past the end and moves backward. On a match it steps forward once,
            // leaving the cursor just after the matching stage. For sortOrders [100, 200, 300]
            // with current 200, the walk reads 300, then 200, which matches; next() returns 200,
            // and 300 is what remains. With current 300 nothing remains, so the result is null and
            // the flow goes to completion.
            val shortList = allStages.listIterator(allStages.size)
            // Walk back to the current stage; the stages after it remain
            while (shortList.hasPrevious()) {
                val previous = shortList.previous()
                if (currentStage != null && previous.sortOrder == currentStage.sortOrder) {
                    shortList.next()
                    break
                }
            }
            // The stages after the cursor are copied, but only the first is used.
            var nextTask: List<Stage> = arrayListOf<Stage>().apply { while (shortList.hasNext()) add(shortList.next()) }
            nextTask
        } else {
            emptyList()
        }
        return nextTask.firstOrNull()
    }

    /**
     * Set through setResultsPending and cleared by resetResultsPending.
     */
    @JvmField var resultsPending: Boolean = false
    fun setResultsPending(pending: Boolean) { resultsPending = pending }
}
