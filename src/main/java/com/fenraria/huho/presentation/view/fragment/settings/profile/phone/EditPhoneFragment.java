/*
 * Entering the number sends it as field "E", and each step the presenter accepts arrives as a call
 * to showVerification. The verifying flag tells that method which step was accepted. The first
 * time, it reveals the code row; the second time, it finishes with success. The code comes from
 * the send-code button or from a local "sms" broadcast, which is only acted on while verifying.
 * The receiver is registered in onCreateView and unregistered in onDestroyView, so it lives
 * exactly as long as the bound views.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.presenter.EditPhonePresenter;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

/**
 * Sets the phone number in two steps: the number goes as ofu field "E", after which the server
 * sends a code by SMS; the code (typed, or handed on by SmsReceiver's local "sms" broadcast) goes as
 * field "C". The host activity finishes with RESULT_OK once the code is accepted.
 */
public class EditPhoneFragment extends BaseFragment implements EditPhoneView {

    /**
     * Field code for the phone number step.
     */
    private final String phoneCode = "E";
    /**
     * Field code for the SMS code step.
     */
    private final String verificationCode = "C";
    @Inject
    EditPhonePresenter presenter;
    @Bind(R.id.et_phone)
    EditText phone;
    @Bind(R.id.btn_send_phone)
    Button sendPhone;
    @Bind(R.id.ll_code)
    View codeLayout;
    @Bind(R.id.et_code)
    EditText code;
    MaterialDialog progressDialog;
    /**
     * True once the number was accepted and the screen waits for the code.
     */
    private boolean verifying;

    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String smsCode = intent.getStringExtra("code");
            // Ignores codes that arrive before the number was accepted, broadcasts without a
            // "code" extra, and arrivals after unbind, when code is null.
            if (verifying && smsCode != null && code != null) {
                code.setText(smsCode);
                // A received code is entered and submitted with no button press.
                presenter.submitPhone(verificationCode, smsCode);
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(MainComponent.class).injectEditPhoneFragment(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_phone, container, false);
        ButterKnife.bind(this, rootView);
        presenter.view = this;
        codeLayout.setVisibility(verifying ? View.VISIBLE : View.GONE);
        // LocalBroadcastManager delivers only broadcasts sent inside this app, here with action
        // "sms". This call must stay paired with the unregister in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(smsReceiver, new IntentFilter("sms"));
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(smsReceiver);
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.ofuInteractor.unsubscribe();
        presenter.view = null;
    }

    @OnClick({R.id.btn_send_phone, R.id.btn_send_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_phone:
                // Digits only, without the leading "+" the profile screen shows.
                String number = phone.getText().toString().replaceAll("[^0-9]", "");
                if (number.isEmpty()) {
                    phone.setError(getString(R.string.tip_phone));
                } else {
                    // Resending a number restarts the flow, so the next accepted step counts as
                    // the number step and SMS codes are ignored until then.
                    verifying = false;
                    presenter.submitPhone(phoneCode, number);
                }
                break;
            case R.id.btn_send_code:
                // Input that is only whitespace counts as empty.
                if (code.getText().toString().trim().isEmpty()) {
                    code.setError(getString(R.string.tip_code));
                } else {
                    presenter.submitPhone(verificationCode, code.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public final void showVerification() {
        hideProgress();
        // The presenter calls this after each accepted step: first the number, then the code.
        if (verifying) {
            showSuccess();
        } else {
            verifying = true;
            codeLayout.setVisibility(View.VISIBLE);
            code.requestFocus();
        }
    }

    @Override
    public final void showError(Exception e) {
        // Errors from either step only show a toast; verifying is unchanged, so the same step can
        // be retried.
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), e));
    }

    @Override
    public final void showSuccess() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public final void showProgress() {
        // A non-cancelable dialog stops a second submission while one is in progress.
        progressDialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    @Override
    public final void hideProgress() {
        // Does nothing when no dialog was shown or it is already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
