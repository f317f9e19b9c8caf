/*
 * Shows one chat's details: its name, a rounded avatar and a list of participants. newInstance
 * stores the Chat as a serializable argument under the "chat" key, and onCreate reads the avatar
 * size in pixels. onCreateView inflates the layout, binds the views and reads the chat back; only
 * when the chat is present does it inject the presenter and fill the adapter and header.
 * onDestroyView releases the bound views.
 */
package com.fenraria.huho.presentation.view.fragment.chat.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.ChatInfoPresenter;
import com.fenraria.huho.presentation.view.adapters.ChatInfoAdapter;
import com.fenraria.huho.presentation.view.custom.transformation.RoundedTransformation;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class ChatInfoFragment extends BaseFragment {

    @Bind(R.id.iv_chatAvatar) ImageView chatAvatar;
    @Bind(R.id.tv_chatName) TextView chatName;
    @Bind(R.id.ll_add) LinearLayout add_participant;
    @Bind(R.id.lv_participants) ListView listView;
    @Inject ChatInfoPresenter presenter;
    /**
     * Side length in pixels, read in onCreate from the chat_avatar_size dimension and used as both
     * width and height when the avatar is resized.
     */
    private int avatarSize;
    private ChatInfoAdapter adapter;
    private Chat chat;

    public static ChatInfoFragment newInstance(Chat chat) {
        ChatInfoFragment f = new ChatInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("chat", chat);
        f.setArguments(args);
        return f;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        avatarSize = getActivity().getResources().getDimensionPixelSize(R.dimen.chat_avatar_size);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_chatinfo, container, false);
        ButterKnife.bind(this, fragmentView);
        chat = (Chat) getArguments().getSerializable("chat");
        // Without a chat, the bare layout is returned: the presenter is not injected and no
        // adapter is attached.
        if (chat != null) {
            getComponent(MainComponent.class).injectChatInfoFragment(this);
            adapter = new ChatInfoAdapter(getActivity());
            listView.setAdapter(adapter);
            List<Profile> participants = chat.participants;
            // A null participant list leaves the adapter empty rather than failing in addAll.
            if (participants != null) {
                adapter.profiles.addAll(participants);
            }
            chatName.setText(chat.name);
            // The chat's image id is placed into a fixed address pattern. Picasso center-crops the
            // image to an avatarSize square, rounds it with RoundedTransformation and loads it
            // into the ImageView with no callback.
            Picasso.with(getActivity())
                    .load("http://api.chatapp.example/o/" + chat.image + ".jpg")
                    .centerCrop()
                    .resize(avatarSize, avatarSize)
                    .transform(new RoundedTransformation())
                    .into(chatAvatar, null);
        }
        return fragmentView;
    }

    @Override public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
