/*
 * Renders the user consent screen. UserConsentView reads the view model's UI state and hands the
 * logo, loading flag, content and accept, decline and dismiss actions to ScreenScaffold.
 * UserConsentContent shows an error message in preference to consent text. UserConsentText uses a
 * plain title and subtitle layout when either is present. Otherwise it shows the HTML body in a
 * WebView, stripped of inline colours, recoloured from the theme and faded in.
 */
package com.gallerex.sdk.presentation.userconsent

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold
import com.gallerex.sdk.presentation.common.composable.Subtitle
import com.gallerex.sdk.presentation.common.composable.Title
import com.gallerex.sdk.presentation.common.composable.VerticalSpacer
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
internal fun UserConsentView() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions keep the same state.
    val viewModel: UserConsentViewModel = viewModel()

    // Keyed on Unit, the effect starts once when the view enters composition and is cancelled when
    // it leaves.
    LaunchedEffect(Unit) { 
        com.gallerex.sdk.presentation.userconsent.ViewModelEffect() 
    }

    val uiState = viewModel.uiState.value
    val localBottomLogo = uiState.bottomLogo
    val isLoading = uiState.isLoading
    val showLogo = uiState.showLogo

    val primaryButton = ButtonSettings(
        buttonTextResId = R.string.cc_accept,
        onClick = { viewModel.handleAction(UserConsentAction.Accept) }
    )

    val secondaryButton = ButtonSettings(
        buttonTextResId = R.string.cc_do_not_accept,
        onClick = { viewModel.handleAction(UserConsentAction.Decline) }
    )

    ScreenScaffold(
        showLogo = showLogo,
        primaryButton = primaryButton,
        secondaryButton = secondaryButton,
        bottomLogo = localBottomLogo,
        onDismiss = { viewModel.handleAction(UserConsentAction.Dismiss) },
        isLoading = isLoading,
        showTitle = true,
        content = {
            UserConsentContent(uiState = uiState)
        }
    )
}

@Composable
fun UserConsentText(text: ConsentTextContent) {
    val htmlConsent = text.html
    val consentTitle = text.title
    val consentSubtitle = text.subtitle

    // A single non-null field is enough for Custom: a title with a null subtitle still skips the
    // HTML body.
    if (consentTitle == null && consentSubtitle == null) {
        Default(htmlConsent)
    } else {
        Custom(consentTitle, consentSubtitle)
    }
}

@Composable
fun Custom(consentTitle: String?, consentSubtitle: String?) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer follows only a present title, so a subtitle-only layout has no leading gap.
        if (consentTitle != null) {
            Title(consentTitle)
            VerticalSpacer()
        }

        if (consentSubtitle != null) {
            Subtitle(consentSubtitle, TextAlign.Start)
        }
    }
}

@Composable
fun Default(htmlConsent: String?) {
    // A null body draws nothing, not even the loading indicator.
    if (htmlConsent == null) return

    // Strip inline colour declarations and the empty style attributes they leave behind
    val cleanedHtml = htmlConsent
        .removePrefix("<![CDATA[")
        .removeSuffix("]]>")
        .replace("(?i)\\s*color\\s*:\\s*[^;\"']+;?".toRegex(), "")
        .replace("style\\s*=\\s*\"[\\s;]*\"".toRegex(), "")

    // Theme colours are resolved during composition and passed into the WebView on update.
    val textColor = MaterialTheme.sdkColors.text.toArgb()
    val linkColor = MaterialTheme.sdkColors.link.toArgb()

    // Starts false, so the WebView is transparent and the indicator shows until the flag turns
    // true; only FadeInEffect receives it.
    val isContentVisible = remember { mutableStateOf(false) }
    val fadeAlpha by animateFloatAsState(
        targetValue = if (isContentVisible.value) 1f else 0f,
        label = "fadeIn"
    )

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory builds the WebView once, and update pushes the cleaned HTML and colours into
        // it.
        AndroidView(
            factory = { WebViewFactory.createWebView(it) },
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = fadeAlpha },
            update = { webView ->
                WebViewUpdater.updateContent(
                    webView = webView,
                    cleanedHtml = cleanedHtml,
                    textColor = textColor,
                    linkColor = linkColor
                )
            }
        )

        if (!isContentVisible.value) {
            LoadingIndicator()
        }
    }

    LaunchedEffect(Unit) {
        FadeInEffect(isContentVisible)
    }
}

@Composable
fun UserConsentContent(uiState: CaptureUiState) {
    val error = uiState.error
    val consentText = uiState.consentText

    // With neither an error nor consent text set, nothing is drawn.
    when {
        error != null -> {
            Text(text = error.message)
        }
        consentText != null -> {
            UserConsentText(consentText as ConsentTextContent)
        }
    }
}
