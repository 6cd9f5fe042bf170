/*
 * Gathers key-value parameters in one map through chainable put calls.
 */
package io.privonor.protection;

import java.util.HashMap;

class RequestParams {
    private final HashMap<String,Object> params;

    RequestParams(){
        this.params = new HashMap<>();
    }
    /**
     * Returns this so calls chain; a duplicate key overwrites its earlier value.
     */
    RequestParams put(String key,Object val){
        params.put(key,val);
        return this;
    }

    HashMap<String, Object> getParams() {
        return params;
    }
}
