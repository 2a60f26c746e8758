package com.zenvetia.core.exception;

/**
 * DAO 계층 예외: Spring DataAccessException 을 감싼다.
 * The cause's message is kept as msg (unless common.exception.DAO is configured) and is what
 * getMessage returns, so callers such as the batch history memo see the database error.
 */
public class DaoException extends CommonException {

    public DaoException(Throwable t) {
        super("DAO", t);
        // Keeps the wrapped error as the cause, so stack traces show the database error beneath.
        initCause(t);
    }

    public String getMessage() {
        return getMsg();
    }
}
