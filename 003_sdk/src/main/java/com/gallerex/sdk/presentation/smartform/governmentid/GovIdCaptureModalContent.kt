/*
 * Builds the nested navigation graph for the government-ID capture modal and turns its final route
 * into a capture-finished callback. On first composition an effect passes the controller and stage
 * to activateGovIdModalNavController. The graph starts on an empty entry route, registers each
 * capture screen through govIdScreen so system back behaves the same on every screen, and adds one
 * dialog for unsupported countries. When GovIdCaptureRoute is reached,
 * kindAndCountryFromSdkNavData scans the back stack for encoded navigation data, and the resulting
 * kind and country go to onCaptureFinished.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.DocumentAndCountrySelectorRoute
import com.gallerex.sdk.navigation.DocumentCaptureGuidanceBackRoute
import com.gallerex.sdk.navigation.DocumentCaptureGuidanceFrontRoute
import com.gallerex.sdk.navigation.DocumentCountryScannerBackRoute
import com.gallerex.sdk.navigation.DocumentCountryScannerFrontRoute
import com.gallerex.sdk.navigation.DocumentCountrySelectorRoute
import com.gallerex.sdk.navigation.DocumentPermissionCameraRoute
import com.gallerex.sdk.navigation.DocumentPermissionDiskRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerBackRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerFrontRoute
import com.gallerex.sdk.navigation.DocumentSelectorScreenRoute
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.GovIdCaptureRoute
import com.gallerex.sdk.navigation.NamedScreen
import com.gallerex.sdk.navigation.UnsupportedCountryDialog
import com.gallerex.sdk.presentation.smartform.ClearErrorAction
import kotlinx.serialization.json.Json

/**
 * Hosts the government-ID capture screens in a nested [NavHost] driven by
 * [modalNavController].
 */
