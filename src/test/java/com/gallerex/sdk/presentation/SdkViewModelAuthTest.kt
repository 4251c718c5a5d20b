package com.gallerex.sdk.presentation

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.GalleRexErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkViewModelAuthTest {
    @Test
    fun noCredentialsEndsNotAuthorized() {
        val viewModel = SdkViewModel(SavedStateHandle())
        // Null credentials put the screen state straight into ErrorState with NotAuthorized and
        // "AUTH ERROR".
        viewModel.authorize(RuntimeEnvironment.getApplication(), null)
        assertEquals(ErrorState(GalleRexErrorCode.NotAuthorized, "AUTH ERROR"), viewModel.screenState.value)
    }
}
