package com.lc.ibps.base.core.exception;

/**
 * 基础异常
 *
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final int code;

	/**
	 * The args are the values already formatted into the message by the caller.
	 */
	public BaseException(int code, String message, Object... args) {
		// The args are neither formatted nor stored; only the given message and the code survive.
		super(message);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
