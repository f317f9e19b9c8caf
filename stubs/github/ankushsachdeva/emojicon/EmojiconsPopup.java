/*
 * Stand-in for the emojicon library's EmojiconsPopup (github.ankushsachdeva.emojicon), which is
 * not served here. A popup over the soft keyboard's place with a grid of emoji and a backspace
 * key; it watches the root view's layout to tell whether the keyboard is open.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    private final View rootView;
    private OnEmojiconClickedListener onEmojiconClickedListener;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;
    private boolean keyBoardOpen;
    private boolean pendingOpen;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        // One fixed page of 80 emoji from U+1F600, where the library's popup has category tabs and
        // recents.
        String[] emoji = new String[80];
        for (int i = 0; i < emoji.length; i++) {
            emoji[i] = new String(Character.toChars(0x1F600 + i));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (onEmojiconClickedListener != null) {
                onEmojiconClickedListener.onEmojiconClicked(new Emojicon(emoji[position]));
            }
        });
        Button backspace = new Button(context);
        backspace.setText("\u232B");
        backspace.setOnClickListener(v -> {
            if (onEmojiconBackspaceClickedListener != null) {
                onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked();
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFEEEEEE);
        content.addView(backspace, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f));
        content.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (250 * context.getResources().getDisplayMetrics().density));
    }

    /** Follows the root view's layout: a visible frame shorter than the root by over 100 px means an open keyboard. */
    public void setSizeForSoftKeyboard() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int heightDifference = rootView.getRootView().getHeight() - r.bottom;
            if (heightDifference > 100) {
                setHeight(heightDifference);
                keyBoardOpen = true;
                if (pendingOpen) {
                    showAtBottom();
                    pendingOpen = false;
                }
            } else if (keyBoardOpen) {
                keyBoardOpen = false;
                if (onSoftKeyboardOpenCloseListener != null) {
                    onSoftKeyboardOpenCloseListener.onKeyboardClose();
                }
            }
        });
    }

    public boolean isKeyBoardOpen() {
        return keyBoardOpen;
    }

    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /** Shows the popup now if the keyboard is open, else as soon as it opens. */
    public void showAtBottomPending() {
        if (isKeyBoardOpen()) {
            showAtBottom();
        } else {
            pendingOpen = true;
        }
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        onSoftKeyboardOpenCloseListener = listener;
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked();
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardClose();
    }
}
