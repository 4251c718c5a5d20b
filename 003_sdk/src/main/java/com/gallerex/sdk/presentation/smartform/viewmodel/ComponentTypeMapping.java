/*
 * Maps ComponentType ordinals to switch case numbers at class load: CURRENT_COUNTRY to 1 and
 * CURRENT_IP_ADDRESS to 2. Every other type reads 0 from table[type.ordinal()], and a missing
 * constant also leaves its slot at 0.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import com.gallerex.sdk.data.remote.model.response.ComponentType;

// Ordinal lookup table for switches over ComponentType.
public abstract class ComponentTypeMapping {
   public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType;

   static {
      int[] mapping = new int[ComponentType.values().length];
      try {
         mapping[ComponentType.CURRENT_COUNTRY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ComponentType.CURRENT_IP_ADDRESS.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$com$gallerex$sdk$data$remote$model$response$ComponentType = mapping;
   }
}
