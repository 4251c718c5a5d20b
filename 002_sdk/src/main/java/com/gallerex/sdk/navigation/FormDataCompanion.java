/*
 * Returns the FormStepDataSerializer singleton whenever callers ask for the FormStepData
 * serializer.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormDataCompanion {
   public FormDataCompanion() {
      super();
   }

   @NotNull
   public final KSerializer<FormStepData> serializer() {
      return FormStepDataSerializer.INSTANCE;
   }
}
