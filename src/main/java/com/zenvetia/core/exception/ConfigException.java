package com.zenvetia.core.exception;

/**
 * 설정 파일 로딩 예외. It does not build on CommonException, whose constructors read the
 * configuration that failed to load.
 */
public class ConfigException extends Exception {

    /**
     * Carries only a message, so the cause has to be described in it.
     */
    public ConfigException(String message) {
        super(message);
    }
}
