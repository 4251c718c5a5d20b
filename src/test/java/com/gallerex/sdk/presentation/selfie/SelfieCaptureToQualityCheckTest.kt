package com.gallerex.sdk.presentation.selfie

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.domain.usecase.common.TakePictureUseCaseResult
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.SelfiePhotoQualityChecker
import com.gallerex.sdk.navigation.SelfiePhotoScannerDestination
import com.gallerex.sdk.navigation.SelfiePhotoStageNavigationData
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// A photo taken on the selfie camera screen is stored for the quality checker, which opens next.
@RunWith(RobolectricTestRunner::class)
class SelfieCaptureToQualityCheckTest {
    private val compose = createComposeRule()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun capturedSelfieIsSavedAndQualityCheckerOpens() {
        SdkInitializer.appContext = ApplicationProvider.getApplicationContext()
        val scanner = SelfiePhotoScannerDestination.INSTANCE
        val checker = SelfiePhotoQualityChecker.INSTANCE
        var camera: SelfiePhotoViewModel? = null
        compose.setContent {
            val nav = rememberNavController()
            BaseViewModel.navHostController = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable(scanner.route, scanner.arguments) { camera = viewModel(); SelfiePhotoCameraView() }
                composable(checker.route, checker.arguments) {}
            }
        }
        val data = SelfiePhotoStageNavigationData(Stage.CustomStage.SelfiePhoto(retryLimit = 2), CaptureSource.CAMERA)
        compose.runOnIdle { scanner.navigate(BaseViewModel.navHostController, data) }
        val photo = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)
        compose.runOnIdle { camera!!.viewModelScope.launch { SelfieSaveBitmap(TakePictureUseCaseResult(photo, null), camera!!).run() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        compose.runOnIdle { assertEquals(checker.route, BaseViewModel.navHostController.currentDestination!!.route) }
        assertSame(photo, (RepositoryProvider.lazySdkResultRepository.value as DocumentSessionRepository).selfieBitmap)
    }
}
