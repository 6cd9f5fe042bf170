/*
 * Holds an info message with optional text, button label and URL, plus a required string id.
 */
package com.ixritec.common.network.models.main

data class InfoMessageDto(
    var text: String?,
    var button: String?,
    var url: String?,
    private var id: String
)
