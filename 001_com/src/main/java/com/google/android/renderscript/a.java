package com.google.android.renderscript;

import android.graphics.Bitmap;

/**
 * Maps each Bitmap.Config to a switch case index; configs not listed map to 0.
 */
public abstract class a {
  public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

  static {
    // Sized from the runtime enum, so configs absent here keep index 0.
    int[] map = new int[Bitmap.Config.values().length];
    try {
      // A NoSuchFieldError from a config missing at runtime is ignored, leaving the remaining
      // entries intact.
      map[Bitmap.Config.ARGB_8888.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      map[Bitmap.Config.ALPHA_8.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    $SwitchMap$android$graphics$Bitmap$Config = map;
  }
}
