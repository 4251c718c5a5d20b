/*
 * Holds an insertion-ordered bitmap set plus separate front and back Bitmap slots, which start as
 * null.
 */
package com.gallerex.sdk.data.local.repository;

import android.graphics.Bitmap;

import java.util.LinkedHashSet;

public final class BitmapCache {

    public final LinkedHashSet bitmapSet = new LinkedHashSet<>();

    public Bitmap frontBitmap;
    public Bitmap backBitmap;
}
