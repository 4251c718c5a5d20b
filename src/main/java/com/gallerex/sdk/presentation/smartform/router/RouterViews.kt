package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gallerex.sdk.di.SessionThemeResolver
import com.gallerex.sdk.presentation.SdkViewModel
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.serialization.json.JsonObject

@Composable
fun RouterSelectionView(viewModel: RouterViewModel?) = RouterSelectionViewKt.RouterSelectionView(viewModel, currentComposer, 0)

@Composable
fun RouterLoadingScreen() = RouterLoadingScreenKt.RouterLoadingScreen(currentComposer, 0)

/** Recomposes the loading screen with the flags it was first called with. */
class RouterCardItemPreview(private val changed: Int) : (Composer, Int) -> Unit {
    // The force argument is ignored. The stored flags with the low bit set are used instead.
    override fun invoke(composer: Composer, force: Int) =
        RouterLoadingScreenKt.RouterLoadingScreen(composer, updateChangedFlags(changed or 1))
}

/** Shows the rest of the flow in the routed workflow's design tokens, when it has any. */
internal object ChildTheme : (JsonObject?) -> Unit {
    override fun invoke(tokens: JsonObject?) {
        // When the nav host context is not a ViewModelStoreOwner, or the tokens are null, the
        // theme stays unchanged.
        val owner = BaseViewModel.navHostController.context as? ViewModelStoreOwner ?: return
        // ViewModelProvider returns the owner's existing SdkViewModel, so every screen using it
        // sees the new theme.
        tokens?.let { ViewModelProvider(owner)[SdkViewModel::class.java].themeFlow.value = SessionThemeResolver.instance(it) }
    }
}
