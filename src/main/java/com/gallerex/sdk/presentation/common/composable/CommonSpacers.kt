package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.SpacingSize

/** The spacers of 001's CommonSpacers.java (whose Dp calls Java cannot make), for Kotlin and Java callers. */
object CommonSpacers {
    /**
     * The names assume SpacingSize Small, Medium and Large are 4, 8 and 16. Changing those values
     * changes these heights but not the names.
     */
    @JvmStatic
    @Composable
    fun spacerVertical4Dp() = Spacer(Modifier.height(SpacingSize.Small.size.dp))

    @JvmStatic
    @Composable
    fun spacerVertical8Dp() = Spacer(Modifier.height(SpacingSize.Medium.size.dp))

    @JvmStatic
    @Composable
    fun spacerVertical16Dp() = Spacer(Modifier.height(SpacingSize.Large.size.dp))

    /**
     * Unlike the others, this height is fixed at 24 dp and is not taken from SpacingSize.
     */
    @JvmStatic
    @Composable
    fun spacerVertical24Dp() = Spacer(Modifier.height(24.dp))

    @JvmStatic
    @Composable
    fun spacerHorizontal8Dp() = Spacer(Modifier.width(SpacingSize.Medium.size.dp))
}

/**
 * These top-level forms delegate to the object, so the sizes are set in one place only.
 */
@Composable
fun spacerVertical4Dp() = CommonSpacers.spacerVertical4Dp()

@Composable
fun spacerVertical8Dp() = CommonSpacers.spacerVertical8Dp()

@Composable
fun spacerVertical16Dp() = CommonSpacers.spacerVertical16Dp()
