package com.gallerex.sdk.presentation.userconsent

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.utils.Language
import com.gallerex.sdk.presentation.common.utils.LanguageFlowProvider
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** User consent: a language the server has no page for gets the en_US terms page. */
@RunWith(RobolectricTestRunner::class)
class UserConsentViewModelTest {
    @Test
    fun termsPageFallsBackToEnglish() {
        val server = ReplacementServer().start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            StageNavigator.allStages.clear()
            StageNavigator.allStages.add(Stage.DefaultStage.UserConsent())
            LanguageFlowProvider.currentLanguage.value = Language(Locale("fr", "FR"))
            val viewModel = UserConsentViewModel(SavedStateHandle())
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (viewModel.state.value.data != null) return@repeat
                Thread.sleep(50)
            }
            assertTrue((viewModel.state.value.data as UserConsentViewData).defaultString!!.contains("Terms of use"))
        } finally {
            System.clearProperty("gallerex.backend.url")
            server.stop()
        }
    }
}
