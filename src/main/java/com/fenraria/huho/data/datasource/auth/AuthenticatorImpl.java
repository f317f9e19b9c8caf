/*
 * Keeps the signed-in account in a private preferences file and supplies a login token through
 * RxJava. saveAccount writes the whole profile, updateAccountField edits one entry chosen by a
 * one-letter code, and getAccountData reads entries back as text. login returns the stored token
 * if there is one; otherwise it gets a registration id, logs in over the network with the stored
 * alias and password, and caches the new token. logout wipes every entry, while clearToken drops
 * only the token.
 */
package com.fenraria.huho.data.datasource.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.fenraria.huho.data.datasource.net.ApiConnection;
import com.fenraria.huho.data.datasource.net.requests.LoginRequest;
import com.fenraria.huho.data.datasource.net.services.gcm.GoogleCloudMessagingManager;
import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.data.mapper.json.AccountEntityJsonMapper;
import com.fenraria.huho.data.utils.DataUtils;
import com.squareup.okhttp.RequestBody;

import java.net.MalformedURLException;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class AuthenticatorImpl implements Authenticator {
	private static String className = AuthenticatorImpl.class
			.getCanonicalName();

	private final Context context;
	private final GoogleCloudMessagingManager gcmManager;

	final SharedPreferences preferences;

	/**
	 * Constructor of <code>AuthenticatorImpl</code>
	 * 
	 * @param context
	 *            Android context
	 */
	public AuthenticatorImpl(final Context context) {
		this.context = context;
		this.gcmManager = new GoogleCloudMessagingManager(
				context.getApplicationContext());
		// All methods share this one "PROFILE" file, opened in MODE_PRIVATE.
		this.preferences = context.getSharedPreferences(
				"PROFILE", Context.MODE_PRIVATE);
	}

	/**
	 * Save data in persist storage
	 * @param accountEntity Entity object
	 */
	@Override
	public final void saveAccount(final AccountEntity accountEntity) {
		// One editor writes every field together; apply() updates memory at once and saves to disk
		// in the background. requestLogin later sends the alias and password stored here.
		preferences
				.edit()
				.putLong("OBJECT_ID", accountEntity.userId)
				.putString("OBJECT_PASSWORD", accountEntity.password)
				.putString("OBJECT_TOKEN", accountEntity.token)
				.putString("OBJECT_ALIAS", accountEntity.alias)
				.putString("OBJECT_NAME", accountEntity.nickname)
				.putInt("OBJECT_GENDER", accountEntity.gender)
				.putString("OBJECT_BIRTH", accountEntity.birthday)
				.putString("OBJECT_AVATAR", accountEntity.avatarId)
				.putString("OBJECT_PHONE", accountEntity.phone).apply();
	}

	@Override
	public final void updateAccountField(final String key,
										 final String value) {
		// An unrecognised code matches no case and changes nothing.
		switch (key) {
		case "A":
			preferences.edit().putString("OBJECT_ALIAS", value).apply();
			break;
		case "E":
			preferences.edit().putString("OBJECT_PHONE", value).apply();
			break;
		case "N":
			preferences.edit().putString("OBJECT_NAME", value).apply();
			break;
		case "T":
			preferences.edit().putString("OBJECT_ABOUT", value).apply();
			break;
		case "G":
			// The value must parse as an integer, or NumberFormatException reaches the caller.
			preferences.edit().putInt("OBJECT_GENDER", Integer.parseInt(value))
					.apply();
			break;
		case "F":
			preferences.edit().putString("OBJECT_BIRTH", value).apply();
			break;
		case "V":
			preferences.edit().putString("OBJECT_AVATAR", value).apply();
			break;
		case "P":
			// Keeps only the second '|'-separated part, so "old|new" stores "new"; a value without
			// '|' throws ArrayIndexOutOfBoundsException.
			preferences.edit()
					.putString("OBJECT_PASSWORD", value.split("\\|")[1]).apply();
			break;
		}
	}

	/**
	 * Logout user
	 * 
	 * @return True
	 */
	@Override
	public final Observable<Boolean> logout() {
		// Nothing is cleared until something subscribes, and each subscription clears again and
		// emits true.
		return Observable
				.create(new Observable.OnSubscribe<Boolean>() {
					@Override
					public final void call(
							final Subscriber<? super Boolean> subscriber) {
						// Clear account data
						preferences.edit().clear().apply();
						subscriber.onNext(true);
						subscriber.onCompleted();
					}
				});
	}

	/**
	 * Get data from preference
	 * 
	 * @param data
	 *            Constant key
	 * @return Data value
	 */
	@Override
	public final String getAccountData(
			final AuthenticatorConstants.ACCOUNT_DATA data) {
		String retVal = null;
		// Missing entries read as "-1" for the id and gender and as an empty string for text
		// fields; OBJECT_FNDD reads the OBJECT_BIRTH entry.
		switch (data) {
		case OBJECT_ID:
			retVal = String.valueOf(preferences.getLong("OBJECT_ID", -1L));
			break;
		case OBJECT_ALIAS:
			retVal = preferences.getString("OBJECT_ALIAS", "");
			break;
		case OBJECT_AVATAR:
			retVal = preferences.getString("OBJECT_AVATAR", "");
			break;
		case OBJECT_FNDD:
			retVal = preferences.getString("OBJECT_BIRTH", "");
			break;
		case OBJECT_GENDER:
			retVal = String.valueOf(preferences.getInt("OBJECT_GENDER", -1));
			break;
		case OBJECT_NAME:
			retVal = preferences.getString("OBJECT_NAME", "");
			break;
		case OBJECT_PHONE:
			retVal = preferences.getString("OBJECT_PHONE", "");
			break;
		case OBJECT_TOKEN:
			retVal = preferences.getString("OBJECT_TOKEN", "");
			break;
		}
		return retVal;
	}

	/**
	 * Request to login
	 * 
	 * @param devSetting
	 *            DEV setting
	 * @return Result: token
	 */
	@Override
	public final Observable<String> login(final String devSetting) {
		// fetchRegistrationId() is called while this chain is built, even when the stored token
		// ends up being used. A null or empty stored token raises an error, and onErrorResumeNext
		// turns that error into the network login.
		return Observable
				.create(new Observable.OnSubscribe<String>() {
					@Override
					public final void call(
							final Subscriber<? super String> subscriber) {
						final String token = preferences.getString(
								"OBJECT_TOKEN", null);
						if (token == null || token.isEmpty()) {
							subscriber.onError(new RuntimeException(
									"There is no token"));
						} else {
							subscriber.onNext(token);
							subscriber.onCompleted();
						}
					}
				})
				.onErrorResumeNext(gcmManager.fetchRegistrationId()
						.map(new Func1<String, AccountEntity>() {
							@Override
							public final AccountEntity call(final String registrationId) {
								// requestLogin blocks on a synchronous call on the subscribing
								// thread, and any exception it throws reaches the subscriber as
								// onError.
								return requestLogin(devSetting, registrationId);
							}
						})
						.map(new Func1<AccountEntity, String>() {
							@Override
							public final String call(
									final AccountEntity accountEntity) {
								// Caching the token lets later login() calls skip the network
								// until clearToken or logout removes it.
								preferences
										.edit()
										.putString("OBJECT_TOKEN",
												accountEntity.token).apply();
								return accountEntity.token;
							}
						}));
	}

	/**
	 * Get login info thru login request
	 * 
	 * @param devSetting
	 *            DEV setting
	 * @param registrationId
	 *            G-Cloud (Device) Id
	 * @return Login data
	 */
	final AccountEntity requestLogin(final String devSetting,
									 final String registrationId) {
		// After logout both values are null, because clear() removed them.
		final String name = preferences.getString("OBJECT_ALIAS", null);
		final String password = preferences.getString("OBJECT_PASSWORD", null);
		final String deviceCode = DataUtils.getDeviceCode();
		final String appVersion = DataUtils
				.getAppVersionCode(context);
		LoginRequest request = new LoginRequest(name, password, deviceCode,
				appVersion);

		final Location location = null;
		RequestBody body = request.setLocation(location)
				.setRegistrationId(registrationId).toBody(devSetting);

		try {
			final String result = (ApiConnection.create(
                    "https://api.service.example/", body)).requestSyncCall();
			return new AccountEntityJsonMapper().parseAccount(result);
		} catch (MalformedURLException e) {
			// Rethrown unchecked because the calling Func1 cannot throw checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clear token
	 */
	@Override
	public final void clearToken() {
		// Putting null removes the key, so the next login() falls back to a network login; other
		// fields are kept.
		preferences.edit().putString("OBJECT_TOKEN", null).apply();
	}
}
