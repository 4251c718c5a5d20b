/*
 * Renders a full-screen access-restricted notice with a close button in the top-end corner.
 * AccessRestrictedScreen resolves the hosting activity and the view model, then passes a
 * CloseActivityAction wrapping both to AccessRestrictedContent, which only draws UI. The content
 * stacks a heading, an instruction text and a blocked-device icon in a centred column over the
 * theme background.
 */
package com.gallerex.sdk.presentation.accessrestriction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.accessrestriction.viewmodel.AccessRestrictionViewModel
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography
import com.gallerex.sdk.utils.DeviceAndPhoneUtils

/**
 * The default view model comes from the nearest ViewModelStoreOwner unless a caller passes one in.
 */
@Composable
internal fun AccessRestrictedScreen(
    viewModel: AccessRestrictionViewModel = viewModel()
) {
    // The composition context must lead to an Activity; the non-null assertion throws
    // NullPointerException when findActivity returns null.
    val activity = with(DeviceAndPhoneUtils) { LocalContext.current.findActivity()!! }

    AccessRestrictedContent(
        onCloseClick = CloseActivityAction(
            viewModel = viewModel,
            activity = activity
        )
    )
}

/**
 * Stateless, because it receives the close handler as a parameter, so it can be shown without a
 * view model or activity.
 */
@Composable
fun AccessRestrictedContent(onCloseClick: () -> Unit) {
    // The background is applied before the insets padding, so the colour fills behind the system
    // bars while the children stay clear of them.
    Box(
        Modifier
            .fillMaxSize()
            .background(getLocalSdkColors(MaterialTheme).backgroundColor)
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        // This full-width Box is aligned TopEnd to pin the close button to the corner; the Column
        // below is a separate child of the outer Box, so the two overlap rather than stack.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.padding(end = AppShapes.dimension(24)),
                content = CloseIconSingleton.instance
            )
        }
        // The Column is centred in the outer Box independently of the close button; vertical
        // padding is zero, so only the horizontal inset applies.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .padding(horizontal = SpacingSize.ExtraLarge.size().dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AccessRestrictionSpacer(32, Modifier)
            Text(
                text = stringResource(id = R.string.cc_access_restricted),
                style = getLocalSdkTypography(MaterialTheme).heading.copy(
                    color = getLocalSdkColors(MaterialTheme).headingColor,
                    fontWeight = FontWeight.W700
                ),
                textAlign = TextAlign.Center,
                color = getLocalSdkColors(MaterialTheme).headingColor
            )
            AccessRestrictionSpacer(16, Modifier)
            // The font size reuses the Large spacing value as sp, and the extra horizontal padding
            // narrows the paragraph beyond the Column's inset.
            Text(
                text = stringResource(id = R.string.cc_ip_blocked_instruction),
                fontSize = SpacingSize.Large.size().sp,
                color = getLocalSdkColors(MaterialTheme).contentColor,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                modifier = Modifier.padding(
                    horizontal = AppShapes.dimension(24)
                )
            )
            AccessRestrictionSpacer(40, Modifier)
            // The 100dp tinted square holds an icon of the same size, so the drawable fills the
            // box.
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .background(AppShapes.iconBackgroundColor()),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(R.drawable.mobile_block),
                    contentDescription = "Access Restricted",
                    modifier = Modifier.size(100.dp),
                    tint = getLocalSdkColors(MaterialTheme).contentColor,
                )
            }
        }

    }
}
