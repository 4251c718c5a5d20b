package com.gallerex.sdk.presentation.smartform

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.geometry.Offset
import com.gallerex.sdk.presentation.smartform.components.signature.SignatureFieldContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The smart form's signature question: a drawn stroke becomes a PNG of the pad; Clear empties the answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignaturePadTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * The empty compose rule hosts no activity, so this one is built and set up here and torn down
     * in close.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()

    @After fun close() { controller.pause().stop().destroy() }

    @Test
    fun drawnStrokeIsReportedAsPngAndClearEmptiesIt() {
        var answer: String? = null
        var started = false
        controller.get().setContent {
            // The first lambda receives the drawn answer, the second clears it, the third marks
            // the stroke's start.
            SignatureFieldContent("Sign", null, true, answer ?: "", false, { answer = it }, { answer = "" }, { started = true })
        }
        // Corner to corner with a 10 px inset, so the whole stroke lands on the canvas.
        rule.onNodeWithTag("SignatureCanvas").performTouchInput { swipe(Offset(10f, 10f), Offset(width - 10f, height - 10f)) }
        // Lets the stroke's callbacks run before the checks.
        rule.waitForIdle()
        assertTrue(started)
        // The answer is the pad's PNG as Base64. Non-zero decoded dimensions show it is a real
        // image.
        val png = Base64.decode(answer, Base64.NO_WRAP)
        val bitmap = BitmapFactory.decodeByteArray(png, 0, png.size)
        assertTrue(bitmap.width > 0 && bitmap.height > 0)
        rule.onNodeWithTag("SignatureClearButton").performClick()
        assertEquals("", answer)
    }
}
