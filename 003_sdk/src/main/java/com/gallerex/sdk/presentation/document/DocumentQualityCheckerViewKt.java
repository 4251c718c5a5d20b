/*
 * Renders the document quality check screen as a composable. It gets a DocumentQualityViewModel
 * scoped to the current ViewModelStoreOwner and starts a one-time coroutine with it. It then reads
 * the view model's current CaptureUiState, maps any error to an ErrorState for the hosting
 * activity, and hands all of this to DocumentQualityCheckerContent inside an AsyncBoundary. The
 * restart group lets Compose re-run this function on its own, through
 * DocumentQualityCheckerRestartAction, when state it read changes.
 */
package com.gallerex.sdk.presentation.document;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.CaptureUiState;
import com.gallerex.sdk.presentation.common.ErrorMapper;
import com.gallerex.sdk.presentation.common.ErrorState;
import com.gallerex.sdk.presentation.common.async.AsyncBoundary;
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData;
import com.gallerex.sdk.utils.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public abstract class DocumentQualityCheckerViewKt {

    public static final void DocumentQualityCheckerView(Composer composer, int n) {
        composer = composer.startRestartGroup(-1420731507);
        // n is the caller's changed-flag mask. Only when it is 0 and the composer allows skipping
        // is the body skipped and the previous output kept.
        if (n != 0 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1420731507, n, -1, "com.gallerex.sdk.presentation.document.DocumentQualityCheckerView (DocumentQualityCheckerView.kt:15)");
            }
            composer.startReplaceableGroup(1729797275);
            ViewModelStoreOwner owner;
            // The owner comes from the LocalViewModelStoreOwner composition local. Without one no
            // view model can be scoped, so composition fails at once.
            if ((owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6)) == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            String viewModelKey = null;
            ViewModelProvider.Factory defaultViewModelProviderFactory = null;
            final CreationExtras defaultViewModelCreationExtras;
            // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
            // extras, and other owners get empty extras. The null key and null factory leave those
            // choices to the library defaults.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
            }
            else {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            // The view model lives in the owner's store, so every recomposition gets the same
            // instance back and its state outlives each composition pass.
            final DocumentQualityViewModel documentQualityViewModel = (DocumentQualityViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(DocumentQualityViewModel.class), owner, viewModelKey, defaultViewModelProviderFactory, defaultViewModelCreationExtras, composer, 0, 0);
            composer.endReplaceableGroup();
            final Context context = (Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A null activity leads to the IllegalArgumentException in the else branch, so this
            // screen can only compose inside a context that resolves to an Activity.
            final Activity resolveActivity = CommonUtilsKt.resolveActivity(context);
            if (resolveActivity != null) {
                // Keyed on Unit, so the coroutine starts once when this function enters
                // composition and is not restarted by recomposition. Compose cancels it when the
                // function leaves composition.
                EffectsKt.LaunchedEffect(Unit.INSTANCE, new CaptureConfirmationCoroutine(documentQualityViewModel, null), composer, 70);
                // Reading the State's value subscribes this restart group, so each new uiState
                // value recomposes the screen.
                final CaptureUiState captureUiState = (CaptureUiState)((State)((BaseViewModel)documentQualityViewModel).uiState).getValue();
                final Throwable error = captureUiState.error;
                final ScannerQualityCheckerData scannerQualityCheckerData = (ScannerQualityCheckerData)captureUiState.scanResult;
                final ErrorState errorState = ErrorMapper.toErrorState(error, resolveActivity);
                // b is true only when there is no mapped error and no scan result carrying a
                // bitmap. For example, a null error with a scanResult whose bitmap is null still
                // gives true, while any non-null ErrorState gives false.
                final boolean b = errorState == null && (scannerQualityCheckerData == null || scannerQualityCheckerData.bitmap == null);
                AsyncBoundary.AsyncBoundary(b, null, null, ComposableLambdaKt.rememberComposableLambda(-1506851115, true, new DocumentQualityCheckerContent(errorState, scannerQualityCheckerData, captureUiState, documentQualityViewModel, resolveActivity), composer, 54), composer, 3072);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            else {
                throw new IllegalArgumentException("Required value was null.");
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored restart action lets Compose call this function again with the same flags
            // when state it read changes.
            endRestartGroup.updateScope(new DocumentQualityCheckerRestartAction(n));
        }
    }

}
