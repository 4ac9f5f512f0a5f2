package com.android.ar.ruler.ui.activities

/**
 * Request code tagging the storage permission request.
 */
private const val STORAGE_PERMISSION_CODE = 23
