package com.zenvetia.core.lang.object;

import java.io.Serializable;

/**
 * 도메인(VO) 객체의 기본 클래스.
 */
public abstract class BaseObject implements Serializable {
}
