/*
 * Gives the SmartFormStepData serializer by reading its lazy holder, so the serializer is built
 * only on first request.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SmartFormDataCompanion {
   public SmartFormDataCompanion() {
      super();
   }

   @NotNull
   public final KSerializer<SmartFormStepData> serializer() {
      return (KSerializer) SmartFormStepData.serializerLazy.getValue();
   }
}
