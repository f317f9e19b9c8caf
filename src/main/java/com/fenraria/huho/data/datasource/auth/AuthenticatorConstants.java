/*
 * Holds the ACCOUNT_DATA keys that callers pass to getAccountData to choose one stored field.
 */
package com.fenraria.huho.data.datasource.auth;

public class AuthenticatorConstants {
	/**
	 * Account data info
	 */
	public enum ACCOUNT_DATA {
		OBJECT_ID,
		OBJECT_NAME,
		OBJECT_ALIAS,
		OBJECT_TOKEN,
		OBJECT_AVATAR,
		OBJECT_GENDER,
		OBJECT_FNDD,
		OBJECT_PHONE
	}
}
