// Stand-in for the maker's user directory (com.melnelor.dcc), which can't be had.
package com.melnelor.dcc.orup.adapter;

import com.melnelor.dcc.security.api.account.UserDTO;

import org.springframework.stereotype.Component;

@Component("orupAdapter")
public class ORUPAdapter {

	public UserDTO getUser(Integer userId) {
		return new UserDTO(userId);
	}
}
