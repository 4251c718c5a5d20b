/*
 * Back-press callback, enabled from creation, that marks a finish request on the shared result
 * repository and then cancels the SDK flow for its activity.
 */
package com.gallerex.sdk.presentation;

import androidx.activity.OnBackPressedCallback;

import com.gallerex.sdk.SdkFlowFinisher;
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl;
import com.gallerex.sdk.di.ServiceLocator;

public final class BackPressHandler extends OnBackPressedCallback {
   public final MainSdkActivity activity;

   public BackPressHandler(MainSdkActivity activity) {
      super(true);
      this.activity = activity;
   }

   public final void handleOnBackPressed() {
      ((ResultRepositoryImpl)ServiceLocator.resultRepositoryLazy.getValue()).finishRequested = true;
      // The repository's finishRequested flag is set first, so it is already true when
      // cancelSdkFlow runs.
      SdkFlowFinisher.cancelSdkFlow(this.activity);
   }
}
