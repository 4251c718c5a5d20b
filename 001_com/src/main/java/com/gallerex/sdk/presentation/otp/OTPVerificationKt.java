/*
 * Renders a screen on UserActionScreenView. It gets an OtpViewModel2 from the current
 * ViewModelStoreOwner and turns its countryCode, canResend and timerText flows into Compose State.
 * It passes those states, together with the input and inputInvalid states and the focus manager,
 * to OtpVerificationContent. The next button's third setting follows canResend, and
 * OtpSubmitHandler is its action. A CenteredLoadingIndicator is added whenever the view model's
 * ScreenState is loading, and a restart scope then calls the screen again through
 * OtpVerificationRecomposer.
 */
package com.gallerex.sdk.presentation.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.gallerex.sdk.R;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.ScreenState;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicatorKt;
import com.gallerex.sdk.presentation.common.composable.UserActionScreenKt;
import com.gallerex.sdk.presentation.otp.viewmodel.OtpViewModel2;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.StateFlow;

public abstract class OTPVerificationKt {
    /**
     * The passed viewModel is kept only on the path where the force bit is set and the defaults
     * are valid; on every other path that runs the body, the owner's instance replaces it.
     */
    public static final void OTPVerification(OtpViewModel2 viewModel, Composer composer, int changed) {
        OtpViewModel2 otpViewModel;
        Composer $composer = composer.startRestartGroup(-1629644611);
        // Because 2 is always or-ed in, the skip test depends only on bits 0 and 3 of changed:
        // changed 0 gives $dirty 2, so a skipping composer skips the body, while changed 1 gives 3
        // and the body runs.
        int $dirty = changed | 2;
        if (!(($dirty & 11) == 2 && $composer.getSkipping())) {
            $composer.startDefaults();
            if (((changed & 1) == 0) || $composer.getDefaultsInvalid()) {
                $composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent($composer, 6);
                if (current != null) {
                    // Extras come from the owner's default factory when it has one; otherwise
                    // CreationExtras.Empty is used.
                    CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    OtpViewModel2 createdViewModel = (OtpViewModel2) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(OtpViewModel2.class), current, null, null, extras, $composer, 0, 0);
                    $composer.endReplaceableGroup();
                    // -15 clears bits 1-3, the view model's change flags, once the view model has
                    // been resolved.
                    $dirty &= -15;
                    otpViewModel = createdViewModel;
                } else {
                    // Without a ViewModelStoreOwner in scope, composition fails with
                    // IllegalStateException.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                }
            } else {
                // When forced with valid defaults, the defaults group is skipped and the caller's
                // viewModel is used as given.
                $composer.skipToGroupEnd();
                $dirty &= -15;
                otpViewModel = viewModel;
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1629644611, $dirty, -1, "com.gallerex.sdk.presentation.otp.OTPVerification (OTPVerification.kt:38)");
            }
            OtpViewModel2 viewModel2 = otpViewModel;
            MutableState input = viewModel2.input;
            MutableState inputInvalid = viewModel2.inputInvalid;
            StateFlow countryCodeFlow = viewModel2.countryCodeFlow;
            Composer composer2 = $composer;
            // collectAsState turns each StateFlow into State that is read during composition, so a
            // new country code, canResend or timerText value recomposes this screen.
            State countryCode$delegate = SnapshotStateKt.collectAsState(countryCodeFlow, null, composer2, 8, 1);
            FocusManager focusManager = (FocusManager) composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            StateFlow canResend = viewModel2.canResend;
            // canResend must hold a non-null Boolean, because its value is unboxed for the button
            // below.
            State disableButton$delegate = SnapshotStateKt.collectAsState(canResend, null, composer2, 8, 1);
            StateFlow timerText = viewModel2.timerText;
            Composer $composer2 = $composer;
            // The button gets no text, only the cc_next string resource id, and OtpSubmitHandler
            // receives the same view model as the dismiss action and the content.
            UserActionScreenKt.UserActionScreenView(null, new OtpDismissAction(viewModel2), null, ComposableLambdaKt.rememberComposableLambda(1969758607, true, new OtpVerificationContent(focusManager, viewModel2, countryCode$delegate, input, inputInvalid, SnapshotStateKt.collectAsState(timerText, null, $composer2, 8, 1)), $composer2, 54), false, new ButtonSettings(null, Integer.valueOf(R.string.cc_next), ((Boolean) disableButton$delegate.getValue()).booleanValue(), false, false, new OtpSubmitHandler(viewModel2), 57), null, null, false, false, false, false, $composer2, 3072, 0, 4053);
            // Overlay a loading indicator while the screen is busy.
            if (((ScreenState) ((State) ((BaseViewModel) viewModel2).currentState).getValue()).isLoading) {
                // Because currentState is read during composition, a change in isLoading
                // recomposes the screen and adds or removes this indicator; currentState must hold
                // a ScreenState, or the casts above throw ClassCastException.
                CenteredLoadingIndicatorKt.CenteredLoadingIndicator(null, null, null, $composer2, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                // Both branches store the resolved view model, so the restart scope receives it
                // rather than the parameter.
                otpViewModel = viewModel2;
            } else {
                otpViewModel = viewModel2;
            }
        } else {
            $composer.skipToGroupEnd();
            // When the body is skipped, the caller's viewModel is passed on to the restart scope
            // unchanged.
            otpViewModel = viewModel;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Unlike DocumentIdScreen, this method hands over the original changed value without
            // adding the force bit itself.
            endRestartGroup.updateScope(new OtpVerificationRecomposer(otpViewModel, changed));
        }
    }
}
