/*
 * Returns a dedicated serializer singleton for selfie-video stage navigation data rather than
 * looking one up on a companion.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelfieScannerSerializerHolder {
   @NotNull
   public final KSerializer<SelfieVideoStageNavigationData> serializer() {
      return SelfieVideoStageNavigationDataSerializer.INSTANCE;
   }
}
