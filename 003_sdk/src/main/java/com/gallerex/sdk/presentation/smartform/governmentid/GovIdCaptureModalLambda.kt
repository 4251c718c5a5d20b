/*
 * Packs everything DocumentReuseConfirmScreen needs into a no-argument composable: the captured
 * front image, an index, the issuing country, and the confirm, retake and back callbacks. This
 * lets the screen be supplied wherever a plain composable slot is expected.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

/**
 * Renders [DocumentReuseConfirmScreen] with the captured image, index, country and callbacks.
 */
@Suppress("ObjectPropertyNaming")
internal class GovIdCaptureModalLambda(
    private val frontImage: Bitmap?,
    private val index: Int,
    private val issuingCountry: Country?,
    private val onConfirm: () -> Unit,
    private val onRetake: () -> Unit,
    private val onBack: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DocumentReuseConfirmScreen(
            frontImage,
            index,
            issuingCountry,
            onConfirm,
            onRetake,
            onBack,
        )
    }
}
