/*
 * Adds nothing to CommonException: one constructor passes a code, the other a message and a code,
 * straight to it.
 */
package com.zenvetia.core.exception;

/**
 * 업무(Biz) 계층 예외.
 */
public class BizException extends CommonException {

    public BizException(String strCode) {
        super(strCode);
    }

    public BizException(String strMsg, String strErrCode) {
        super(strMsg, strErrCode);
    }
}
