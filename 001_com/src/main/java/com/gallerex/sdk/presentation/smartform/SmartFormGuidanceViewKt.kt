/*
 * Renders the smart form guidance screen from SmartFormGuidanceViewModel: a title, a description
 * and a lazily built list of sections, with a start button wired to SmartFormNavigation and a
 * dismiss action. It also passes the translator's locale codes to PublishStageLocaleFilter. Over
 * the screen it can show an unsupported-language bottom sheet whose texts are resolved in the view
 * model's locale. The sheet appears only while the ready flow is true and the lifecycle owner is
 * at least RESUMED, which rememberIsBackStackEntryResumed tracks through a lifecycle observer.
 */
package com.gallerex.sdk.presentation.smartform

import android.app.Activity
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.data.remote.model.response.SectionItem
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CommonTitleText
import com.gallerex.sdk.presentation.common.composable.SubTitleText
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.smartform.components.UnsupportedLanguageNoticeBottomSheet
import com.gallerex.sdk.presentation.smartform.translation.SmartFormTranslator
import com.gallerex.sdk.presentation.smartform.viewdata.SmartFormViewData
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormGuidanceViewModel
import java.util.Locale

@Composable
internal fun SmartFormGuidanceView() {
    val viewModel: SmartFormGuidanceViewModel = viewModel()
    val state = viewModel.uiState.value

    val unsupportedLanguageNoticeVisible by viewModel.ready.collectAsState()
    val isBackStackEntryResumed = rememberIsBackStackEntryResumed()

    PublishStageLocaleFilter(SmartFormTranslator.getLocaleCodes(viewModel.translations))

    // LocalContext must be an Activity here; the cast throws ClassCastException otherwise.
    val activity = LocalContext.current as Activity

    UserActionScreenView(
        onClick = SmartFormDismissAction(viewModel),
        primaryButton = ButtonSettings(
            buttonText = stringResource(R.string.cc_start),
            onClick = SmartFormNavigation(viewModel, activity)
        ),
        leadingContent = {
            val stageInfo = (state.data as SmartFormViewData?)?.smartFormData

            SmartFormGuidanceContent(
                title = stageInfo?.title,
                subtitle = stageInfo?.description,
                smartFormSections = stageInfo?.sections ?: emptyList()
            )
        },
    )

    // Both flags must be true: if the owner drops below RESUMED, for example while paused, the
    // sheet leaves composition even though ready is still true.
    if (isBackStackEntryResumed && unsupportedLanguageNoticeVisible)
        UnsupportedLanguageNoticeBottomSheet(
            // Strings are read in the view model's locale.
            title = localizedString(
                R.string.cc_smart_form_unsupported_language_notice_title,
                viewModel.locale,
            ),
            subtitle = localizedString(
                R.string.cc_smart_form_unsupported_language_notice_subtitle,
                viewModel.locale,
            ),
            onDismiss = UnsupportedLanguageNoticeDismissAction(viewModel)
        )
}

@Composable
private fun localizedString(id: Int, locale: Locale): String {
    val context = LocalContext.current
    // The configuration is copied before setLocale so the app's own resources keep their locale;
    // keying remember on context and locale rebuilds the localized context only when one of them
    // changes.
    val updatedContext = remember(context, locale) {
        val config = Configuration(context.resources.configuration).apply { setLocale(locale) }
        context.createConfigurationContext(config)
    }
    return updatedContext.getString(id)
}

@Composable
private fun rememberIsBackStackEntryResumed(): Boolean {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Seeded from the current state so the first composition is correct before any lifecycle event
    // arrives.
    val isAtLeastResumed = remember {
        mutableStateOf(
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        )
    }

    DisposableEffect(lifecycleOwner) {
        // Each event re-reads currentState instead of mapping the event itself, so ON_PAUSE yields
        // false and ON_RESUME yields true.
        val observer = LifecycleEventObserver { _, _ ->
            isAtLeastResumed.value =
                lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer on dispose, or when the owner key changes, keeps an old lifecycle
        // from writing to this state.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    return isAtLeastResumed.value
}

@Composable
internal fun SmartFormGuidanceContent(
    title: String?,
    subtitle: String?,
    smartFormSections: List<SectionItem>
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTag("smartFormGuidanceContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title or subtitle is shown as an empty text rather than omitted.
        CommonTitleText(text = title ?: "", textAlign = TextAlign.Left)
        SubTitleText(text = subtitle ?: "", textAlign = TextAlign.Left)
        SmartFormSectionsItem(
            smartFormSections = smartFormSections,
            modifier = Modifier.weight(1f, fill = false)
        )
    }
}

@Composable
internal fun SmartFormSectionsItem(smartFormSections: List<SectionItem>, modifier: Modifier) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = Dp(SpacingSize.Large.value.toFloat()))
            .testTag("smartFormGuidanceSections"),
        verticalArrangement = Arrangement.spacedBy(Dp(SpacingSize.Large.value.toFloat())),
    ) {

        // Each section is listed by its title and description.
        items(smartFormSections) { section ->
            Column {
                SubTitleText(text = section.title, textAlign = TextAlign.Left)
                SubTitleText(text = section.description, textAlign = TextAlign.Left)
            }
        }
    }
}
