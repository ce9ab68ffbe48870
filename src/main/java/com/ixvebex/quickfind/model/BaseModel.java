/*
 * Gives every reply type the status checks that XDroidMvp's IModel asks for, all derived from code
 * alone. isNull is always false, so a parsed reply is never treated as empty.
 */
package com.ixvebex.quickfind.model;

import cn.droidlover.xdroidmvp.net.IModel;

import com.ixvebex.quickfind.utils.Constants;

/**
 * The part every response shares: code and message. A code other than
 * Constants.REQUEST_SUCCESS is a business error, 401 an auth error; either way XApi hands message
 * to onFail. Subclasses must not declare fields named code or message.
 */
public class BaseModel implements IModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return code == 401;
    }

    @Override
    public boolean isBizError() {
        return code != Constants.REQUEST_SUCCESS;
    }

    @Override
    public String getErrorMsg() {
        // Returns message unchanged, which is null when the reply has none.
        return message;
    }
}
