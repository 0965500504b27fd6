/*
 * Mutable holder for a report's kind and media id; both start null.
 */
package com.evdedex.agoraimages.data.network.model.request.media

class ReportMediaRequestModel {
    var kind: String? = null
    var mediaId: String? = null
}
