package com.ixritec.common.network.models.base

/**
 * Some dto can contains localized fields.
 * */
interface LocalizedDto
