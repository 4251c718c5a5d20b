/*
 * Stores the application context in a static field when Android creates this content provider, so
 * SDK code can reach a context without one being passed in.
 */
package com.gallerex.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Captures the application context at startup without requiring developer interaction
 */
class SdkInitializer : ContentProvider() {
    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }

    override fun onCreate(): Boolean {
        // The application context is kept, not the provider's, so it stays valid for the whole
        // process.
        appContext = context!!.applicationContext
        return true
    }

    /**
     * Every data method returns null or zero; the provider serves no data.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int = 0
}
