/*
 * Carries an error code and a message. The message is looked up in configuration under
 * "common.exception." plus the code, passed in directly, or taken from a throwable.
 */
package com.zenvetia.core.exception;

import com.zenvetia.core.config.SGConfigManager;

public class CommonException extends Exception {
    public CommonException(String strCode) {
        super(SGConfigManager.getString("common.exception."+strCode));
        this.code = strCode;
        msg = SGConfigManager.getString("common.exception."+strCode);
    }

    public CommonException(String strMsg, String strErrCode) {
        // Here the superclass message is the error code, while msg holds the supplied text.
        super(strErrCode);
        msg = strMsg;
        code = strErrCode;
    }

    /**
     * t only supplies a fallback message and is never passed to the superclass. msg stays null if
     * the key is absent and t is null.
     */
    public CommonException(String strCode , Throwable t ) {

        code = strCode;
        if (SGConfigManager.containsKey("common.exception." + strCode)) {
            msg = SGConfigManager.getString("common.exception."+strCode);
        } else {
            if (t != null) {
                msg = t.getMessage();
            }
        }

    }
    

    private String msg;
    private String code;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
