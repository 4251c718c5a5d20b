package com.gallerex.sdk.forms

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.gallerex.sdk.domain.usecase.smartform.SmartFormConditionEvaluator
import com.gallerex.sdk.presentation.smartform.components.ConditionParser
import com.gallerex.sdk.presentation.smartform.components.DateMaskFormatter
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Phone parsing and the date mask run under Robolectric, so this test has an Android environment.
 */
@RunWith(RobolectricTestRunner::class)
class FormValidationTest {
    @Test
    fun phoneNumbersAreCheckedForTheSelectedCountry() {
        assertTrue(DeviceAndPhoneUtils.isValidPhoneInCountry("020 7946 0018", "+44"))
        assertFalse(DeviceAndPhoneUtils.isValidPhoneInCountry("12345", "+44"))
        // A number that is valid for +44 still fails under "+0", so the check depends on the
        // country code and not only on the digits.
        assertFalse(DeviceAndPhoneUtils.isValidPhoneInCountry("020 7946 0018", "+0"))
    }

    @Test
    fun smartFormVisibilityConditionsFollowTheAnswers() {
        val rule = ConditionParser.parse("s1.q1 == 'yes' && s1.age > 17")
        assertTrue(SmartFormConditionEvaluator.evaluate(mapOf("s1.q1" to "yes", "s1.age" to "18"), rule))
        assertFalse(SmartFormConditionEvaluator.evaluate(mapOf("s1.q1" to "yes", "s1.age" to "16"), rule))
        // When an answer the rule refers to is missing, the rule is false and nothing is thrown.
        assertFalse(SmartFormConditionEvaluator.evaluate(mapOf("s1.age" to "18"), rule))
    }

    @Test
    fun typedDateDigitsAreMaskedAsDayMonthYear() {
        var published = ""
        val field = mutableStateOf(TextFieldValue(""))
        // Letters are dropped and digits past the eighth are ignored, so "1a2032024999" keeps
        // 12032024 and publishes 12/03/2024.
        DateMaskFormatter({ published = it }, field)(TextFieldValue("1a2032024999"))
        assertEquals("12/03/2024", published)
        // The cursor is placed after the masked text, at index 10.
        assertEquals(10, field.value.selection.start)
    }
}
