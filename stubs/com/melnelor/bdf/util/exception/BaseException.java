// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.util.exception;

public class BaseException extends RuntimeException {

	public BaseException(String message) {
		super(message);
	}
}
