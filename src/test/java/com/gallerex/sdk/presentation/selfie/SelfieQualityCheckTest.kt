package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar

import org.junit.Assert.assertNotNull

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The quality checker loads the captured selfie, checks it locally and offers a retake when no face is found.
@RunWith(RobolectricTestRunner::class)
class SelfieQualityCheckTest {
    @Test
    fun selfieWithoutFaceIsRejectedByTheLocalCheck() {
        SdkInitializer.appContext = ApplicationProvider.getApplicationContext()
        // Done by ML Kit's content provider (from the merged manifest) in an app.
        MlKitContext.initializeIfNeeded(SdkInitializer.appContext, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        val blank = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        (RepositoryProvider.lazySdkResultRepository.value as DocumentSessionRepository).selfieBitmap = blank
        val viewModel = SelfieViewModel(SavedStateHandle())
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value.data as? SelfiePhotoQualityViewData)?.localCheckingResult == null &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val data = viewModel.uiState.value.data as SelfiePhotoQualityViewData
        assertNotNull(data.localCheckingResult)
        assertTrue(isUnacceptableResult(viewModel.uiState.value))
    }
}
