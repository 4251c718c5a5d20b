/*
 * Decides which screen a document stage opens next. Unless retaking, navigateToDocument searches
 * the document registry for an entry that fits the stage; a direct match records a document
 * result, stores the entry's stage in NavigationState.taskArgs under the task id and hands off to
 * navigateToStage, while any other outcome clears that slot and picks a capture route from sort
 * order, NFC need and guidance. navigateToDocumentStage and navigateToStage continue with
 * registry, upload, camera, NFC or process routes. CaptureRoute.fromSavedState is written by
 * navigateToDocument and read by the camera branches, so it must be set before them.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.ContextualizationRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.usecase.groupedusecases.CaptureUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.ContextualizationUseCases
import com.gallerex.sdk.presentation.common.utils.CameraPermissions
import com.gallerex.sdk.presentation.smartform.governmentid.DirectDocumentMatch
import com.gallerex.sdk.presentation.smartform.governmentid.DocumentTypeKind
import com.gallerex.sdk.presentation.smartform.governmentid.NoDocumentMatch
import com.gallerex.sdk.presentation.smartform.governmentid.PartialDocumentMatch
import com.gallerex.sdk.presentation.smartform.governmentid.RegistryEntry
import com.gallerex.sdk.presentation.smartform.governmentid.RegistryRouteData
import com.gallerex.sdk.presentation.smartform.governmentid.allowedCountries
import kotlinx.serialization.json.Json

object DocumentNavigation {

    @JvmStatic
    fun navigateToDocument(
        navHostController: NavHostController,
        stage: Stage.CustomStage.Document,
        fromSavedState: Boolean,
        isRetake: Boolean
    ) {

        // Retakes skip the registry lookup entirely and go straight to route selection.
        if (!isRetake) {
            val registry = ServiceLocator.documentRegistry.value
            // Called below as a predicate on each registry entry; only entries it accepts can give
            // a direct match.
            val isSoleDownstreamStageFor = SoleDownstreamStageCheck(stage)
            // An entry fits when the stage offers its document kind and its country is allowed
            val fitsStage: (RegistryEntry) -> Boolean = { entry ->
                stage.identityDocumentTypesSet.any { kindOf(it) == entry.kind } &&
                    entry.country.let { country ->
                        country == null || allowedCountries(stage, entry.kind).let {
                            // An entry with no country always fits; otherwise an empty allowed
                            // list accepts any country, e.g. for entry country X, allowed [] fits,
                            // [X] fits and [Y] does not.
                            it.isEmpty() || it.contains(country)
                        }
                    }
            }
            // Prefers the last entry whose country is explicitly allowed, else the last one
            val pickEntry: (List<RegistryEntry>) -> RegistryEntry = { entries ->
                entries.lastOrNull { entry ->
                    val country = entry.country
                    // entries.last() below is reached only with non-empty lists, since both
                    // callers check isNotEmpty first.
                    country != null && allowedCountries(stage, entry.kind).contains(country)
                } ?: entries.last()
            }
            val soleMatches = registry.entries.values.toList()
                .filter { it.enabled }
                .filter(fitsStage)
                .filter { isSoleDownstreamStageFor(it) }
            val match = if (soleMatches.isNotEmpty()) {
                DirectDocumentMatch(pickEntry(soleMatches))
            } else {
                // The fallback ignores the enabled flag and the downstream check, so a disabled
                // entry can still give a partial match.
                val matches = registry.entries.values.toList().filter(fitsStage)
                if (matches.isNotEmpty()) {
                    PartialDocumentMatch(pickEntry(matches))
                } else {
                    NoDocumentMatch
                }
            }
            // Only a direct match bypasses route selection; partial and no match fall through
            // exactly as a retake does.
            if (match is DirectDocumentMatch) {
                (AppDependencies.getCaptureUseCases.value as CaptureUseCases)
                    .resultUseCase.addResults(Result.StageResult.Document(match.entry.stage))
                // A stage without a task id stores nothing here.
                stage.taskId?.let { NavigationState.taskArgs[it] = match.entry.stage }
                navigateToStage(navHostController, DocumentNavData(document = stage, type = null))
                return
            } else {
                // Clearing the slot keeps a stage stored by an earlier direct match for this task
                // from lingering.
                stage.taskId?.let { taskId ->
                    NavigationState.taskArgs.remove(taskId)
                }
            }
        }

        // Set before branching because the NFC branch and navigateToDocumentStage read this shared
        // flag rather than the parameter.
        CaptureRoute.fromSavedState = fromSavedState
        // Sort order is tested first, so a stage with sortOrder 401 goes to document capture even
        // when its types need NFC.
        if (stage.sortOrder > 400) {
            DocumentCaptureRoute.instance.navigate(
                navHostController,
                createDocumentNavData(stage)
            )
        } else if (NfcTypes.requiresNfc(stage.identityDocumentTypesSet) && stage.isGuidanceEnabled == true) {
            // NFC types with guidance on go to disk upload; with guidance off or null the next
            // branch applies.
            DiskUploadRoute.instance.navigate(
                navHostController,
                createDocumentNavData(stage)
            )
        } else if (NfcTypes.requiresNfc(stage.identityDocumentTypesSet)) {
            // Video capture is chosen only when restoring from saved state and captureCheck
            // returns false; otherwise the stage route runs with fromSavedState forced true, which
            // enables its registry lookup.
            if (CaptureRoute.fromSavedState && !(AppDependencies.getContextualizationUseCases.value as ContextualizationUseCases).captureCheck.get()) {
                VideoCaptureRoute.instance.navigate(
                    navHostController,
                    createDocumentNavData(stage)
                )
            } else {
                navigateToDocumentStage(
                    navHostController,
                    createDocumentNavData(stage),
                    true
                )
            }
        } else {
            // Navigates for several types, or for one type needing no NFC; an empty type set
            // matches neither clause and nothing happens.
            if ((stage.identityDocumentTypesSet.size == 1 &&
                        !NfcTypes.requiresNfc(stage.identityDocumentTypesSet.elementAt(0)))
                || stage.identityDocumentTypesSet.size > 1
            ) {
                ProgressRoute.instance.navigate(
                    navHostController,
                    DocumentNavData(document = stage, type = null)
                )
            }
        }
    }

    /**
     * Needs at least one document type and one country for the first type, since elementAt(0) and
     * first() throw on empty sets.
     */
    @JvmStatic
    fun createDocumentNavData(document: Stage.CustomStage.Document): DocumentNavData {
        return DocumentNavData(
            document = document,
            type = document.identityDocumentTypesSet.elementAt(0),
            country = document.identityDocumentTypesSet.elementAt(0).countrySet.first()
        )
    }

    @JvmStatic
    fun navigateToDocumentStage(
        navHostController: NavHostController,
        g0: DocumentNavData,
        fromSavedState: Boolean
    ) {
        // The registry lookup runs only for saved-state restores and never for the
        // gov_id_modal_capture task.
        if (fromSavedState && g0.document.taskId != "gov_id_modal_capture") {
            val registry = ServiceLocator.documentRegistry.value
            val documentType = g0.type
            if (documentType != null) {
                val countryString = g0.country
                val kind = kindOf(documentType)
                // Takes the last entry of the same kind whose country is null or equal to the nav
                // data's; Country.UNSPECIFIED accepts every entry of that kind.
                val match = registry.entries.values.toList()
                    .filter { it.kind == kind }
                    .lastOrNull { entry ->
                        countryString == Country.UNSPECIFIED ||
                            entry.country == null ||
                            entry.country == countryString
                    }
                if (match != null) {
                    val instance = RegistryRoute.instance
                    instance.navigate(
                        navHostController, RegistryRouteData(
                            match.stage,
                            g0
                        )
                    )
                    // Returning here keeps the image-source routing below from also navigating.
                    return
                }
            }
        }
        when {
            // Guidance is checked before image source, and the copied nav data has its own
            // guidance flag switched off.
            g0.document.isGuidanceEnabled == true -> {
                DiskUploadRoute.instance.navigate(
                    controller = navHostController,
                    navData = g0.copy(isGuidanceEnabled = false)
                )
            }

            g0.imageSource == ImageSource.CAMERA -> {
                // Same saved-state video rule as navigateToDocument, reading the shared
                // CaptureRoute flag rather than this method's parameter.
                if (CaptureRoute.fromSavedState && !(AppDependencies.getContextualizationUseCases.value as ContextualizationUseCases).captureCheck.get()) {
                    VideoCaptureRoute.instance.navigate(
                        navHostController,
                        g0.copy(isGuidanceEnabled = false)
                    )
                } else {
                    val isCameraPermissionGiven = CameraPermissions.hasCameraPermission()
                    val route = if (isCameraPermissionGiven) {
                        CameraCaptureRoute.instance
                    } else {
                        GalleryCaptureRoute.instance
                    }
                    route.navigate(navHostController, g0)
                }
            }

            // An image source matching no branch leaves without navigating.
            g0.imageSource == ImageSource.DISK -> {
                DiskUploadRoute.instance.navigate(
                    controller = navHostController,
                    navData = g0
                )
            }
        }
    }

    @JvmStatic
    fun navigateToStage(navHostController: NavHostController, g0: DocumentNavData) {
        // Without a navigation graph NavigationState handles the document itself; with one, a
        // stage lacking a task id navigates nowhere.
        if (NavigationState.navGraph == null) {
            NavigationState.navigateToDocument(navHostController, g0.document)
        } else {
            val taskId = g0.document.taskId
            if (taskId != null) {
                val contextualizationUseCases =
                    AppDependencies.getContextualizationUseCases.value as ContextualizationUseCases
                // NFC is offered only when guidance is on, NFC is enabled, at least one NFC device
                // is counted and this task is not yet in nfcTaskIds.
                val shouldNavigateToNfc = g0.isGuidanceEnabled == true &&
                    (contextualizationUseCases.nfcSettings.repository as ContextualizationRepository).isNfcEnabled &&
                    (contextualizationUseCases.nfcDevices.repository as ContextualizationRepository).numberOfNfcDevices != 0 &&
                    !(ServiceLocator.resultRepository.value as ContextualizationRepository)
                        .nfcTaskIds.contains(taskId)

                if (shouldNavigateToNfc) {
                    val nfcStage = Stage.CustomStage.NFC()
                    nfcStage.taskId = taskId
                    val instance = NfcNavigation.instance
                    val navigate = DocumentData(nfcStage)
                    val route = instance.route
                    // The NFC stage is serialized to JSON and substituted for the {nav_data}
                    // placeholder in the route string.
                    val encoded = Json.encodeToString(DocumentData.serializer(), navigate)
                    navHostController.navigate(
                        route.replace("{nav_data}", encoded)
                    )
                } else {
                    // Every other case goes to the process route with the task id and current
                    // locale.
                    val processArgs = ProcessArgs(
                        taskId = taskId,
                        locale = LocaleSource.current()
                    )
                    ProcessRoute.instance.navigate(navHostController, processArgs)
                }
            }
        }
    }

    /**
     * Has no else branch, so it compiles only while these four cases cover every
     * IdentityDocumentType.
     */
    private fun kindOf(type: IdentityDocumentType): DocumentTypeKind = when (type) {
        is IdentityDocumentType.Passport -> DocumentTypeKind.PASSPORT
        is IdentityDocumentType.DrivingLicence -> DocumentTypeKind.DRIVING_LICENSE
        is IdentityDocumentType.NationalIdentityCard -> DocumentTypeKind.NATIONAL_IDENTITY_CARD
        is IdentityDocumentType.ResidencePermit -> DocumentTypeKind.RESIDENCE_PERMIT
    }
}
