/*
 * Renders the video feed inside a BoxWithConstraints scope, using a layout host, UI state, capture
 * session, oval geometry, action callback and feed reference that are all fixed at construction.
 */
package com.gallerex.sdk.presentation.video.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.face.OvalGeometry
import com.gallerex.sdk.domain.model.CaptureSession
import com.gallerex.sdk.presentation.video.SelfieVideoCameraViewData
import com.gallerex.sdk.presentation.video.state.SelfieVideoCaptureUiState

/**
 * Constructor names differ from VideoFeed's: videoModel goes in as videoSession, faceConfig as
 * overlayGeometry and params as mediaParams. onAction is handed on so the feed can emit
 * SelfieVideoCaptureAction values to the caller.
 */
internal class CaptureLayoutContent(
    private val boxScope: BoxWithConstraintsScope,
    private val layoutHost: SelfieVideoCameraViewData,
    private val uiState: SelfieVideoCaptureUiState,
    private val videoModel: CaptureSession,
    private val faceConfig: OvalGeometry,
    private val onAction: (SelfieVideoCaptureAction) -> Unit,
    private val params: FeedLiveReference
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(boxScope){
            VideoFeed(
                layoutSource = layoutHost,
                uiState = uiState,
                videoSession = videoModel,
                overlayGeometry = faceConfig,
                onAction = onAction,
                mediaParams = params
            )
        }
    }
}
