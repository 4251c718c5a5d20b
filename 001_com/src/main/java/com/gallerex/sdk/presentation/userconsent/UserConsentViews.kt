/*
 * Renders the user consent screen. UserConsentView gets the view model, runs the analytics lambda
 * once and passes the view model's ScreenState to the shared action-screen layout with accept and
 * decline buttons. The content shows either an error message or the consent data. That data
 * appears as a custom title and message, or as default HTML loaded into a WebView. The WebView
 * stays transparent under a loading indicator until a fixed delay ends, then fades in.
 */
package com.gallerex.sdk.presentation.userconsent

import android.annotation.SuppressLint
import android.webkit.WebView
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.DoNotAcceptUserConcernDialogDestination
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.spacerVertical16Dp
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import kotlinx.coroutines.delay

@Composable
fun UserConsentView() {

   // checkNotNull throws IllegalStateException with this message when no ViewModelStoreOwner is in
   // the composition, so this screen must be hosted under one.
   val userConsentViewModel: UserConsentViewModel = viewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
      "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
   })
   // Keyed on Unit, the effect starts once when the view enters composition and is not restarted
   // by recomposition; the lambda object is built and then invoked.
   LaunchedEffect(Unit) { UserConsentAnalyticsLambda(userConsentViewModel)() }
   val userConsentScreenState = userConsentViewModel.state.value
   val userConsentScreenTitle = stringResource(id = R.string.cc_consent_screen)
   val onBackClickListener = BackButtonClickReference(userConsentViewModel)
   val acceptButton = ButtonSettings(
      buttonTextResId = R.string.cc_accept,
      onClick = {
         val task = StageNavigator.activeTaskId
         if (task != null) {
            // activeTaskId is only tested for null; the destination carries the view model's own
            // taskId. With no active task, the accept button instead navigates to the UserConsent
            // stage.
            DocumentNavigation.navigate(
               BaseViewModel.navHostController(),
               DocumentCheckState(userConsentViewModel.taskId, null)
            )
         } else StageNavigator.navigateToStage(
            BaseViewModel.navHostController(),
            Stage.DefaultStage.UserConsent()
         )
      }
   )
   val declineButton = ButtonSettings(
      buttonTextResId = R.string.cc_do_not_accept,
      onClick = {
         BaseViewModel.navHostController().navigate(
            DoNotAcceptUserConcernDialogDestination.INSTANCE.route
         )
      }
   )

   UserActionScreenView(
      title = userConsentScreenTitle,
      onClick = onBackClickListener,
      leadingContent = { UserConsentContent(userConsentScreenState) },
      showProgress = userConsentScreenState.isLoading,
      primaryButton = acceptButton,
      secondaryButton = declineButton,
      action = userConsentScreenState.document,
   )
}

@Composable
fun UserConsentContent(screenState: ScreenState) {
   // An error takes precedence over data, and when there is neither, nothing is drawn.
   if (screenState.error is ScreenError) {
      Text(text = screenState.error.errorMessage)
   } else if (screenState.data != null) {
      // The cast requires data to be UserConsentViewData; any other type throws
      // ClassCastException.
      UserConsentText(screenState.data as UserConsentViewData)
   }
}

@Composable
fun UserConsentText(userConsentViewData: UserConsentViewData) {
   // Default is used only when both custom fields are null; if just one is set, Custom draws that
   // one and skips the other.
   if (userConsentViewData.run { customTitle == null && customMessage == null }) {
      Default(text = userConsentViewData.defaultString)
   } else {
      Custom(
         title = userConsentViewData.customTitle,
         message = userConsentViewData.customMessage
      )
   }
}

@Composable
fun Custom(title: String?, message: String?) {
   Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.SpaceAround,
      horizontalAlignment = Alignment.Start
   ) {
      if (title != null) {
         CommonTitleText(text = title)
         // The spacer only follows a drawn title, so a message-only layout starts without a gap.
         spacerVertical16Dp()
      }
      if (message != null) {
         SubTitleText(text = message, textAlign = TextAlign.Start)
      }
   }
}


@SuppressLint("SetJavaScriptEnabled")
@Composable
fun Default(text: String?) {
   // Null default text draws nothing at all, not even the loading indicator.
   if (text == null) {
      return
   }
   // For example, <![CDATA[<p style="color: red;">Hi</p>]]> loses its wrapper, then "color: red;",
   // and then the empty style="", which leaves <p >Hi</p>. Only the color pattern ignores case.
   val textUncategorized = text.removePrefix("<![CDATA[").removeSuffix("]]>")
      // Strip inline color declarations, then any style attributes left empty.
      .replace("""(?i)\s*color\s*:\s*[^;"']+;?""".toRegex(), "")
      .replace("""style\s*=\s*"[\s;]*"""".toRegex(), "")
   // The theme colors are converted to ARGB ints for loadUserConsentHTML.
   val linkColor = MaterialTheme.getLocalSdkColors().linkColor.toArgb()
   val textColor = MaterialTheme.getLocalSdkColors().textColor.toArgb()
   val shouldShow = remember { mutableStateOf(false) }
   // fadeAlpha animates from 0 to 1 once shouldShow becomes true.
   val fadeAlpha by animateFloatAsState(
      targetValue = if (shouldShow.value) 1f else 0f, label = "fadeIn"
   )

   Box(
      modifier = Modifier.fillMaxSize(),
      contentAlignment = Alignment.TopStart
   ) {
      AndroidView(
         factory = { WebView(it) },
         modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
               // Alpha is applied in the graphics layer, so the WebView is still created, laid out
               // and loading while invisible.
               alpha = fadeAlpha
            },
         update = { view ->
            with(view) {
               // update runs after the factory creates the view and may run again on
               // recomposition, which calls loadUserConsentHTML again.
               settings.javaScriptEnabled = true
               settings.domStorageEnabled = true

               loadUserConsentHTML(this, textUncategorized, linkColor, textColor)
            }
         }
      )

      if (!shouldShow.value) {
         // The indicator is drawn over the transparent WebView until the delay ends.
         CenteredLoadingIndicator()
      }
   }


   LaunchedEffect(Unit) { // reveals the web view after a short delay so it fades in
      // The delay is fixed and does not wait for the page to finish loading.
      delay(SHOWING_WEBVIEW_DELAY_IN_MILLIS)
      shouldShow.value = true
   }
}
