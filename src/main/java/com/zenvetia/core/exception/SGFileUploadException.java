/*
 * Follows CommonException's pattern, but the code selects a configuration entry under
 * "common.exception.FILEUPLOAD." to supply the message.
 */
package com.zenvetia.core.exception;

import com.zenvetia.core.config.SGConfigManager;

public class SGFileUploadException extends Exception {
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

    public SGFileUploadException(String strCode) {
        super(SGConfigManager.getString("common.exception.FILEUPLOAD."+strCode));
        this.code = strCode;
        msg = SGConfigManager.getString("common.exception.FILEUPLOAD."+strCode);
    }

    /**
     * Arguments run code then message, the reverse of CommonException's two-string constructor,
     * and the superclass message here is the text.
     */
    public SGFileUploadException(String strCode, String strMsg) {
        super(strMsg);
        this.msg = strMsg;
        this.code = strCode;
    }

    /**
     * The configuration entry wins over t's message. t is not kept as the cause, and msg stays
     * null when both are missing.
     */
    public SGFileUploadException(String strCode , Throwable t ) {

        code = strCode;
        if (SGConfigManager.containsKey("common.exception.FILEUPLOAD." + strCode)) {
            msg = SGConfigManager.getString("common.exception.FILEUPLOAD." + strCode);
        } else {
            if (t != null) {
                msg = t.getMessage();
            }
        }

    }
}
