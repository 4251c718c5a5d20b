package com.gallerex.sdk.presentation.smartform.viewmodel

internal class UriKeyFunction : Function1<UploadedDocument, String> {
    override fun invoke(e: UploadedDocument) = buildKey(e)

	companion object {
		val INSTANCE = UriKeyFunction()

		// Joins the primary and, when present, the secondary URI into one key.
		@JvmStatic
		fun buildKey(e: UploadedDocument): String {
			// Throws when the primary URI is null; a blank secondary URI is left out of the key.
			var key = e.primaryUri!!.toString()
			e.secondaryUri?.toString()?.takeIf { it.isNotBlank() }?.let { secondary ->
				key = "$key|$secondary"
			}
			return key
		}
	}
}
