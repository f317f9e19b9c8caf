/*
 * Hosts the signup screen and returns RESULT_OK to its caller once signup completes. The login
 * link and the fragment's login request both close this activity and open the startup screen
 * again. Like the login screen, it injects itself through the application component, then builds a
 * MainComponent that getComponent returns.
 */
package com.fenraria.huho.presentation.view.activity.auth;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.di.HasComponent;
import com.fenraria.huho.presentation.di.components.DaggerMainComponent;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.navigation.Navigator;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.fragment.auth.SignupFragment;

import javax.inject.Inject;

public class SignupActivity extends BaseActivity implements HasComponent, SignupFragment.SignupListener {

	private MainComponent mainComponent;

	@Inject
	Navigator navigator;

	@SuppressLint("InflateParams")
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signup);
		ButterKnife.bind(this);

		// Component object is created using Dagger library.
		injectSignupComponent();
	}

	@OnClick(R.id.link_login) void navigateToLoginActivity() {
		// Finishing without setResult hands the caller RESULT_CANCELED. finish only schedules the
		// close, so openStartup can still use this context afterwards.
		this.finish();
		Navigator.openStartup(this);
	}

	@Override public final void onSignedUp() {
		setResult(RESULT_OK);
		finish();
	}

	@Override public final void onLoginRequested() {
		navigateToLoginActivity();
	}

	private void injectSignupComponent() {
		this.getApplicationComponent().injectSignupActivity(this);
		this.mainComponent = DaggerMainComponent.builder()
				.applicationComponent(this.getApplicationComponent())
				.activityModule(this.createActivityModule())
				.build();
	}

	@Override public Object getComponent() {
		return this.mainComponent;
	}

}
