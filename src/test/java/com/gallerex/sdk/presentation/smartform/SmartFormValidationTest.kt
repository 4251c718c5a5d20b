package com.gallerex.sdk.presentation.smartform

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.data.remote.model.response.ComponentFormat
import com.gallerex.sdk.data.remote.model.response.ComponentFormat.*
import com.gallerex.sdk.data.remote.model.response.ComponentType
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponent
import com.gallerex.sdk.data.remote.model.response.QuestionItemComponentFormat
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.SmartFormNavigationData
import kotlinx.serialization.json.Json
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The format rules of SmartFormViewModel.hasValidationError, one test per rule (the server's forms carry no
 * format, so these are checked on the view model; required answers, phone numbers and uploads run from the
 * host in SmartFormRunTest).
 */
@RunWith(RobolectricTestRunner::class)
class SmartFormValidationTest {
    /**
     * Built from the "nav_data" entry holding an encoded SmartFormNavigationData for a default
     * smart-form stage.
     */
    private val form by lazy {
        SmartFormViewModel(SavedStateHandle(mapOf("nav_data" to Json.encodeToString(SmartFormNavigationData.serializer(), SmartFormNavigationData(Stage.CustomStage.SmartForm())))))
    }

    /**
     * One short-answer question with the given format and validation string, answered under the
     * key "s.q".
     */
    private fun invalid(format: ComponentFormat, value: String, validation: String? = null, required: Boolean = true, typing: Boolean = false) =
        form.hasValidationError(QuestionItem("q", "Q", null, QuestionItemComponent(ComponentType.SHORT_ANSWER, "", QuestionItemComponentFormat(format, validation), null), required, null), value, "s.q", typing)

    @Test
    fun ssnHasNineDigits() = assertTrue(invalid(SSN, "123-45-678") && !invalid(SSN, "123-45-6789"))

    @Test
    fun emailOrRegexMatchesItsPattern() = assertTrue(invalid(EMAIL, "ann@example", "^\\S+@\\S+\\.\\S+$") && !invalid(REGEX, "AB12", "^[A-Z]{2}\\d{2}$"))

    @Test
    fun phoneMatchesItsPatternWithTheDialCode() {
        // The dial code is prefixed and spaces are dropped before matching. "7700 900 123" becomes
        // +44 followed by 10 digits.
        form.mutableCountryCode.value = "+44"
        assertTrue(invalid(PHONE, "77009", "^\\+44\\d{10}$") && !invalid(PHONE, "7700 900 123", "^\\+44\\d{10}$"))
    }

    /**
     * The limit comes from the validation string: 6 characters fail, 5 pass.
     */
    @Test
    fun maximumCharacters() = assertTrue(invalid(MAXCHAR, "abcdef", "5") && !invalid(MAXCHAR, "abcde", "5"))

    /**
     * 4 characters fail against a minimum of 5.
     */
    @Test
    fun minimumCharacters() = assertTrue(invalid(MINCHAR, "abcd", "5") && !invalid(MINCHAR, "abcde", "5"))

    /**
     * 6 characters fail, 7 pass.
     */
    @Test
    fun accountNumberHasSevenCharacters() = assertTrue(invalid(ACCOUNT_NUMBER, "123456") && !invalid(ACCOUNT_NUMBER, "1234567"))

    /**
     * 14 characters fail, 15 pass.
     */
    @Test
    fun ibanHasFifteenCharacters() = assertTrue(invalid(IBAN, "GB29NWBK601613") && !invalid(IBAN, "GB29NWBK6016133"))

    /**
     * While typing, an incomplete number is not flagged; the same value fails once typing ends.
     */
    @Test
    fun shortInputIsNotJudgedWhileTyping() = assertTrue(!invalid(SSN, "1234", typing = true) && invalid(SSN, "1234"))

    /**
     * A blank answer to an optional question passes.
     */
    @Test
    fun emptyOptionalAnswerPasses() = assertFalse(invalid(IBAN, "  ", required = false))
}
