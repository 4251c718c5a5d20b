package com.gallerex.sdk.presentation.accessrestriction

import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.presentation.accessrestriction.viewmodel.AccessRestrictionViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccessRestrictionCloseTest {
    @Test
    fun closeButtonEndsTheSdkActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Invoking the close action directly, as the close button would, must leave the hosting
        // activity finishing.
        CloseActivityAction(AccessRestrictionViewModel(SavedStateHandle()), activity).invoke()
        assertTrue(activity.isFinishing)
    }
}
