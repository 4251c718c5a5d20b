/*
 * Shows a loading screen while the NFC document scan runs, then stores what the scan read and
 * moves on to the quality check. On first composition it records the NFC stage analytics. A second
 * effect, keyed on the activity, starts the scan with the back-side flag from the stage data. When
 * the callback gets both MRZ and image data, they go into the front or back capture repository and
 * navigation continues to the quality checker; otherwise it navigates back.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.analytics.model.CaptureStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.CaptureRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.nfc_plugin.startDocumentScan
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.composable.LoadingView

@Composable
internal fun NFCDocumentScannerView() {
    // viewModel() returns the StageDataViewModel held by the current owner, so the same instance
    // survives recomposition and supplies the stage data and the saved state.
    val stageDataViewModel: StageDataViewModel = viewModel()

    // Keyed on Unit, so the analytics run once when the composable enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        BaseViewModel.trackStage(AnalyticsEvent.DOCUMENT_STAGE_NFC_CAMERA)
        stageDataViewModel.trackCaptureStage(CaptureStage.DOCUMENT_NFC_CAMERA)

        AnalyticsRegistry.logBreadcrumb("${StageNavigator2.activeFlowId}")
    }

    // Precondition: the hosting context must be an Activity, or this cast throws a
    // ClassCastException.
    val activity = LocalContext.current as Activity
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LoadingView()
        // Inside an effect keyed on the activity, so the scan is not started again on each
        // recomposition of this Column.
        LaunchedEffect(activity) {
            // isBackSide is nullable, so comparing it with true treats null as the front side.
            startDocumentScan(activity = activity, stageDataViewModel.stageData.isBackSide == true) { mrzData, imageData, dg1data ->
                if (mrzData != null && imageData != null) {
                    // A missing DG1 value is stored as 0.
                    val dg1Value = dg1data ?: 0
                    // Scan results are kept on the capture repository of the side being scanned
                    if (stageDataViewModel.stageData.isBackSide == true) {
                        val repository =
                            AppDependencies.documentUseCases.value.backCapture.repository as CaptureRepository
                        repository.dg1Value = dg1Value
                        repository.backMrzImage = mrzData
                        repository.backDocumentImage = imageData
                    } else {
                        val repository =
                            AppDependencies.documentUseCases.value.frontCapture.repository as CaptureRepository
                        repository.frontMrzImage = mrzData
                        repository.frontDocumentImage = imageData
                        repository.dg1Value = dg1Value
                    }

                    // The navigation data is decoded from the saved state and copied with the
                    // scanned side and the NFC flag from CaptureRoute before it is passed on.
                    DocumentQualityCheckerFront.INSTANCE.navigate(
                        BaseViewModel.navController(),
                        NavDataDecoder.decode(
                            stageDataViewModel.savedStateHandle,
                            DocumentStageNavigationData.serializer()
                        )
                            .copy(isBackSide = stageDataViewModel.stageData.isBackSide)
                            .copy(nfcStageEnabled = CaptureRoute.enabled)
                    )

                } else {
                    // Without both MRZ and image data nothing is stored, and the stage ends by
                    // going back.
                    BaseViewModel.navigateBack()
                }
            }
        }
    }

}
