package com.gallerex.sdk.presentation.common.qualitycheckerzoom

import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData
import com.gallerex.sdk.navigation.ImageQualityCheckerZoomScreenNavigationData.PreviewType
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageQualityCheckerZoomViewModelTest {
    /**
     * Builds the view model from navigation data serialized under "nav_data", in the same form the
     * screen's arguments hold it.
     */
    private fun zoomOn(type: PreviewType) = ImageQualityCheckerZoomViewModel(
        SavedStateHandle(mapOf("nav_data" to Json.encodeToString(ImageQualityCheckerZoomScreenNavigationData.serializer(), ImageQualityCheckerZoomScreenNavigationData(type))))
    )

    @Test
    fun zoomShowsTheCapturedProofOfAddressOrAnError() {
        val captured = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        RepositoryModule.sdkResultRepository.backBitmap = captured
        // A DocumentBack preview reads the repository's back bitmap, and the state must hold that
        // same instance.
        assertSame(captured, (zoomOn(PreviewType.DocumentBack).uiState.value.data as ZoomBitmapHolder).bitmap)

        // With no back bitmap the state carries an error in place of data.
        RepositoryModule.sdkResultRepository.backBitmap = null
        assertEquals("Can't load image", (zoomOn(PreviewType.DocumentBack).uiState.value.error as CommonError).errorMessage)
    }
}
