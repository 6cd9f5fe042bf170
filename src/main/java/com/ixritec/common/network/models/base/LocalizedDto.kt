package com.ixritec.common.network.models.base

/**
 * Some dto can contains localized fields.
 * */
interface LocalizedDto {
    /** The localized texts, by language code. */
    val localizations: Map<String, String>
}
