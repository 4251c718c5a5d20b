/*
 * Keeps the arguments of CaptureReviewScreen and calls it again with the same values, mapping its
 * own field names onto that function's parameter names.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.capture.CaptureError
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewVariantSpec
import com.gallerex.sdk.domain.model.BottomLogoState

/** restart lambda of [CaptureReviewScreen]. */
private class CaptureScreen(
    private val uiState: ReviewVariantSpec,
    private val captureState: ReviewState,
    private val side: CaptureError?,
    private val onBack: () -> Unit,
    private val onRetake: () -> Unit,
    private val onConfirm: () -> Unit,
    private val modifier: Modifier,
    private val resId: Int?,
    private val status: BottomLogoState,
    private val isEnabled: Boolean,
    private val content: @Composable BoxScope.() -> Unit,
    private val `$changed`: Int,
    private val `$changed1`: Int,
) : @Composable () -> Unit {
    /**
     * The names differ between fields and parameters: uiState becomes variant, captureState
     * becomes state, side becomes error, onConfirm becomes onPrimary, onBack becomes onClose,
     * resId becomes infoRes, status becomes logoState, isEnabled becomes showBottomLogo and
     * content becomes mediaContent. Named arguments keep each value in its right slot even if the
     * parameter order changes.
     */
    @Composable override fun invoke(): Unit = CaptureReviewScreen(
        variant = uiState,
        state = captureState,
        error = side,
        onPrimary = onConfirm,
        onRetake = onRetake,
        onClose = onBack,
        modifier = modifier,
        infoRes = resId,
        logoState = status,
        showBottomLogo = isEnabled,
        mediaContent = content,
    )
}
