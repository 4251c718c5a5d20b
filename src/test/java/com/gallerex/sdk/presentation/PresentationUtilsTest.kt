package com.gallerex.sdk.presentation

import android.app.Activity
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PresentationUtilsTest {
    @Test
    fun finishWithErrorReturnsTheErrorAndFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Even on error the activity finishes with RESULT_OK. The error travels as a Result in the
        // "SDK_RESULT" extra.
        PresentationUtils.finishWithError(activity, GalleRexErrorCode.NotAuthorized, "AUTH ERROR")
        val shadow = shadowOf(activity)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        assertEquals(
            Result.Error(GalleRexErrorCode.NotAuthorized, "AUTH ERROR"),
            shadow.resultIntent.getParcelableExtra<Result>("SDK_RESULT"),
        )
    }
}
