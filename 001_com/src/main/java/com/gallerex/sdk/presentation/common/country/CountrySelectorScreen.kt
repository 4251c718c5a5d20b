/*
 * Shows the country selection screen, or nothing when countryInfo is null. It picks a title from
 * the screen height and the document type, then wraps the country content in a ScreenView. A
 * clickable text bar is laid over the bottom of the screen. The back handler, the content and the
 * bottom bar are each built from the same countrySelectorCallBack, so every user action on this
 * screen reaches the caller through that one function.
 */
package com.gallerex.sdk.presentation.common.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.HiddenLogo
import com.gallerex.sdk.presentation.common.composable.ScreenView
import com.gallerex.sdk.presentation.common.composable.SmallBodyText
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.localSdkColors

@Composable
internal fun CountrySelectorScreenView(
    showBottomBar: Boolean,
    bottomBarLogo: DocumentModel,
    enabled: Boolean,
    countryInfo: CountrySelectorData?,
    countrySelectorCallBack: (Any) -> Unit
) {
  // A null countryInfo returns before any layout is emitted, so the screen draws nothing at all.
  if (countryInfo == null) return

  // Children of the Box stack on top of each other, and BottomCenter alignment pins the text bar
  // over the lower edge of the ScreenView.
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
    // Short screens always use the generic title
    val title =
        if (LocalConfiguration.current.screenHeightDp < 600) {
          stringResource(id = R.string.cc_select_issuing_country)
        } else {
          // On tall screens a non-null documentType is spliced into the title, so a documentType
          // of "Passport" gives "Select Passport Country".
          if (countryInfo.documentType != null) {
            "Select " + countryInfo.documentType + " Country"
          } else {
            stringResource(id = R.string.cc_select_issuing_country)
          }
        }

    ScreenView(
        screenTitle = title,
        bottomLogoState = if (showBottomBar) bottomBarLogo else HiddenLogo,
        enabled = enabled,
        onBackPressedCallback = remember(countrySelectorCallBack) { BackClickLambda(countrySelectorCallBack) }
    ) {
      // CountrySelectorContent is built from the data and the callback, then invoked with the
      // ScreenView content scope as its receiver.
      CountrySelectorContent(countryInfo, countrySelectorCallBack)(this)
    }

    SmallBodyText(
        text = stringResource(id = R.string.cc_country_selector_bottom_button_title_text),
        modifier =
            Modifier.fillMaxWidth()
                .background(MaterialTheme.localSdkColors.bottomBarBackground)
                .clickable { CountryDismissAction(countrySelectorCallBack)() }
                .padding(
                    horizontal = SpacingSize.Large.size.dp,
                    vertical = SpacingSize.Large.size.dp
                ),
    )
  }
}