@Composable
fun GovIdCaptureModalContent(
    modalNavController: NavHostController,
    stage: Stage.CustomStage.Document,
    onClose: ClearErrorAction,
    onCaptureFinished: CaptureFinishedCallback
) {
    // Keyed on Unit, this runs once each time the composable enters composition, not on every
    // recomposition, so a new stage or controller passed later does not rerun activation.
    LaunchedEffect(Unit) { activateGovIdModalNavController(modalNavController, stage) }

    // The start destination must stay registered in the graph below, because NavHost needs its
    // start route to exist.
    NavHost(
        navController = modalNavController,
        startDestination = "gov_id_capture_entry"
    ) {
        // This route gets no BackHandler from this code, unlike the govIdScreen routes.
        composable(route = "gov_id_capture_entry") {
            // Placeholder start destination.
        }

        // Each screen takes its route name and argument list from its NamedScreen object, and
        // these content lambdas ignore the back stack entry.
        govIdScreen(DocumentCaptureGuidanceFrontRoute.INSTANCE, modalNavController, onClose) {
            DocumentCaptureGuidanceFront()
        }
        govIdScreen(DocumentCaptureGuidanceBackRoute.INSTANCE, modalNavController, onClose) {
            DocumentCaptureGuidanceBack()
        }
        govIdScreen(DocumentAndCountrySelectorRoute.INSTANCE, modalNavController, onClose) {
            DocumentAndCountrySelector()
        }
        govIdScreen(DocumentSelectorScreenRoute.INSTANCE, modalNavController, onClose) {
            DocumentTypeSelector()
        }
        govIdScreen(DocumentCountrySelectorRoute.INSTANCE, modalNavController, onClose) {
            DocumentCountrySelector()
        }
        govIdScreen(DocumentPermissionCameraRoute.INSTANCE, modalNavController, onClose) {
            DocumentPermissionCameraScreen()
        }
        govIdScreen(DocumentPermissionDiskRoute.INSTANCE, modalNavController, onClose) {
            DocumentPermissionDiskScreen()
        }
        govIdScreen(DocumentCountryScannerFrontRoute.INSTANCE, modalNavController, onClose) {
            DocumentCountryScannerFront()
        }
        govIdScreen(DocumentQualityCheckerFrontRoute.INSTANCE, modalNavController, onClose) {
            DocumentCountryQualityCheckerFront()
        }
        govIdScreen(DocumentCountryScannerBackRoute.INSTANCE, modalNavController, onClose) {
            DocumentCountryScannerBack()
        }
        govIdScreen(DocumentQualityCheckerBackRoute.INSTANCE, modalNavController, onClose) {
            DocumentCountryQualityCheckerBack()
        }

        // The dialog is declared directly rather than through govIdScreen, so it gets no
        // BackHandler from this code.
        val unsupportedCountryDestination = UnsupportedCountryDialog.INSTANCE
        dialog(
            route = unsupportedCountryDestination.name,
            arguments = unsupportedCountryDestination.tags
        ) {
            UnsupportedCountryDialogContent()
        }

        // Terminal destination: reports the document kind and issuing country
        // found on the back stack, rendering an empty box.
        composable(
            route = GovIdCaptureRoute.name,
            arguments = GovIdCaptureRoute.tags
        ) {
            // Keyed on Unit, the callback fires once per entry into composition, and
            // recompositions of this destination do not fire it again.
            LaunchedEffect(Unit) {
                // The kind and country are read from earlier back stack entries, not from this
                // route's own arguments.
                val (documentKind, issuingCountry) = kindAndCountryFromSdkNavData(modalNavController)
                onCaptureFinished(documentKind, issuingCountry)
            }
            // The destination draws only an empty full-size box while the callback runs.
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}

/**
 * Finds the newest back stack entry whose `nav_data` argument decodes to
 * navigation data with a document type, and returns that document's kind and
 * issuing country (an unspecified country is reported as null).
 */
private fun kindAndCountryFromSdkNavData(
    modalNavController: NavHostController
): Pair<GovIdDocumentKind?, Country?> {
    // The stack is scanned newest first. For example, with [entry, selector (nav_data with
    // Passport), scannerFront (nav_data without a type)], scannerFront is skipped by the takeIf
    // and the selector's data is used.
    val navData = modalNavController.currentBackStack.value
        .asReversed()
        .firstNotNullOfOrNull { entry ->
            entry.arguments?.getString("nav_data")?.let { encoded ->
                // Try both the raw and the URL-decoded value.
                sequenceOf(encoded, Uri.decode(encoded))
                    .map { it.trim() }
                    .filter { it.isNotBlank() }
                    .distinct()
                    .firstNotNullOfOrNull { candidate ->
                        runCatching {
                            // runCatching turns a failed decode into null, so the next candidate
                            // or older entry is tried. If the raw value fails but its URL-decoded
                            // form parses, the decoded form wins. distinct avoids parsing twice
                            // when decoding changes nothing.
                            Json.decodeFromString(DocumentStageNavigationData.serializer(), candidate)
                        }.getOrNull()
                    }
            }?.takeIf { it.identityDocumentType != null }
        }

    // This when has no else branch, so each IdentityDocumentType case needs its own branch here.
    val documentKind = when (navData?.identityDocumentType) {
        is IdentityDocumentType.Passport -> GovIdDocumentKind.PASSPORT
        is IdentityDocumentType.DrivingLicence -> GovIdDocumentKind.DRIVING_LICENSE
        is IdentityDocumentType.NationalIdentityCard -> GovIdDocumentKind.NATIONAL_IDENTITY_CARD
        is IdentityDocumentType.ResidencePermit -> GovIdDocumentKind.RESIDENCE_PERMIT
        // Only reached when no entry qualified, because the takeIf above guarantees that a found
        // navData has a type.
        null -> null
    }
    // The country is null when nothing was found, no country was selected, or it equals
    // Country.UNSPECIFIED.
    val issuingCountry = navData?.selectedCountry?.takeIf { it != Country.UNSPECIFIED }

    return documentKind to issuingCountry
}

/**
 * Registers a capture screen under the route's name and arguments and wraps its content with a
 * back handler.
 */
private fun NavGraphBuilder.govIdScreen(
    route: NamedScreen,
    modalNavController: NavHostController,
    onBack: () -> Unit,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    composable(
        route = route.name,
        arguments = route.tags
    ) { entry ->
        // System back pops within the modal or closes it.
        BackHandler(enabled = true) { popBackStackOrClose(modalNavController, onBack) }
        // The back stack entry is passed through, but every caller in this graph ignores it.
        content(entry)
    }
}
