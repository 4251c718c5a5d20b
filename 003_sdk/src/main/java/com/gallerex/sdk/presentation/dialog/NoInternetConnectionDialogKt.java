/*
 * Composable that pairs a shared BaseViewModel and the hosting Activity with an SDK-styled
 * Material AlertDialog. It resolves the view model from the nearest ViewModelStoreOwner and reads
 * the dialog background colour from the SDK colour set on MaterialTheme. It also builds a rounded
 * shape, then draws the dialog with a button lambda built from the view model and activity. Title
 * and body come from shared composable singletons.
 */
package com.gallerex.sdk.presentation.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.utils.CornerRadiusSizes;
import com.gallerex.sdk.presentation.theme.LocalSdkColorsKt;
import com.gallerex.sdk.utils.CommonUtilsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class NoInternetConnectionDialogKt {

    /**
     * The body reruns only when the flags are nonzero or the composer is not skipping. Otherwise
     * the last dialog output stays as it was.
     */
    public static final void NoInternetConnectionDialog(Composer composer, int i) {
        Composer restartComposer = composer.startRestartGroup(140902464);
        if (i != 0 || !restartComposer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(140902464, i, -1, "com.gallerex.sdk.presentation.dialog.NoInternetConnectionDialog (NoInternetConnectionDialog.kt:28)");
            }
            restartComposer.startReplaceableGroup(1729797275);
            // Fails with IllegalStateException when no owner is provided, because the view model
            // has nowhere to be stored.
            ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
            if (current == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Gives the same BaseViewModel instance as any other caller under this owner that asks
            // for the class without a key.
            ViewModel viewModel = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(BaseViewModel.class), current, (String) null, (ViewModelProvider.Factory) null, current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE, restartComposer, 0, 0);
            restartComposer.endReplaceableGroup();
            BaseViewModel baseViewModel = (BaseViewModel) viewModel;
            Activity resolveActivity = CommonUtilsKt.resolveActivity((Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
            // The colour is a packed long, as Compose stores colours. It is read on every
            // composition, so a changed theme value is picked up on the next pass.
            long j = LocalSdkColorsKt.getLocalSdkColors(MaterialTheme.INSTANCE, restartComposer, MaterialTheme.$stable).dialogBackground;
            // The corner radius is the Large size value taken as dp, which gives all four corners
            // the same rounding.
            RoundedCornerShape RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(CornerRadiusSizes.Large.getValue()));
            EmptyAction emptyAction = EmptyAction.INSTANCE;
            // Material's AlertDialog takes the dismiss request first, here the EmptyAction
            // singleton, and then the confirm button slot. The button lambda is remembered under a
            // fixed key, so its wrapper stays the same across recompositions. Modifier and dismiss
            // button are passed as null, title and text come from singleton lambdas 2 and 3, and
            // shape and background colour follow.
            AndroidAlertDialog_androidKt.AlertDialog_6oU6zVQ(emptyAction, (Function2) ComposableLambdaKt.rememberComposableLambda(1194740360, true, new ConnectionLostButtonComposable(baseViewModel, resolveActivity), restartComposer, 54), null, null, ComposableSingletons$NoInternetConnectionDialogKt.INSTANCE.getLambda_2$sdk_nonNfcRelease(), ComposableSingletons$NoInternetConnectionDialogKt.INSTANCE.getLambda_3$sdk_nonNfcRelease(), RoundedCornerShape, j, 0L, null, restartComposer, 221238, 780);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a rerun of this dialog with the same flags whenever this scope is
            // invalidated.
            endRestartGroup.updateScope(new RecomposeDialogLambda(i));
        }
    }
}
