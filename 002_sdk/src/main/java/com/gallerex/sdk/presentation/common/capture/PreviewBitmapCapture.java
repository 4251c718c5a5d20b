/*
 * Grabs the current preview frame into a caller-supplied bitmap. findTextureView walks the view
 * tree depth-first, and captureBitmap copies from the first TextureView it finds.
 */
package com.gallerex.sdk.presentation.common.capture;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.view.PreviewView;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

public abstract class PreviewBitmapCapture {

    /**
     * Recursively searches the view hierarchy for a TextureView.
     */
    public static TextureView findTextureView(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in the order the sequence yields them, and each child is
            // recursed into before the next is visited. So the first TextureView in depth-first
            // order wins.
            Iterator iterator = SequencesKt.sequence(new com.gallerex.sdk.presentation.document.capture.ChildViewsSequence(group, null)).iterator();
            while (iterator.hasNext()) {
                TextureView result = findTextureView((View) iterator.next());
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Attempts to capture a bitmap from the preview view.
     * Returns true if the bitmap was successfully captured.
     */
    public static boolean captureBitmap(PreviewView previewView, Bitmap reusableBitmap) {
        TextureView textureView = findTextureView(previewView);
        // If there is no TextureView, or its surface texture is not yet available, the method
        // returns false and leaves the bitmap untouched.
        if (textureView != null && textureView.isAvailable()) {
            textureView.getBitmap(reusableBitmap);
            return true;
        }
        return false;
    }
}
