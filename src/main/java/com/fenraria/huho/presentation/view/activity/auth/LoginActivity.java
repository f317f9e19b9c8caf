/*
 * Hosts the login fragment and reports the outcome to the starting activity through the result
 * code. It returns RESULT_OK after a successful login, RESULT_CANCELED on back, and 1 once the
 * privacy notice is accepted and signup should follow. A signup request opens PrivacyActivity for
 * a result rather than signup itself. It also builds a MainComponent and exposes it through
 * getComponent.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.content.Intent;
import android.os.Bundle;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.auth.LoginFragment;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements HasComponent, LoginFragment.LoginListener {

	private MainComponent mainComponent;

	@Inject
	Navigator navigator;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);

		// Component object is created using Dagger library.
		injectLoginComponent();

		// On recreation the fragment manager has restored the login fragment already.
		if (savedInstanceState == null) {
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.content, new LoginFragment())
					.commit();
		}
	}

	@Override public void onSignupRequested() {
		Intent intent = new Intent(this, PrivacyActivity.class);
		startActivityForResult(intent, 1);
	}

	@Override public final void onLoginSucceeded() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// StartupActivity handles RESULT_CANCELED by finishing.
		setResult(RESULT_CANCELED);
	}

	private void injectLoginComponent() {
		// Injection into this activity runs before mainComponent is built, so navigator comes from
		// the application component.
		this.getApplicationComponent().injectLoginActivity(this);
		this.mainComponent = DaggerMainComponent.builder()
				.applicationComponent(this.getApplicationComponent())
				.activityModule(this.createActivityModule())
				.build();
	}

	@Override public Object getComponent() {
		return this.mainComponent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK leaves the login screen open.
		switch (resultCode) {
			// privacy notice accepted: let the caller open the signup screen.
			case RESULT_OK:
				setResult(1);
				finish();
				break;
		}
	}

}
