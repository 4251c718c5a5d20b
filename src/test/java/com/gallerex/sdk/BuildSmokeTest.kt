package com.gallerex.sdk

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.gallerex.sdk.domain.usecase.common.DateValidator
import com.gallerex.sdk.presentation.common.utils.DocumentLabels
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun documentTypeKeysResolveToTheirContextualLabels() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Label values are cast to Int resource ids. A missing key gives null, and the cast throws
        // instead of the test failing on a mismatch.
        assertEquals("Passport", context.getString(DocumentLabels.labels["cc_passport"] as Int))
        assertEquals("Utility bill", context.getString(DocumentLabels.labels["cc_utility_bill"] as Int))
    }

    @Test
    fun dateValidatorKnowsLeapYears() {
        // 2000 is divisible by 400, so it is a leap year. 1900 is divisible by 100 but not by 400,
        // so it is not. The ISO-order date is refused because only the day/month/year form passes.
        assertTrue(DateValidator.isValidDate("29/02/2000"))
        assertFalse(DateValidator.isValidDate("29/02/1900"))
        assertFalse(DateValidator.isValidDate("2000-02-29"))
    }
}
