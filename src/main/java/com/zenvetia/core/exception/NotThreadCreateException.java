package com.zenvetia.core.exception;

/**
 * Pool 의 Thread Object 생성 실패 예외.
 */
public class NotThreadCreateException extends Exception {

    /**
     * Declared by the pool constructor and getThreadObject when a worker object cannot be made.
     */
    public NotThreadCreateException(String message) {
        super(message);
    }
}
