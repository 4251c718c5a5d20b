/*
 * Routes a document stage to its first screen, or to upload when an earlier captured document can
 * be reused. When the stage is not fresh to the session, navigateToDocumentStage asks
 * selectCandidate for a reusable government ID document; an exact match records a document stage
 * result and goes to navigateToDocumentUpload. Otherwise the stage's document-type set decides
 * between guidance, capture mode, or document-and-country selection. navigateToCaptureMode may
 * first offer to confirm reuse of a matching document, then picks guidance, scanner, camera
 * permission or disk flow. StageNavigator.stageMap, keyed by task id, holds the reused document id
 * and is set or cleared here.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.request.DocumentReference
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.presentation.common.utils.CaptureUtils
import com.gallerex.sdk.presentation.smartform.governmentid.ExactReusableMatch
import com.gallerex.sdk.presentation.smartform.governmentid.FallbackReusableMatch
import com.gallerex.sdk.presentation.smartform.governmentid.GovIdDocumentKind
import com.gallerex.sdk.presentation.smartform.governmentid.GovernmentIdState
import com.gallerex.sdk.presentation.smartform.governmentid.NoReusableMatch
import com.gallerex.sdk.presentation.smartform.governmentid.ReusableDocument
import com.gallerex.sdk.presentation.smartform.governmentid.ReusableDocumentRegistry
import com.gallerex.sdk.presentation.smartform.governmentid.allowedCountries

internal object DocumentStageNavigator {

    /**
     * Entry point for a document stage; freshToSession true skips the reuse lookup entirely and
     * goes straight to the type-set branches.
     */
    fun navigateToDocumentStage(
        navHostController: NavHostController,
        stage: Stage.CustomStage.Document,
        freshToSession: Boolean
    ) {
        if (!freshToSession) {
            // selectCandidate returns Any, so only the three match kinds below lead anywhere; each
            // branch either returns or falls through to the normal flow.
            when (val selection = selectCandidate(
                stage = stage,
                registry = ServiceLocator.governmentIdCoordinator.value,
                isSoleDownstreamStageFor = DocumentStageFilter(stage)
            )) {
                is ExactReusableMatch -> {
                    // The reused document's id becomes this stage's result, so it appears among
                    // the document references built later by navigateToDocumentUpload.
                    val stageResult = Result.StageResult.Document(id = selection.document.documentId)
                    (DependencyContainer.resultGroupedUseCases.value.documentUseCases).addStageResult(stageResult)
                    // Remembers which document satisfied this task; a stage without a taskId
                    // records nothing.
                    stage.taskId?.let { taskId ->
                        StageNavigator.stageMap[taskId] = selection.document.documentId
                    }
                    // identityDocumentType is null because no type is being captured, only the
                    // reused document uploaded.
                    navigateToDocumentUpload(
                        navHostController, DocumentStageNavigationData(
                            document = stage,
                            identityDocumentType = null
                        )
                    )
                    return
                }

                is FallbackReusableMatch, NoReusableMatch -> {
                    // A fallback or missing match clears any document id kept for this task by an
                    // earlier pass, so a stale reuse is not carried forward.
                    stage.taskId?.let { taskId ->
                        StageNavigator.stageMap.remove(taskId)
                    }
                }
            }
        }

        // Stages with sortOrder above 400 (401, say) go to multi-document guidance before the
        // country-set checks run.
        if (stage.sortOrder > 400) {
            // Assumes a non-empty type set whose first type has at least one country; elementAt(0)
            // and first() throw otherwise.
            val identityDocumentType = stage.identityDocumentTypesSet.elementAt(0)
            val selectedCountry = stage.identityDocumentTypesSet.elementAt(0).countrySet.first()
            MultiDocumentStateCaptureGuidanceRoute.navigate(
                navHostController,
                DocumentStageNavigationData(
                    document = stage,
                    identityDocumentType = identityDocumentType,
                    selectedCountry = selectedCountry
                )
            )
        } else if (CountrySetUtils.isSingleCountryIdentityDocumentSet(stage.identityDocumentTypesSet)) {
            // A null isGuidanceEnabled counts as disabled, the same as false.
            if (stage.isGuidanceEnabled == true) {
                val identityDocumentType = stage.identityDocumentTypesSet.elementAt(0)
                val selectedCountry = stage.identityDocumentTypesSet.elementAt(0).countrySet.first()
                DocumentCaptureGuidanceFrontRoute.navigate(
                    navHostController,
                    DocumentStageNavigationData(
                        document = stage,
                        identityDocumentType = identityDocumentType,
                        selectedCountry = selectedCountry
                    )
                )
            } else {
                val identityDocumentType = stage.identityDocumentTypesSet.elementAt(0)
                val selectedCountry = stage.identityDocumentTypesSet.elementAt(0).countrySet.first()
                // Passes true so capture mode looks for an earlier document of the same type to
                // offer for reuse.
                navigateToCaptureMode(
                    navHostController, DocumentStageNavigationData(
                        document = stage,
                        identityDocumentType = identityDocumentType,
                        selectedCountry = selectedCountry
                    ), true
                )
            }
        } else if (stage.identityDocumentTypesSet.size == 1 &&
            !CountrySetUtils.isSingleCountryIdentityDocument(
                stage.identityDocumentTypesSet.elementAt(
                    0
                )
            ) ||
            stage.identityDocumentTypesSet.size > 1
        ) {
            // Reached when the sole type spans several countries or there are several types, since
            // && binds tighter than ||; if no branch matches, nothing navigates.
            DocumentAndCountrySelectorRoute.navigate(
                navHostController, DocumentStageNavigationData(
                    document = stage,
                    identityDocumentType = null
                )
            )
        }
    }

    /**
     * Picks a previously captured document that can be reused for the stage: an exact match
     * among the reusable documents this stage alone depends on, otherwise a fallback among all
     * documents of a matching type and country, otherwise none.
     */
    private fun selectCandidate(
        stage: Stage.CustomStage.Document,
        registry: ReusableDocumentRegistry,
        isSoleDownstreamStageFor: (ReusableDocument) -> Boolean
    ): Any {
        // A document matches when its kind is among the stage's types and its country is null, or
        // the allowed list is empty or contains it.
        val matchesStage = { document: ReusableDocument ->
            stage.identityDocumentTypesSet.any { it.toDocumentKind() == document.type } &&
                document.issuingCountry.let { country ->
                    country == null || allowedCountries(stage, document.type).let { it.isEmpty() || country in it }
                }
        }
        // Prefer the latest document whose issuing country is allowed for its type
        val preferred = { candidates: List<ReusableDocument> ->
            candidates.lastOrNull { document ->
                document.issuingCountry?.let { it in allowedCountries(stage, document.type) } ?: false
            } ?: candidates.last()
        }

        // Exact candidates must also be flagged reusable and pass the caller's
        // sole-downstream-stage check.
        val exactCandidates = registry.documents.values.toList()
            .filter { it.isReusable }
            .filter(matchesStage)
            .filter(isSoleDownstreamStageFor)
        if (exactCandidates.isNotEmpty()) {
            // preferred takes the last candidate whose country is allowed; with [A allowed, B null
            // country] it returns A, and with none allowed it returns the last candidate, which
            // exists because the list is non-empty.
            return ExactReusableMatch(preferred(exactCandidates))
        }

        // The fallback drops both the isReusable flag and the sole-downstream check, keeping only
        // the type and country match.
        val fallbackCandidates = registry.documents.values.toList().filter(matchesStage)
        return if (fallbackCandidates.isNotEmpty()) {
            FallbackReusableMatch(preferred(fallbackCandidates))
        } else {
            NoReusableMatch
        }
    }

    /**
     * Exhaustive over the four document types, so a new IdentityDocumentType subtype needs a
     * branch here.
     */
    private fun IdentityDocumentType.toDocumentKind(): GovIdDocumentKind = when (this) {
        is IdentityDocumentType.Passport -> GovIdDocumentKind.PASSPORT
        is IdentityDocumentType.DrivingLicence -> GovIdDocumentKind.DRIVING_LICENSE
        is IdentityDocumentType.NationalIdentityCard -> GovIdDocumentKind.NATIONAL_IDENTITY_CARD
        is IdentityDocumentType.ResidencePermit -> GovIdDocumentKind.RESIDENCE_PERMIT
    }

    /**
     * freshToSession enables the reuse offer; the rest of the routing depends only on guidance,
     * image source, camera and side.
     */
    fun navigateToCaptureMode(
        navHostController: NavHostController,
        documentStageNavData: DocumentStageNavigationData,
        freshToSession: Boolean
    ) {
        // Skipped for the task id gov_id_modal_capture and whenever the caller passes false.
        if (freshToSession && documentStageNavData.document.taskId != "gov_id_modal_capture") {
            val selectedDocTypeName = documentStageNavData.identityDocumentType
            val selectedCountry = documentStageNavData.selectedCountry
            // Picks the last document of the selected kind whose country fits: an unspecified
            // selection or a null issuing country matches any; a null type gives no match.
            val matchedDocumentId = selectedDocTypeName?.let { type ->
                ServiceLocator.governmentIdCoordinator.value.documents.values.toList()
                    .filter { it.type == type.toDocumentKind() }
                    .lastOrNull {
                            document ->
                        selectedCountry == Country.UNSPECIFIED ||
                            document.issuingCountry == null ||
                            document.issuingCountry == selectedCountry
                    }
                    ?.documentId
            }

            if (matchedDocumentId != null) {
                // The confirm screen receives both the matched id and the original navigation
                // data.
                DocumentReuseConfirmRoute.navigateToDocumentReuseConfirm(
                    navHostController,
                    GovernmentIdState(
                        documentId = matchedDocumentId,
                        documentStageNavData = documentStageNavData
                    )
                )
                // Returning here keeps the capture screens from also being opened.
                return
            }
        }

        if (documentStageNavData.document.isGuidanceEnabled == true) {
            // Guidance always restarts at the front side, whatever isSecondSide held before.
            val documentStageNavigationData = documentStageNavData.copy(
                document = documentStageNavData.document,
                isSecondSide = false
            )
            DocumentCaptureGuidanceFrontRoute.navigate(navHostController, documentStageNavigationData)
        } else {
            when (documentStageNavData.resultImageSource) {
                ResultImageSource.CAMERA -> {
                    // Without a camera the user is sent to the camera permission screen instead of
                    // a scanner.
                    if (CaptureUtils.isCameraAvailable()) {
                        // A null isSecondSide counts as the front side.
                        if (documentStageNavData.isSecondSide == true) {
                            DocumentCountryScannerBackRoute.navigate(
                                navHostController,
                                documentStageNavData
                            )
                        } else {
                            DocumentCountryScannerFrontRoute.navigate(
                                navHostController,
                                documentStageNavData
                            )
                        }
                    } else {
                        DocumentPermissionCameraRoute.navigate(navHostController, documentStageNavData)
                    }
                }

                ResultImageSource.DISK -> {
                    // Disk input reuses the front guidance route but keeps isSecondSide as passed.
                    DocumentCaptureGuidanceFrontRoute.navigate(navHostController, documentStageNavData)
                }
            }
        }
    }

    /**
     * Navigates to the stage's task with references to the documents captured so far in the
     * session, or back to the stage itself when there is no session.
     */
    fun navigateToDocumentUpload(
        navHostController: NavHostController,
        documentStageNavData: DocumentStageNavigationData
    ) {
        // With no session id, control returns to the stage itself instead of the task.
        if (StageNavigator.sessionId != null) {
            // Casts to ResultRepositoryImpl, so another repository implementation throws
            // ClassCastException here.
            val stagesResult = (DependencyContainer.groupedUseCases.value.stagesResults.repository as ResultRepositoryImpl).buildResult()
            val faceDocuments = mutableListOf<DocumentReference>()
            // Only a Success result adds references; any other result leaves the list empty.
            if (stagesResult is Result.Success) {
                // Every document stage result, including one just added for a reused document,
                // becomes a DocumentId-typed reference.
                val faceDocIds = stagesResult.stages
                    .filterIsInstance<Result.StageResult.Document>()
                    .map { doc ->
                        DocumentReference(
                            documentIdType = Result.DocumentIdType.DocumentId.type,
                            documentId = doc.id
                        )
                    }
                faceDocuments.addAll(faceDocIds)
            }

            // A stage without a taskId performs no navigation; an empty reference list is sent as
            // null.
            documentStageNavData.document.taskId?.let { taskId ->
                GovIdCaptureRoute.navigate(
                    navHostController = navHostController,
                    navigateToTaskAction = NavigateToTaskAction(
                        taskId = taskId,
                        documents = faceDocuments.ifEmpty { null }
                    )
                )
            }
        } else {
            StageNavigator.navigateToStage(navHostController, documentStageNavData.document)
        }
    }
}
