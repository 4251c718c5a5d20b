/*
 * Builds the selfie video capture guidance screen and two smaller pieces it can show, an info
 * section and a main image. Each function follows the Compose restart-group pattern: it opens a
 * group, runs its body or skips it, and registers a lambda so the runtime can run it again. The
 * main screen gets a SelfieVideoEntryViewModel from the nearest ViewModelStoreOwner and reads its
 * screen state. It then hands the title, the back action, two tip lambdas and a start button into
 * UserActionScreenView. The start button calls back into the same view model.
 */
package com.gallerex.sdk.presentation.video;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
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
import com.gallerex.sdk.domain.model.DocumentModel;
import com.gallerex.sdk.presentation.common.BaseViewModel;
import com.gallerex.sdk.presentation.common.ScreenState;
import com.gallerex.sdk.presentation.common.composable.AnimatedColumns;
import com.gallerex.sdk.presentation.common.composable.BigImagePlaceholder;
import com.gallerex.sdk.presentation.common.composable.ButtonSettings;
import com.gallerex.sdk.presentation.common.composable.UserActionScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public abstract class SelfieVideoCaptureGuidanceViewKt {
   /**
    * The changed bits tell the runtime which inputs differ since the last composition. A zero
    * value lets the whole body be skipped when the composer allows it.
    */
   public static final void SelfieVideoCaptureGuidanceView(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(-68991161);
      // The body runs when any change flag is set or the composer cannot skip. Otherwise the
      // previous output is kept by skipToGroupEnd.
      if (changed != 0 || !restartComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-68991161, changed, -1, "com.gallerex.sdk.presentation.video.SelfieVideoCaptureGuidanceView (SelfieVideoCaptureGuidanceView.kt:31)");
         }

         restartComposer.startReplaceableGroup(1729797275);
         // The view model is scoped to the nearest store owner, so recomposition gets back the
         // same instance instead of creating a new one.
         ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restartComposer, 6);
         if (storeOwner == null) {
            // Composition fails at once when no owner is provided, because the view model has
            // nowhere to live.
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         String key = null;
         ViewModelProvider.Factory factory = null;
         CreationExtras extras;
         // Owners that supply default creation extras pass them on. Any other owner gets the empty
         // extras.
         if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory)storeOwner).getDefaultViewModelCreationExtras();
         } else {
            extras = CreationExtras.Empty.INSTANCE;
         }

         // A null key and a null factory fall back to the default key and the default factory.
         ViewModel model = ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(SelfieVideoEntryViewModel.class), storeOwner, key, factory, extras, restartComposer, 0, 0);
         restartComposer.endReplaceableGroup();
         SelfieVideoEntryViewModel viewModel = (SelfieVideoEntryViewModel)model;
         // A Unit key never changes, so this effect starts once when the screen enters composition
         // and is cancelled when it leaves.
         EffectsKt.LaunchedEffect(Unit.INSTANCE, new VideoIntroAnalyticsLambda(viewModel, null), restartComposer, 70);
         // Reading the state value inside composition subscribes this function, so any later state
         // change recomposes the screen.
         ScreenState screenState = (ScreenState)((State)((BaseViewModel)viewModel).state).getValue();
         String title = StringResources_androidKt.stringResource(R.string.cc_selfie_video_capture_guidance_screen_title, restartComposer, 0);
         BackButtonClickReference onBack = new BackButtonClickReference(viewModel);
         DocumentModel document = screenState.document;
         boolean isLoading = screenState.isLoading;
         // The start button uses the cc_start label, and clicking it runs NavigateToStageLambda on
         // the view model.
         ButtonSettings startButton = new ButtonSettings(null, R.string.cc_start, false, false, false, new NavigateToStageLambda(viewModel), 61);
         // The document and loading flag come from the current screen state, so the screen redraws
         // whenever either one changes.
         UserActionScreenKt.UserActionScreenView(title, onBack, GuidanceLambdas.firstTipLambda, GuidanceLambdas.secondTipLambda, false, startButton, null, document, isLoading, false, false, false, restartComposer, 3456, 0, 3664);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      // endRestartGroup returns null when nothing was read that could trigger a restart. In that
      // case there is nothing to register.
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         // The saved lambda keeps the same changed value, so a restart reruns this function with
         // the same flags.
         scope.updateScope(new SelfieVideoIntroLambda(changed));
      }

   }

   /**
    * Shows the third, fourth and fifth tips in order inside an animated column. It takes no inputs
    * besides the composer.
    */
   public static final void InfoSection(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(2058500028);
      if (changed != 0 || !restartComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2058500028, changed, -1, "com.gallerex.sdk.presentation.video.InfoSection (SelfieVideoCaptureGuidanceView.kt:52)");
         }

         AnimatedColumns.AnimatedColumn(null, 0L, CollectionsKt.listOf(new Function2[]{GuidanceLambdas.thirdTipLambda, GuidanceLambdas.fourthTipLambda, GuidanceLambdas.fifthTipLambda}), null, null, false, restartComposer, 384, 59);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SelfieVideoContentLambda(changed));
      }

   }

   /**
    * Draws the guidance image inside a placeholder that keeps the content's aspect ratio fixed.
    */
   public static final void MainImage(Composer composer, int changed) {
      Composer restartComposer = composer.startRestartGroup(2051744273);
      if (changed != 0 || !restartComposer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2051744273, changed, -1, "com.gallerex.sdk.presentation.video.MainImage (SelfieVideoCaptureGuidanceView.kt:86)");
         }

         BigImagePlaceholder.AspectRatioRestrictedContentPlaceholder(GuidanceLambdas.mainImageLambda, restartComposer, 54);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         restartComposer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new SelfieVideoOverlayLambda(changed));
      }

   }
}
