package com.gallerex.sdk.presentation.permission

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.presentation.common.disk.CameraCaptureContract
import kotlinx.serialization.json.Json
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PermissionDiskTest {
    @Test
    fun imagePickedFromDiskIsKeptForTheSelfieStage() {
        val data = SelfiePhotoStageNavigationData(Stage.CustomStage.SelfiePhoto(isGuidanceEnabled = false, retryLimit = 3), CaptureSource.DISK)
        val handle = SavedStateHandle(mapOf("nav_data" to Json.encodeToString(SelfiePhotoStageNavigationData.serializer(), data)))
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        PermissionViewModel(handle).setCapturedBitmap(bitmap)
        assertSame(bitmap, (RepositoryProvider.lazySdkResultRepository.value as DocumentSessionRepository).selfieBitmap)
    }

    @Test
    fun cameraResultReachingANewProcessGivesNoUriInsteadOfCrashing() { // the output uri set before the camera app opened died with the process
        assertNull(CameraCaptureContract().parseResult(Activity.RESULT_OK, null))
    }
}
