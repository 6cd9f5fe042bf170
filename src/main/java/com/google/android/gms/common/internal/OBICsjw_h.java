/*
 * Turns a status code and optional extras into a ConnectionResult, handed to the subclass through
 * the abstract lQ hook. Status 0 counts as success only when fiATQOfTO50NF returns true.
 * Otherwise, and for any nonzero status, bH.AUgb is called with 1 before the result is reported.
 */
package com.google.android.gms.common.internal;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

abstract class OBICsjw_h extends zL2lniwOR_ {

    public final int oZw5d9g4ZD2I;
    public final Bundle sdcmlC83;
    final bH lQ;

    protected OBICsjw_h(bH client, int statusCode, Bundle extras) {
        super(client, Boolean.TRUE);
        this.lQ = client;
        this.oZw5d9g4ZD2I = statusCode;
        this.sdcmlC83 = extras;
    }

    @Override
    protected final void D(Object listener) {
        if(this.oZw5d9g4ZD2I == 0) {
            if(!fiATQOfTO50NF()) {
                bH.AUgb(this.lQ, 1, null);
                // Code 8 is reported here with no resolution intent, because success was claimed
                // but the subclass check failed.
                lQ(new ConnectionResult(8, null));
            }
        } else {
            bH.AUgb(this.lQ, 1, null);
            // A failed status may carry a resolution intent in the extras.
            PendingIntent pendingIntent = null;
            if(this.sdcmlC83 != null) {
                // If the extras are null or lack the key, the intent stays null and the result
                // carries no resolution.
                pendingIntent = this.sdcmlC83.getParcelable("pendingIntent");
            }
            lQ(new ConnectionResult(this.oZw5d9g4ZD2I, pendingIntent));
        }
    }

    @Override
    protected final void hM120PMKW() {

    }

    protected abstract boolean fiATQOfTO50NF();
    protected abstract void lQ(ConnectionResult connectionResult);
}
