package com.gallerex.sdk.presentation.smartform.components.picker

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimePickerTest {
    private val compose = createComposeRule()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // The compose rule starts a ComponentActivity, which Robolectric resolves only once it
            // is registered here.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Outer rule, so the activity is registered before the compose rule launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun stepsAndMeridiemKeepTheTwentyFourHourValue() {
        val hour = mutableIntStateOf(0)
        val minute = mutableIntStateOf(0)
        compose.setContent {
            TimePicker(hour.intValue, minute.intValue, { hour.intValue = it }, { minute.intValue = it })
        }
        fun click(tag: String) = compose.onNodeWithTag(tag).performClick().let { compose.runOnIdle { } }
        // Steps wrap inside the current half day: 0 (12 AM) down gives 11, and later 23 up gives
        // 12.
        click("TimePickerHourDecrement")
        assertEquals(11, hour.intValue)
        // AM and PM shift the hour by 12: 11 becomes 23, and later 13 becomes 1.
        click("TimePickerPM")
        assertEquals(23, hour.intValue)
        click("TimePickerHourIncrement")
        assertEquals(12, hour.intValue)
        click("TimePickerHourIncrement")
        assertEquals(13, hour.intValue)
        click("TimePickerAM")
        assertEquals(1, hour.intValue)
        click("TimePickerMinuteDecrement")
        assertEquals(59, minute.intValue)
        click("TimePickerMinuteIncrement")
        assertEquals(0, minute.intValue)
    }
}
