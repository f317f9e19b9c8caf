/*
 * Shows one chat's conversation. The Chat comes from the fragment arguments, and the presenter's
 * use cases are wired to this view. Messages arrive through MessageListSubscriber into
 * showMessages and are drawn newest-first in a reversed RecyclerView with sticky headers. Sends,
 * deletes and image uploads each run a presenter interactor with a MessageListener built on the
 * presenter. Older pages are asked for by passing the id of the adapter's last item to
 * loadHistory, on endless scroll and on the error retry. onDestroy unsubscribes all five
 * interactors, detaches the view and clears the open-chat id that onStart sets in App.
 */
package com.fenraria.huho.presentation.view.fragment.chat.chatfragment;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.domain.models.MessageModel;
import com.fenraria.huho.presentation.App;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.mapper.ChatDataMapper;
import com.fenraria.huho.presentation.mapper.MessagesDataMapper;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.models.Chat;
import com.fenraria.huho.presentation.models.Message;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.ChatPresenter;
import com.fenraria.huho.presentation.presenter.ChatPresenter.MessageListSubscriber;
import com.fenraria.huho.presentation.presenter.ChatPresenter.MessageListener;
import com.fenraria.huho.presentation.view.activity.chat.ChatActivity;
import com.fenraria.huho.presentation.view.activity.chat.OnChatToolbarChangeListener;
import com.fenraria.huho.presentation.view.adapters.ChatAdapter;
import com.fenraria.huho.presentation.view.custom.listeners.EndlessRecyclerOnScrollListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.fenraria.huho.presentation.view.fragment.chat.StatusUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import github.ankushsachdeva.emojicon.EmojiconsPopup;

import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.Huho.R;

/**
 * Serves both as the ChatView the presenter calls and as the OnMessageClickListener that
 * ChatAdapter receives, since it passes itself to the adapter.
 */
public class ChatFragment extends BaseFragment implements ChatView, OnMessageClickListener {


    @Inject
    ChatPresenter presenter;

    @Inject
    AccountManager accountManager;

    @Bind(R.id.rvChat)
    RecyclerView mRecyclerView;

    @Bind(R.id.etMesg)
    EditText etMesg;

    @Bind(R.id.btnSend)
    ImageView btnSend;

    @Bind(R.id.cameraButton)
    ImageView camera;

    @Bind(R.id.emojiButton)
    ImageView emojiButton;

    EmojiconsPopup emojiconsPopup;

    @Bind(R.id.pbar)
    ProgressBar pbar;


    /**
     * Stays -1 unless AccountManager returns an account in onCreateView. It is handed to the
     * adapter and StatusUtils and used as the sender id of outgoing messages.
     */
    private long accountId = -1;

    ChatAdapter adapter;

    /**
     * Read from the arguments in onCreateView. Send, image, retry and scroll code read it without
     * a null check, so they depend on a chat having been found there.
     */
    Chat chat;

    /**
     * Kept in a field so the retry action's own lambda can dismiss it.
     */
    Snackbar snackbar;

    /**
     * The chat travels as a Serializable under the key "chat", the same key onCreateView reads
     * back.
     */
    public static ChatFragment newInstance(Chat chat) {
        ChatFragment chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat", chat);
        chatFragment.setArguments(bundle);
        return chatFragment;
    }

    /**
     * A retained instance outlives activity re-creation, so onCreate and injection run once while
     * onCreateView runs again for every new view.
     */
    public ChatFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before any view is built, so presenter and accountManager are ready
        // when onCreateView uses them.
        getComponent(MainComponent.class).injectChatFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        chat = (Chat) getArguments().getSerializable("chat");

