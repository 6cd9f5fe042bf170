/*
 * Network callback that stores downloaded icon bytes in a shared map under a fixed key and logs
 * failures with the tag "Privonor".
 */
package io.privonor.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import network.RequestError;

class IconLoadListener extends ResponseHandler {

    final Map  iconCache;
    final String     iconKey;

    IconLoadListener(IconLoader.NetworkService networkService, Context context, Map iconCache, String iconKey) {
        super(context);
        this.iconCache = iconCache;
        this.iconKey   = iconKey;
    }

    @Override
    public void onResponse(byte[] response) {
        // A null response leaves the map untouched, so an icon cached earlier under this key
        // survives.
        if (response != null) {
            iconCache.put(iconKey, response);
        }
    }

    @Override
    public void onError(RequestError error) {
        Log.w("Privonor", "getAndSaveIcons onError: ", error);
    }
}
