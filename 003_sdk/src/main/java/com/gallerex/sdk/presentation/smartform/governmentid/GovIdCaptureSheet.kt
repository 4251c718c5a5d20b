/*
 * Hosts the government ID capture flow in a full-height modal bottom sheet that has its own
 * navigation controller. A document stage is mapped once from the rule and settings and handed to
 * showGovIdCaptureModal. Its finish callback bundles the session resetter with the dismiss and
 * completion handlers. The resetter watches that controller only while the sheet is composed, and
 * popBackStackOrClose chooses between popping a screen and closing.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.presentation.common.composable.LocalBackAction
import com.gallerex.sdk.presentation.common.composable.LocalShowFooter
import com.gallerex.sdk.data.remote.model.response.GovIdCaptureSettings
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.presentation.smartform.ClearErrorAction
import com.gallerex.sdk.presentation.smartform.GovernmentIdResultHandler
import com.gallerex.sdk.presentation.theme.AppThemeHelper
import com.gallerex.sdk.presentation.theme.ThemedSheet
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Modal bottom sheet hosting the government ID capture flow.
 *
 * The sheet skips the half-expanded state and has no drag handle.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GovIdCaptureSheet(
    rule: PersistenceRule,
    settings: GovIdCaptureSettings?,
    onComplete: GovernmentIdResultHandler,
    onDismiss: ClearErrorAction,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val navController = rememberNavController()
    // Because remember has no keys, the stage is built only on first composition, so later changes
    // to the rule or settings are ignored; the fixed task id overwrites whatever the mapper set.
    val stage = remember { PersistenceRuleMapper.toCustomDocumentStage(rule, settings).apply { taskId = "gov_id_modal_capture" } }
    val resetter = remember { GovIdSessionResetter(ServiceLocator.repository) }
    val resolvedTheme = AppThemeHelper.LocalResolvedTokens.current
    val sheetContainerColor = getLocalSdkColors(MaterialTheme).sheetContainerColor

    // Keyed on Unit, this effect starts observation once when the sheet enters composition and
    // calls teardown when it leaves, which ties observation to the sheet's lifetime.
    DisposableEffect(Unit) {
        resetter.observe(navController)
        onDispose { resetter.teardown() }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = sheetContainerColor,
        dragHandle = null,
    ) {
        // The resolved theme is applied inside the sheet content.
        ThemedSheet(resolvedTheme) {
            // Every screen inside the sheet sees the footer enabled and a back action built from
            // the sheet's own controller and onDismiss.
            CompositionLocalProvider(
                LocalShowFooter provides true,
                LocalBackAction provides CloseGovIdModalAction(navController, onDismiss),
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A weight of 1 gives the navigation content all the height left in the
                    // full-size column.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Back from the flow dismisses the sheet directly, while finishing goes
                        // through CaptureFinishedCallback, which also receives the resetter.
                        showGovIdCaptureModal(
                            navController = navController,
                            stage = stage,
                            onBack = onDismiss,
                            onFinish = CaptureFinishedCallback(resetter, onDismiss, onComplete),
                        )
                    }
                }
            }
        }
    }
}

/** Pop the back stack if there's anywhere to go, otherwise dismiss the modal. */
internal fun popBackStackOrClose(
    navController: NavHostController,
    onClose: () -> Unit,
) {
    // This is null when the current entry is the bottom of the stack or when its destination has
    // no route.
    val previousRoute = navController.previousBackStackEntry?.destination?.route
    // For example, with the stack gov_id_capture_entry then scanner, the previous route is the
    // entry, so the sheet closes; with entry, scanner, quality, it pops back to scanner.
    if (previousRoute != null && previousRoute != "gov_id_capture_entry") {
        navController.popBackStack()
    } else {
        onClose()
    }
}