        if (chat != null) {
            // Requires the host activity to implement OnChatToolbarChangeListener; otherwise the
            // cast throws.
            OnChatToolbarChangeListener listener = (OnChatToolbarChangeListener) getActivity();
            listener.onTitleChanged(chat.name);
            long chatId = chat.chatId;
            // Set before the use cases start so their results can reach this fragment. onDestroy clears
            // it again.
            presenter.view = ChatFragment.this;
            // The message-list use case gets the chat id and is subscribed with the io and
            // main-thread schedulers, with results going to MessageListSubscriber.
            presenter.getMessageList.setChatId(chatId)
                    .subscribe(Schedulers.io(), AndroidSchedulers.mainThread(),
                            new MessageListSubscriber(presenter));
            // A start id of 0 asks for the first page. Later calls pass the oldest shown message
            // id instead.
            presenter.loadHistory(chatId, 0);

            NotificationManager mNotificationManager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The cast keeps only the low 32 bits of the long chat id, and that value is the
            // notification id cancelled.
            mNotificationManager.cancel((int) chat.chatId);

            Account account = accountManager.getAccount();
            if (account != null) {
                accountId = account.accountId;
            }

            final View rootView = getActivity().findViewById(R.id.content);
            // The popup is anchored at the activity's content view, not at this fragment's layout.
            emojiconsPopup = new EmojiconsPopup(rootView, getActivity());
            emojiconsPopup.setSizeForSoftKeyboard();

            // These two listeners are replaced again further down
            emojiconsPopup.setOnEmojiconClickedListener(emojicon -> {
                if (etMesg != null && emojicon != null) {
                    int selectionStart = etMesg.getSelectionStart();
                    int selectionEnd = etMesg.getSelectionEnd();
                    // A negative selection start means there is no cursor, so the emoji goes at
                    // the end.
                    if (selectionStart < 0) {
                        etMesg.append(emojicon.getEmoji());
                    } else {
                        // The selection can run backwards, so min and max order it. A selection
                        // from 5 back to 2 replaces characters 2 to 5 with the emoji.
                        etMesg.getText().replace(Math.min(selectionStart, selectionEnd),
                                Math.max(selectionStart, selectionEnd),
                                emojicon.getEmoji(), 0, emojicon.getEmoji().length());
                    }
                }
            });

            emojiconsPopup.setOnEmojiconBackspaceClickedListener(() -> {
                // The field gets one delete key-down, which acts as a backspace at the cursor.
                KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                etMesg.dispatchKeyEvent(event);
            });

            // Undoes the keyboard icon that onEmojiButtonClick sets when it shows the popup.
            emojiconsPopup.setOnDismissListener(() -> emojiButton.setImageResource(R.drawable.ic_smiles));

            emojiconsPopup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
                @Override
                public void onKeyboardClose() {
                    // Dismissing here means the popup is not left open after the keyboard closes.
                    if (emojiconsPopup.isShowing()) {
                        emojiconsPopup.dismiss();
                    }
                }
            });

            // Final emoji listener: it always appends at the end and ignores any cursor or
            // selection.
            emojiconsPopup.setOnEmojiconClickedListener(emojicon -> etMesg.append(emojicon.getEmoji()));

            emojiconsPopup.setOnEmojiconBackspaceClickedListener(() -> {
                KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                etMesg.dispatchKeyEvent(event);
            });

            etMesg.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The camera button shows only while the field is empty. The visibility checks
                    // keep the slide animation from replaying on every keystroke.
                    if (etMesg.getText().length() == 0) {
                        if (camera.getVisibility() != View.VISIBLE) {
                            camera.startAnimation(
                                    AnimationUtils.loadAnimation(getActivity(), R.anim.fab_slide_in_from_right));
                            camera.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (camera.getVisibility() != View.GONE) {
                            camera.startAnimation(
                                    AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_right));
                            camera.setVisibility(View.GONE);
                        }
                    }
                }
            });

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // With reverse layout, position 0 sits at the bottom. Messages are sorted highest id
            // first, so the newest is at the bottom and the last adapter item is the oldest
            // loaded.
            layoutManager.setReverseLayout(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            adapter = new ChatAdapter(getActivity(), this, chat, accountId);
            StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(adapter);
            mRecyclerView.addItemDecoration(stickyRecyclerHeadersDecoration);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // Passes the oldest loaded id as the paging cursor. If ids 120 down to 101 are
                    // shown, this calls loadHistory(chatId, 101).
                    presenter.loadHistory(chat.chatId, adapter.getMessage(adapter.getItemCount() - 1).messageId);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // A user drag sets multiSelect, and sending a message resets it.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        adapter.multiSelect = true;
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (chat != null) {
            // Marks this chat as the open one; onDestroy resets it to -1.
            App.setOpenChatId(chat.chatId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references. Because the instance is retained, the next onCreateView
        // binds the new views again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every interactor this fragment started, then clears presenter.view so no later
        // result reaches a destroyed fragment.
        presenter.sendMessage.unsubscribe();
        presenter.deleteMessage.unsubscribe();
        presenter.loadMessagesHistory.unsubscribe();
        presenter.getMessageList.unsubscribe();
        presenter.imageUploadInteractor.unsubscribe();
        presenter.view = null;
        App.setOpenChatId(-1);
    }

    @Override
    public void showMessages(List<Message> messages) {
        // Each call replaces the whole list rather than appending.
        adapter.messages.clear();
        adapter.messageMap.clear();
        for (Message message : messages) {
            // Keyed by message id, so a repeated id keeps only one entry, with the later value
            // winning.
            adapter.messageMap.put(message.messageId, message);
        }
        // Listed by id, highest first
        adapter.messages.addAll(adapter.messageMap.descendingMap().values());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProfiles(List<Profile> profiles) {
        // Stores the participants on the chat, then builds the toolbar subtitle from them and the
        // current account id.
        chat.participants = profiles;
        OnChatToolbarChangeListener listener = (OnChatToolbarChangeListener) getActivity();
        listener.onSubtitleChanged(StatusUtils.getStatusText(getActivity(), profiles, accountId));
    }

    @OnClick(R.id.btnSend)
    void onSendClick() {
        boolean isValid = true;
        // Empty text only shakes the send button; nothing is built or sent.
        if (TextUtils.isEmpty(etMesg.getText())) {
            btnSend.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake_error));
            isValid = false;
        }
        if (isValid) {
            String text = etMesg.getText().toString();
            // The new message gets id 0 and status 0 before it goes to the send use case.
            Message message = new Message(0L);
            message.senderId = accountId;
            message.chatId = chat.chatId;
            message.text = text;
            message.status = 0;
            // The time is stored in whole seconds, so 5,999 ms becomes 5.
            message.time = System.currentTimeMillis() / 1000L;
            // Both the message and the chat go through their mappers before the send use case
            // takes them.
            presenter.sendMessage.setMessageAndChat(MessagesDataMapper.transform(message), ChatDataMapper.transform(chat))
                    .execute(new MessageListener(presenter));
            adapter.multiSelect = false;
            adapter.autoScroll = false;
            // Scroll back to the newest message
            if (mRecyclerView.getChildCount() > 0) {
                // The distance is the first visible child's height times the item count, a
                // deliberate overshoot. For example, 100 px × 30 items asks for 3000 px, and
                // smoothScrollBy stops at the list's end.
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(0).getHeight() * adapter.getItemCount());
            }
            // Clearing the field fires the TextWatcher, which brings the camera button back.
            etMesg.setText(null);
        }
    }

    @Override
    public void onMessageClick(Message message) {
        // A click on a message only opens a confirmation. The delete use case runs only on the
        // positive button.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.messageDeleteAlertMessage)
                .positiveText(R.string.delete_message)
                .negativeText(R.string.cancel)
                .onPositive((materialDialog, which) -> presenter.deleteMessage.setMessage(MessagesDataMapper.transform(message))
                        .execute(new MessageListener(presenter)))
                .onNegative((materialDialog, which) -> materialDialog.dismiss())
                .show();
    }

    /**
     * Sends an image as a message whose text is "{img}". The upload interactor gets the URI along
     * with the mapped chat.
     */
    public void sendImage(URI imageUri) {
        MessageModel messageModel = new MessageModel(0L);
        messageModel.setSenderId(accountId);
        messageModel.setChatId(chat.chatId);
        messageModel.setText("{img}");
        // Like text messages, the sent time is in seconds.
        messageModel.setSentAt(System.currentTimeMillis() / 1000L);
        presenter.imageUploadInteractor.setMessageAndChat(messageModel, ChatDataMapper.transform(chat))
                .setUri(imageUri)
                .execute(new MessageListener(presenter));
    }

    @OnClick(R.id.cameraButton)
    void onCameraButtonClicked(View v) {
        // Requires the host activity to be a ChatActivity, which opens the camera.
        ChatActivity activity = (ChatActivity) getActivity();
        activity.showCamera(v);
    }

    @OnClick(R.id.emojiButton)
    void onEmojiButtonClick() {
        // Toggles the popup. When it is shown, the button switches to the keyboard icon, and the
        // dismiss listener switches it back.
        if (!emojiconsPopup.isShowing()) {
            if (emojiconsPopup.isKeyBoardOpen()) {
                emojiconsPopup.showAtBottom();
                emojiButton.setImageResource(R.drawable.ic_keyboard);
            } else {
                // The field must be focusable and focused before showSoftInput can open the
                // keyboard for it.
                etMesg.setFocusableInTouchMode(true);
                etMesg.requestFocus();
                // Show the popup now if the keyboard is open, else once it opens
                emojiconsPopup.showAtBottomPending();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMesg, InputMethodManager.SHOW_IMPLICIT);
                emojiButton.setImageResource(R.drawable.ic_keyboard);
            }
        } else {
            emojiconsPopup.dismiss();
        }
    }

    @Override
    public void showError(Exception e) {
        ErrorMessageFactory.getErrorMessage(getActivity(), e);
        // The Snackbar is only made while the fragment is attached to its activity.
        if (isAdded()) {
            snackbar = Snackbar.make(btnSend, R.string.no_connection, Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction(R.string.try_again, v -> {
                snackbar.dismiss();
                // Retry picks its cursor by list state: an empty list reloads the first page with
                // 0, and otherwise it resumes from the oldest shown message id.
                if (adapter.getItemCount() == 0) {
                    presenter.loadHistory(chat.chatId, 0);
                } else {
                    presenter.loadHistory(chat.chatId, adapter.getMessage(adapter.getItemCount() - 1).messageId);
                }
            }).show();
        }
    }
}
