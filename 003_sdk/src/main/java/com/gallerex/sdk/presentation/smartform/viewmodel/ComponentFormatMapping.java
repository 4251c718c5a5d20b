/*
 * Builds a table once, at class load, from a ComponentFormat ordinal to a switch case number. SSN
 * maps to 1, EMAIL 2, REGEX 3, PHONE 4, MAXCHAR 5, MINCHAR 6, DATE 7 and DATE_TIME 8. Any other
 * format keeps the array default of 0. Code that switches on a format reads
 * table[format.ordinal()], so DATE lands on case 7.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel;

import com.gallerex.sdk.data.remote.model.RemoteModelType;
import com.gallerex.sdk.data.remote.model.RemoteModelTypeCompanion;
import com.gallerex.sdk.data.remote.model.response.ComponentFormat;

// Ordinal lookup tables for switches; only the ComponentFormat table is kept.
public abstract class ComponentFormatMapping {
   public static final int[] $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteModelType;

   static {
      int[] typeMapping = new int[RemoteModelType.values().length];
      try {
         typeMapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         RemoteModelTypeCompanion companion = RemoteModelType.Companion;
         typeMapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      int[] formatMapping = new int[ComponentFormat.values().length];
      // Each write has its own NoSuchFieldError catch. If a constant is missing from the runtime
      // enum, only its slot stays 0 and the later cases are still filled.
      try {
         formatMapping[ComponentFormat.SSN.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.EMAIL.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.REGEX.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.PHONE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.MAXCHAR.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.MINCHAR.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.DATE.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         formatMapping[ComponentFormat.DATE_TIME.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
      }
      // The published table is formatMapping, indexed by ComponentFormat ordinal.
      $SwitchMap$com$gallerex$sdk$data$remote$model$RemoteModelType = formatMapping;
   }
}
