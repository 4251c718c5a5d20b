package com.gallerex.sdk.presentation.complete

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerificationCompleteViewModelTest {
    @Test
    fun configuredCompleteStageTextReachesTheScreen() {
        StageNavigator.allStages.clear()
        StageNavigator.allStages.addAll(listOf(Stage.DefaultStage.Welcome(), Stage.DefaultStage.Complete(title = "All set", message = "We will be in touch")))
        val vm = VerificationCompleteViewModel(SavedStateHandle())
        assertEquals(VerificationCompleteViewData("All set", "We will be in touch"), vm.state.value.data)
    }

    @Test
    fun nextEndsTheFlowWithResultOk() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        VerificationCompleteViewModel(SavedStateHandle()).onNextClick(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.hasExtra("SDK_RESULT"))
        assertTrue(activity.isFinishing)
    }
}
