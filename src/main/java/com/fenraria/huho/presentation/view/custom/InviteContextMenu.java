/*
 * A vertical popup menu, 240 dp wide, whose buttons report clicks for the item it was opened for
 * to a listener. The constructor inflates the layout and hides buttons according to the menu type.
 * ButterKnife wires the click handlers only once the view is attached to a window. Each handler
 * passes the stored position to the listener if one is set. InviteContextMenuManager creates,
 * places and removes the menu.
 */
package com.fenraria.huho.presentation.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;

public class InviteContextMenu extends LinearLayout {
    private static final int menuWidth = Utils.dpToPx(240);
    /**
     * Index of the item the menu was opened for. It stays -1 until the manager sets it, and it is
     * passed back through onShowProfile and onMessageSend.
     */
    int position = -1;

    public InviteContextMenu(Context context, InviteContextMenuType type) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.view_context_menu, this, true);
        setBackgroundResource(R.mipmap.bg_container_shadow);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(menuWidth, LayoutParams.WRAP_CONTENT));
        // ME hides the accepted-list button. MY_SENT hides the profile and message buttons.
        // MY_ACCEPTED matches no case, so all four buttons stay visible.
        switch (type) {
            case ME:
                findViewById(R.id.btnShowAccepted).setVisibility(GONE);
                break;
            case MY_SENT:
                findViewById(R.id.btnProfile).setVisibility(GONE);
                findViewById(R.id.btnSendMessage).setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The click handlers are wired here rather than in the constructor, so the buttons do
        // nothing until the manager adds the menu to a window.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnProfile)
    public void onProfileClick() {
        // A click that comes before setOnInviteMenuItemClickListener is silently ignored.
        if (itemClickListener != null) itemClickListener.onShowProfile(position);
    }

    @OnClick(R.id.btnSendMessage)
    public void onMessageSend() {
        if (itemClickListener != null) itemClickListener.onMessageSend(position);
    }

    @OnClick(R.id.btnShowAccepted)
    public void onShowAcceptedList() {
        if (itemClickListener != null) itemClickListener.onShowAcceptedList(position);
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        // Cancel is the only callback that carries no position.
        if (itemClickListener != null) itemClickListener.onCancel();
    }

    private OnInviteContextMenuItemClickListener itemClickListener;

    public void setOnInviteMenuItemClickListener(OnInviteContextMenuItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public enum InviteContextMenuType {
        ME,
        MY_ACCEPTED,
        MY_SENT
    }

    /**
     * Callbacks for the four buttons. The int is the position that the manager stored on the menu
     * when it was shown.
     */
    public interface OnInviteContextMenuItemClickListener {
        void onShowProfile(int position);

        void onMessageSend(int position);

        void onShowAcceptedList(int position);

        void onCancel();
    }
}
