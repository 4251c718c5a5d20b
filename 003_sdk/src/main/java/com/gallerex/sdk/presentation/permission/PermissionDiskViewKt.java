/*
 * Composes the screen that asks for image access permission, along with two small composables,
 * InfoSection and MainImage. PermissionDiskScreenView gets a PermissionViewModel from the current
 * ViewModelStoreOwner, starts FileAccessPermissionLogger once, and remembers an accompanist
 * permission state for the single image permission. It renders a ScreenScaffold whose main button
 * runs PermissionsRequestAction and whose cancel button runs PermissionNavigationAction. Effects
 * then react to state: a change in the all-granted flag runs PermissionGrantedHandler, a true
 * rationaleFlow starts PermissionRequestAction, and a true grantedFlow starts the disk launcher
 * through LauncherRequestAction. Each function uses its own restart group, so Compose can re-run
 * it alone.
 */
package com.gallerex.sdk.presentation.permission;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayout;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.ContentContainer;
import com.gallerex.sdk.presentation.common.composable.ScreenScaffold;
import com.gallerex.sdk.presentation.common.disk.DiskPermissionLauncher;
import com.gallerex.sdk.presentation.common.utils.CaptureUtils;
import com.google.accompanist.permissions.MultiplePermissionsState;
import com.google.accompanist.permissions.MultiplePermissionsStateKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class PermissionDiskViewKt {

    public static final void PermissionDiskScreenView(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1439528261);
        // i is the changed-flag mask. The previous output is reused only when i is 0 and the
        // composer allows skipping, and any other case composes the body in full.
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1439528261, i, -1, "com.gallerex.sdk.presentation.permission.PermissionDiskScreenView (PermissionDiskView.kt:37)");
            }
            startRestartGroup.startReplaceableGroup(1729797275);
            LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
            ViewModelStoreOwner viewModelStoreOwner = localViewModelStoreOwner.getCurrent(startRestartGroup, 6);
            // Without an owner there is no store to scope the view model to, so composition stops
            // here with an exception.
            if (viewModelStoreOwner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Owners with a default factory supply their own creation extras, and other owners get
            // empty extras. The null key and factory defer to the library defaults, so the same
            // PermissionViewModel comes back on every recomposition while the owner's store lives.
            CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModelProvider.Factory factory = null;
            String str = null;
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(PermissionViewModel.class), viewModelStoreOwner, str, factory, creationExtras, startRestartGroup, 0, 0);
            startRestartGroup.endReplaceableGroup();
            PermissionViewModel permissionViewModel = (PermissionViewModel) viewModel;
            Unit unit = Unit.INSTANCE;
            // Keyed on Unit, so the logger coroutine runs once when the screen enters composition
            // and is cancelled when it leaves, not on each recomposition.
            EffectsKt.LaunchedEffect(unit, new FileAccessPermissionLogger(permissionViewModel, null), startRestartGroup, 70);
            int i3 = 0;
            // This replace group gives the remembered permission state its own slot group. The
            // list holds exactly one permission, CaptureUtils.imagePermission(), so
            // getAllPermissionsGranted reflects only that permission.
            startRestartGroup.startReplaceGroup(-819661898);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-819661898, i3, -1, "com.gallerex.sdk.presentation.common.utils.getImagePermissionState (Permissions.kt:71)");
            }
            MultiplePermissionsState rememberMultiplePermissionsState = MultiplePermissionsStateKt.rememberMultiplePermissionsState(CollectionsKt.listOf(CaptureUtils.imagePermission()), null, startRestartGroup, 0, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            startRestartGroup.endReplaceGroup();
            // Each new value from grantedFlow or rationaleFlow recomposes this function. That
            // re-evaluates the two conditional effects at the end, which is how the flows drive
            // the permission request and the launcher.
            State collectAsState = SnapshotStateKt.collectAsState(permissionViewModel.grantedFlow, null, startRestartGroup, 8, 1);
            State collectAsState2 = SnapshotStateKt.collectAsState(permissionViewModel.rationaleFlow, null, startRestartGroup, 8, 1);
            // The launcher is remembered across recompositions and wired to a DiskUriHandler for
            // the view model. It is only started later, by LauncherRequestAction, once grantedFlow
            // is true.
            ManagedActivityResultLauncher rememberLauncher = DiskPermissionLauncher.rememberLauncher(new DiskUriHandler(permissionViewModel), startRestartGroup);
            String string = StringResources_androidKt.stringResource(R.string.cc_identity_verification, startRestartGroup, 0);
            BackButtonHandler backButtonHandler = new BackButtonHandler(permissionViewModel);
            ComposableSingletons$PermissionDiskViewKt singletons = ComposableSingletons$PermissionDiskViewKt.INSTANCE;
            // bottomLogo and isLoading are read from uiState during composition, so a change to
            // either recomposes the scaffold. Both ButtonSettings pass the view model, and the
            // main one also passes the remembered permission state, to their click actions.
            ScreenScaffold.render(string, backButtonHandler, singletons.getLambda_1$sdk_nonNfcRelease(), singletons.getLambda_2$sdk_nonNfcRelease(), false, new ButtonSettings(null, R.string.cc_permission_document_main_action_button_text, false, false, false, false, new PermissionsRequestAction(permissionViewModel, rememberMultiplePermissionsState), 61), new ButtonSettings(null, R.string.cc_cancel, false, false, false, false, new PermissionNavigationAction(permissionViewModel), 61), ((CaptureUiState) ((State) ((BaseViewModel) permissionViewModel).uiState).getValue()).bottomLogo, ((CaptureUiState) ((State) ((BaseViewModel) permissionViewModel).uiState).getValue()).isLoading, false, false, false, false, startRestartGroup, 3456, 0, 7696);
            // Keyed on the all-granted Boolean, so PermissionGrantedHandler runs once on first
            // composition with the initial value. It is cancelled and restarted each time the
            // value flips, for example from false to true after the user grants access.
            EffectsKt.LaunchedEffect(Boolean.valueOf(rememberMultiplePermissionsState.getAllPermissionsGranted()), new PermissionGrantedHandler(rememberMultiplePermissionsState, permissionViewModel, null), startRestartGroup, 64);
            // The replace group lets the rationale effect appear and disappear as rationaleFlow
            // changes without shifting the slots of the code after it.
            startRestartGroup.startReplaceGroup(1486959985);
            if (((Boolean) collectAsState2.getValue()).booleanValue()) {
                // The effect is keyed on Unit, but it sits inside the condition. It starts when
                // rationaleFlow becomes true, is cancelled if it turns false, and only starts
                // again after another false-to-true change.
                EffectsKt.LaunchedEffect(unit, new PermissionRequestAction(rememberMultiplePermissionsState, permissionViewModel, null), startRestartGroup, 70);
            }
            startRestartGroup.endReplaceGroup();
            if (((Boolean) collectAsState.getValue()).booleanValue()) {
                // Works the same way for grantedFlow. While the value stays true,
                // LauncherRequestAction runs once with the remembered launcher, and a later false
                // cancels it.
                EffectsKt.LaunchedEffect(unit, new LauncherRequestAction(rememberLauncher, permissionViewModel, null), startRestartGroup, 70);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart action lets Compose re-invoke this screen alone with the same flags when
            // flows or state it read change.
            endRestartGroup.updateScope(new PermissionScreenRestartAction(i));
        }
    }

    public static final void InfoSection(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1364222243);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1364222243, i, -1, "com.gallerex.sdk.presentation.permission.InfoSection (PermissionDiskView.kt:132)");
            }
            ComposableSingletons$PermissionDiskViewKt singletons = ComposableSingletons$PermissionDiskViewKt.INSTANCE;
            Function2 firstItem = singletons.getLambda_3$sdk_nonNfcRelease();
            Function2 secondItem = singletons.getLambda_4$sdk_nonNfcRelease();
            // The list order, lambda 3 then lambda 4, is the order in which the two items are
            // given to AnimatedListLayout.
            AnimatedListLayout.AnimatedListLayout(null, 0L, CollectionsKt.listOf(new Function2[]{firstItem, secondItem}), null, null, false, startRestartGroup, 384, 59);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new InfoSectionRestartAction(i));
        }
    }

    public static final void MainImage(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-338477970);
        if (i == 0 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-338477970, i, -1, "com.gallerex.sdk.presentation.permission.MainImage (PermissionDiskView.kt:153)");
            }
            // MainImage only wraps the composable from lambda 5 in a ContentContainer. It reads no
            // state, so it recomposes only through its restart group.
            ContentContainer.ContentContainer(ComposableSingletons$PermissionDiskViewKt.INSTANCE.getLambda_5$sdk_nonNfcRelease(), startRestartGroup, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new MainImageRestartAction(i));
        }
    }
}
