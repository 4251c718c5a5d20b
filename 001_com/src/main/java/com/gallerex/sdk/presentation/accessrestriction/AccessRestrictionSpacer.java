/*
 * Composable helper that draws an empty spacer whose height is the given float taken as dp,
 * applied on top of the passed modifier.
 */
package com.gallerex.sdk.presentation.accessrestriction;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public abstract class AccessRestrictionSpacer {
   public static void AccessRestrictionSpacer(float height, Modifier.Companion modifier, Composer composer, int changed) {
      // The caller's changed flags go straight to Spacer, so its skipping follows them.
      SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(height)), composer, changed);
   }
}
