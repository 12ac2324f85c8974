/*
 * Holds the login fields. LoginManager sends an instance as the JSON request body, so these field
 * names (userId, userPw, userGcm, userMobile, userPhone) are the keys the server sees, and a login
 * answer is read back into the same fields.
 */
package com.albevo.saleseyes.item;

/**
 * Bean for the logged-in user; the login answer carries these fields at its top level.
 */
public class UserInfoItem {

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserPw() {
		return userPw;
	}

	public void setUserPw(String userPw) {
		this.userPw = userPw;
	}

	public String getUserGcm() {
		return userGcm;
	}

	public void setUserGcm(String userGcm) {
		this.userGcm = userGcm;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	private String userId;
	private String userPw;
	private String userGcm;
	private String userMobile;
	private String userPhone;
}
