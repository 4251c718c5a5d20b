/*
 * Composable lambda that shows a single InfoItemList entry with the lamp icon and the
 * good-lighting prompt text. The other positional arguments are passed as null and 0.
 */
package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.composable.InfoItem
import com.gallerex.sdk.presentation.common.composable.InfoItemList

val GoodLightingGuidanceLambda: @Composable () -> Unit = { InfoItemList(
   null,
   downItemList = listOf(
      InfoItem(R.drawable.selfie_capture_guidance_lamp_item_icon, null)
   ),
   0,
   text = stringResource(R.string.cc_make_sure_you_are_in_good_lighting)
)}
