/*
 * Exposes a hash and a key through getters only; no code here assigns either field.
 */
package com.ixvebex.quickfind.bean;

import com.ixvebex.quickfind.model.BaseModel;

public class QiNiuBean extends BaseModel {
    private String hash;
    private String key;

    public String getHash() {
        return hash;
    }

    public String getKey() {
        return key;
    }
}
