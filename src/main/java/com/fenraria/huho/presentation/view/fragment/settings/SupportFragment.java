/*
 * Support settings screen with three rows: two open the terms and privacy pages with ACTION_VIEW,
 * and the suggestion row asks SupportPresenter's interactor to start a conversation while a
 * progress dialog shows. onCreate injects the presenter and account manager and reads the account
 * id, onCreateView binds the rows and registers this fragment as the presenter's view, and
 * onDestroy stops any pending request and clears that link. Cancelling the dialog also stops the
 * request. hideDialog and openChat are SupportView callbacks that this class does not call itself.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.presenter.SupportPresenter;
import com.fenraria.huho.presentation.presenter.SupportPresenter.AddConvSubscriber;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import javax.inject.Inject;

public class SupportFragment extends BaseFragment implements SupportView {

    @Bind(R.id.tos)
    RelativeLayout tos;
    @Bind(R.id.send_sug)
    RelativeLayout send_sug;
    @Bind(R.id.privacy_policy)
    RelativeLayout privacy;
    @Inject
    SupportPresenter presenter;
    @Inject
    AccountManager accountManager;


    /**
     * Stays -1 when onCreate finds no account; onMenuOptionClick builds the member ids from it.
     */
    private long accountId = -1;
    private MaterialDialog dialog;

    public static BaseFragment newInstance() {
        return new SupportFragment();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because accountManager is null until this call fills it.
        getComponent(MainComponent.class).injectSupportFragment(this);
        Account account = accountManager.getAccount();
        if (account != null) {
            accountId = account.accountId;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_support, container, false);
        ButterKnife.bind(this, rootView);
        // onMenuOptionClick reaches showDialog through presenter.view, so this link must be set
        // before any click is handled.
        presenter.view = this;
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the bound row fields; the presenter link stays until onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A conversation request still running must not call back into a destroyed fragment.
        presenter.interactor.unsubscribe();
        // Cleared after unsubscribing so the presenter keeps no reference to the destroyed
        // fragment.
        presenter.view = null;
    }

    /**
     * One handler serves all three rows; the bound listeners pass the clicked view, and its id
     * picks the action, while an unlisted id does nothing.
     */
    @OnClick({R.id.send_sug,R.id.tos,R.id.privacy_policy})
    void onMenuOptionClick(View view){
        Intent intent;
        switch (view.getId()) {
            case R.id.send_sug:
                // Worked examples: accountId 10 gives "6|10", accountId 3 gives "3|6", accountId 6
                // gives "6|6" because 6>6 is false, and with no account (-1) it gives "-1|6".
                String memberIds;
                // The member ids list the lower of both user ids first
                if(accountId>6){
                    memberIds = 6+"|"+accountId;
                }else
                    memberIds = accountId+"|"+6;
                // The progress dialog is up before the request starts, so a cancel can stop it.
                presenter.view.showDialog();
                // The member ids must be set before execute runs the request.
                presenter.interactor.setMemberIds(memberIds);
                presenter.interactor.execute(new AddConvSubscriber(presenter));
                break;
            case R.id.tos:
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.app.example/terms/"));
                startActivity(intent);
                break;
            case R.id.privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.app.example/privacy/"));
                startActivity(intent);
                break;
        }
    }

    @Override
    public final void hideDialog() {
        // dialog is null until showDialog runs, and the isShowing check skips a dialog that was
        // already dismissed or cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void showDialog() {
        // Builds an indeterminate progress dialog and keeps it so hideDialog can dismiss it; each
        // call replaces the stored reference.
        dialog = new MaterialDialog.Builder(getActivity())
                .progress(true, 0)
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog stops the running conversation request.
                        presenter.interactor.unsubscribe();
                    }
                })
                .show();
    }
    @Override
    public final void openChat(long chatId) {
        // Builds a Chat for the given id, titled with the support string, and opens ChatActivity
        // with it.
        Chat chat = new Chat(chatId);
        chat.name = getString(R.string.support);
        startActivity(ChatActivity.createIntent(new int[]{0, 0},getActivity(),chat,true));
    }
}
