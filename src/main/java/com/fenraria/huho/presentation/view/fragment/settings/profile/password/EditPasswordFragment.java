/*
 * onCreate injects the presenter and the account manager; onCreateView then binds the views and
 * sets itself as the presenter's view. A save click checks both lengths and shows a progress
 * dialog. It then starts the presenter's ofu interactor with a new OfuSubscriber for this request.
 * The EditPasswordView methods below are the callbacks for the result. onDestroy unsubscribes the
 * interactor and detaches the view, so a late reply finds no view to update.
 */
package com.fenraria.huho.presentation.view.fragment.settings.profile.password;

import android.app.Activity;
import android.os.Bundle;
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
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.presenter.EditPasswordPresenter;
import com.fenraria.huho.presentation.presenter.EditPasswordPresenter.OfuSubscriber;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

/**
 * Changes the password: the old and the new one go as ofu field "P", "old|new", both hashed like at
 * login. The host activity finishes with RESULT_OK on success.
 */
public class EditPasswordFragment extends BaseFragment implements EditPasswordView {

    /**
     * Field code sent with every password change.
     */
    private final String passwordCode = "P";
    @Inject
    EditPasswordPresenter presenter;
    @Inject
    AccountManager accountManager;
    @Bind(R.id.et_old_password)
    EditText oldPassword;
    @Bind(R.id.et_new_password)
    EditText newPassword;
    @Bind(R.id.btn_save)
    Button save;
    MaterialDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView writes presenter.view.
        getComponent(MainComponent.class).injectEditPasswordFragment(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_password, container, false);
        ButterKnife.bind(this, rootView);
        presenter.view = this;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields when the view goes away.
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a pending change request from delivering its result after the fragment is gone.
        presenter.ofuInteractor.unsubscribe();
        presenter.view = null;
    }

    @OnClick(R.id.btn_save)
    void onSaveClick(View view) {
        // Both fields take 6 to 24 characters, as at login.
        boolean valid = checkLength(oldPassword);
        // checkLength runs before && is tested, so both fields show their error even when the
        // first one already failed.
        valid = checkLength(newPassword) && valid;
        if (valid) {
            showProgress();
            // The parameter is Utils.sha256 of the old password, then "|", then Utils.sha256 of
            // the new one. setParameters returns the interactor so execute can be chained, and
            // each click runs with its own subscriber.
            presenter.ofuInteractor.setParameters(passwordCode, Utils.sha256(oldPassword.getText().toString())
                    + "|" + Utils.sha256(newPassword.getText().toString()))
                    .execute(new OfuSubscriber(presenter));
        }
    }

    private boolean checkLength(EditText field) {
        int length = field.getText().length();
        // A length of 5 or 25 gets the tip_pass error, while 6 to 24 clears any earlier error with
        // null.
        field.setError(length < 6 || length > 24 ? getString(R.string.tip_pass) : null);
        // Validity is read back from the error that was just set.
        return field.getError() == null;
    }

    @Override
    public final void showError(Exception e) {
        // A wrong old password comes back as 401.
        oldPassword.setError(ErrorMessageFactory.getErrorMessage(getActivity(), e));
        // Focusing the field makes its error message appear at once.
        oldPassword.requestFocus();
    }

    @Override
    public final void showSuccess() {
        // RESULT_OK tells the starting screen that the password changed.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public final void showProgress() {
        // A non-cancelable dialog stops a second save while one is in progress.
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
