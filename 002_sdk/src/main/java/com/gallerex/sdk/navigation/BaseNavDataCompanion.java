/*
 * Hands out the shared serializer for BaseNavigationData by reading the lazily built value kept in
 * that class's static field.
 */
package com.gallerex.sdk.navigation;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BaseNavDataCompanion {
   public BaseNavDataCompanion() {
      super();
   }

   @NotNull
   public final KSerializer<BaseNavigationData> serializer() {
      return (KSerializer)BaseNavigationData.serializerLazy.getValue();
   }
}
