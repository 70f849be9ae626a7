// Stand-in for the maker's user directory (com.melnelor.dcc), which can't be had.
package com.melnelor.dcc.security.api.account;

public class UserDTO {

	private final Integer id;

	public UserDTO(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}
}
