package com.gallerex.sdk.presentation.accessrestriction

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Vertical gap of [height] dp (the Kotlin face of the Java AccessRestrictionSpacer). */
@Composable
fun AccessRestrictionSpacer(height: Number, modifier: Modifier = Modifier) =
    AccessRestrictionSpacer(height.toFloat().dp, modifier)

/**
 * The Number overload goes through toFloat, so 12 becomes 12.dp and 8.5 becomes 8.5.dp.
 */
@Composable
fun AccessRestrictionSpacer(height: Dp, modifier: Modifier = Modifier) = Spacer(modifier.height(height))
