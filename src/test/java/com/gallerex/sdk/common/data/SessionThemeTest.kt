package com.gallerex.sdk.common.data

import android.os.Parcel
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionThemeTest {
    @Test
    fun mountTokensReachTheSessionThemeAndSurviveTheIntentParcel() {
        val flow = BaseSdkFlow().setDesignTokens(
            """{"colors":{"light":{"primary":{"bg":{"default":"#112233"}}}},"rounding":{"md":12}}"""
        )
        val theme = flow.resolveSessionTheme()
        assertEquals(0xFF112233L, theme.lightColors.primaryColorRole.bgDefault)
        assertEquals(12, theme.designMetrics.rounding.md)

        val parcel = Parcel.obtain()
        theme.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(theme, parcelableCreator<ResolvedDesignTokens>().createFromParcel(parcel))
    }

    @Test
    fun badTokenColourIsRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            BaseSdkFlow().setDesignTokens("""{"colors":{"light":{"error":{"bg":{"default":"red"}}}}}""")
        }
    }
}
