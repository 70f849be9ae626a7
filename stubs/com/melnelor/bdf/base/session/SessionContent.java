// Stand-in for the maker's framework (com.melnelor.bdf), which can't be had.
package com.melnelor.bdf.base.session;

public class SessionContent {

	private static final ThreadLocal<Object> LOGIN_USER = new ThreadLocal<Object>();

	public static void setThreadLocalLoginUser(Object user) {
		LOGIN_USER.set(user);
	}

	public static Object getThreadLocalLoginUser() {
		return LOGIN_USER.get();
	}
}
