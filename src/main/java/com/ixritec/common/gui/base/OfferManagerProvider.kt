/*
 * Supplies the shared offer manager for lazy creation, throwing when getInstance returns null.
 */
package com.ixritec.common.gui.base

import offers.OfferProviderManager

internal object OfferManagerProvider : () -> OfferProviderManager {
    override fun invoke(): OfferProviderManager {
        return OfferProviderManager.getInstance()!!
    }
}
