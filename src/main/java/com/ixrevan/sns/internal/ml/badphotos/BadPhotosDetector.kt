/*
 * Builds a detector that only stores the document type, the server URL and the feature string. The
 * factory logs the document type and the package name at debug level before constructing it, and
 * the private constructor forces every caller through the factory.
 */
package com.ixrevan.sns.internal.ml.badphotos

import android.content.Context
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.log.AppLogger

class BadPhotosDetector private constructor(val documentType: DocumentType, val tfServerUrl: String, val sdkFeatures: String?) {
    companion object {
        fun create(
            context: Context,
            clientLogger: AppLogger,
            tfServerUrl: String,
            sdkFeatures: String?,
            documentType: DocumentType
        ): BadPhotosDetector {
            clientLogger.d("BadPhotosDetector", "detector for ${documentType.value} in ${context.packageName}")
            return BadPhotosDetector(documentType, tfServerUrl, sdkFeatures)
        }
    }
}
