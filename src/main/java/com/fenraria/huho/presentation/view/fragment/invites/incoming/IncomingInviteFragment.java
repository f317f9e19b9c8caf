/*
 * Shows an incoming invite and sends the user's reply through IncomingInvitePresenter. onCreate
 * injects dependencies, registers itself as the presenter's view, and reads the invite, invite
 * type and current account id. onCreateView only binds views and loads the avatar, so it relies on
 * onCreate having read the invite first. Accepting runs the reply interactor with an
 * InviteReplySubscriber, and the IncomingInviteView callbacks then decide whether a conversation
 * is opened or the activity closes. onDestroy unsubscribes both interactors and detaches the view.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.presenter.IncomingInvitePresenter;
import com.fenraria.huho.presentation.presenter.IncomingInvitePresenter.InviteReplySubscriber;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class IncomingInviteFragment extends BaseFragment implements IncomingInviteView {
    @Bind(R.id.ivAvatarCenter) ImageView avatar;
    @Bind(R.id.ivActivity) ImageView activity;
    @Bind(R.id.btnAccept) Button btnAccept;

    @Inject AccountManager accountManager;
    @Inject IncomingInvitePresenter presenter;

    private Invite invite;
    /**
     * Stays -1 when accountManager returns no account, and that value is then used in the
     * conversation key.
     */
    private long accountId = -1;
    /**
     * Read from the arguments only when an invite is present; otherwise 1 selects the first reply
     * code.
     */
    private int inviteType = 1;

    public static BaseFragment newInstance(Invite invite, int inviteType) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("invite", invite);
        bundle.putInt("invite_type", inviteType);
        IncomingInviteFragment fragment=new IncomingInviteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(MainComponent.class).injectIncomingInviteFragment(this);
        // Registers this fragment for the presenter's callbacks; cleared again in onDestroy.
        presenter.view = this;
        if (getArguments() != null && getArguments().containsKey("invite")) {
            invite = (Invite) getArguments().getSerializable("invite");
            inviteType=getArguments().getInt("invite_type");
        }
        Account account = accountManager.getAccount();
        if (account != null) {
            accountId = account.accountId;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_incoming_invite, container, false);
        ButterKnife.bind(this, view);

        if (invite.otherPictureId != null && !invite.otherPictureId.isEmpty()) {
            Picasso.with(getActivity()).load("http://api.service.example/o/" + invite.otherPictureId  + ".jpg").into(avatar, null);
        } else {
            avatar.setImageResource(R.drawable.ic_emptyview_rect);
        }
        return view;
    }

    @OnClick(R.id.ivAvatarCenter)
    void onAvatarClick() {
        ProfileActivity.startProfile(new int[]{0, 0}, invite.otherId, getActivity());
    }

    @OnClick(R.id.btnAccept)
    void onAcceptClick() {

        // Type 1 sends reply code A and any other type sends B; both pass the other party's id and
        // the group id.
        if(inviteType==1)
            presenter.inviteReplyInteractor.setParameters("A", invite.otherId, invite.groupId).execute(new InviteReplySubscriber(presenter));
        else
            presenter.inviteReplyInteractor.setParameters("B", invite.otherId, invite.groupId).execute(new InviteReplySubscriber(presenter));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops both pending calls and detaches the view so no callback reaches a destroyed
        // fragment.
        presenter.addConversationInteractor.unsubscribe();
        presenter.inviteReplyInteractor.unsubscribe();
        presenter.view = null;
    }

    @Override
    public final void onReplySent() {
        // For "S" the activity stays until showChat has opened the chat.
        if (invite.audience.equalsIgnoreCase("S")) {
            // Builds the key with the smaller id first so both users get the same one: account 5
            // and other 9 give 5|9, while account 5 and other 3 give 3|5.
            if (invite.otherId > accountId) {
                presenter.addConversation(accountId + "|" + invite.otherId, invite.otherName);
            } else {
                presenter.addConversation(invite.otherId + "|" + accountId, invite.otherName);
            }
        } else {
            // Other audiences only get a confirmation toast before the activity closes.
            Toast.makeText(getActivity(), "Your reply successfully sent. Please, wait for agreement", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    @Override
    public final void showChat(long chatId, String chatName) {
        // The chat carries only its id and name; finishing afterwards removes the invite page from
        // the back stack.
        Chat chat = new Chat(chatId);
        chat.name = chatName;
        startActivity(ChatActivity.createIntent(new int[]{0, 0}, getActivity(), chat, false));
        getActivity().finish();
    }

    @Override
    public final void showError(Exception e) {
        // ErrorMessageFactory turns the exception into text for the toast.
        showToast(ErrorMessageFactory.getErrorMessage(getActivity(), e));
    }
}
