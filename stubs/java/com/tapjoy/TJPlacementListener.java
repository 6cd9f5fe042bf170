/*
 * Stand-in for the Tapjoy offerwall SDK (an outside ad service that cannot be reached here). It
 * connects and a placement's content is ready once requested: showing it opens a plain screen
 * (standin.ProviderScreenActivity) and closing that dismisses the content; nothing is paid. While
 * a test sets Tapjoy.nothingToShow, content is never ready. Only the members the app calls.
 */
package com.tapjoy;

public interface TJPlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, TJError error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity);

    void onClick(TJPlacement placement);
}
