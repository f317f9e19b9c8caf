/*
 * Shows the main settings menu as a five-row list and routes taps to other settings screens or to
 * logout. onCreateView binds the views, injects the presenter through MainComponent and sets
 * itself as presenter.view. Confirming logout shows a progress dialog and runs the presenter's
 * logout interactor. The success and error callbacks both wait two seconds, dismiss that dialog,
 * wipe the default preferences and restart at StartupActivity in a fresh task. onDestroy
 * unsubscribes the interactor and drops the presenter's reference to this fragment.
 */
package com.fenraria.huho.presentation.view.fragment.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.presenter.SettingsPresenter;
import com.fenraria.huho.presentation.view.activity.auth.StartupActivity;
import com.fenraria.huho.presentation.view.activity.settings.SettingsFragmentActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SettingsMainFragment extends BaseFragment implements SettingsView {

    @Inject
    SettingsPresenter presenter;

    @Bind(R.id.rv_list)
    ListView listView;

    MaterialDialog dialog;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before the next line, because presenter is null until the component
        // fills it.
        getComponent(MainComponent.class).injectSettingsMainFragment(this);
        // The presenter keeps this reference until onDestroy clears it. The logout confirm handler
        // below reaches showLogoutDialog through it.
        presenter.view = this;

        // Row order matters. The click handler below switches on list position, so moving an entry
        // here changes which action it triggers.
        List<Item> list = new ArrayList<>();
        list.add(new Item(this, R.drawable.ic_person, R.string.profile));
        list.add(new Item(this, R.drawable.ic_notifications, R.string.notifications));
        list.add(new Item(this, R.drawable.ic_support, R.string.support));
        list.add(new Item(this, R.drawable.ic_star, R.string.rate_this_app));
        list.add(new Item(this, R.drawable.ic_logout, R.string.logout));

        listView.setAdapter(new ListAdapter(this, getActivity(), list));
        listView.setDividerHeight(0);

        listView.setOnItemClickListener((parent, v, position, id) -> {
            // Positions 0 and 1 pass their own index to SettingsFragmentActivity, but the support
            // row at position 2 passes 5, so the screen number is not the row index.
            switch (position) {
                case 0:
                    SettingsFragmentActivity.start(getActivity(), 0);
                    break;
                case 1:
                    SettingsFragmentActivity.start(getActivity(), 1);
                    break;
                case 2:
                    SettingsFragmentActivity.start(getActivity(), 5);
                    break;
                // Only the positive button starts logout. The progress dialog is shown before
                // execute, so the dialog field is already set when any result callback runs.
                case 4:

                    new MaterialDialog.Builder(getActivity())
                            .content(R.string.exitAlertDialogMessage)
                            .positiveText(R.string.logout)
                            .negativeText(R.string.cancel)
                            .onPositive((materialDialog, which) -> {
                                materialDialog.dismiss();
                                presenter.view.showLogoutDialog();
                                presenter.logoutInteractor.execute(presenter.new LogoutSubsciber());
                            })
                            .onNegative((materialDialog, which) -> materialDialog.dismiss())
                            .show();

                    break;
            }
        });

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This runs in onDestroy rather than onDestroyView, so the subscription is kept while only
        // the view is torn down.
        presenter.logoutInteractor.unsubscribe();
        presenter.view = null;
    }

    /**
     * Does nothing when no dialog has been shown or when it has already closed.
     */
    final void dismissLogoutDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public final void showLogoutDialog() {
        // The dialog is kept in a field so dismissLogoutDialog can close it later.
        // cancelable(false) stops back presses and outside taps from hiding it, and progress(true,
        // 0) makes it an indeterminate spinner.
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.logout)
                .cancelable(false)
                .progress(true, 0)
                .show();
    }

    @Override
    public final void onLogoutSuccess() {
        // After a 2000 ms delay, preferences are cleared with commit(), which writes synchronously
        // before StartupActivity starts. This also resets the notification switches to their true
        // defaults. The application context is taken now, since the screen may be left or
        // rotated within the delay.
        Context context = getActivity().getApplicationContext();
        new Handler().postDelayed(() -> {
            dismissLogoutDialog();
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
            Intent intent = new Intent(context, StartupActivity.class);
            // NEW_TASK is required to start an activity from the application context, and
            // CLEAR_TASK removes the existing activities so back cannot return to settings.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }, 2000);
    }

    @Override
    public final void onLogoutError() {
        // Same steps and delay as onLogoutSuccess: after a failed logout, local preferences are
        // still wiped and the app still returns to StartupActivity.
        Context context = getActivity().getApplicationContext();
        new Handler().postDelayed(() -> {
            dismissLogoutDialog();
            PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
            Intent intent = new Intent(context, StartupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }, 2000);
    }

    public static class Item {
        int iconRes;
        int labelRes;
        final SettingsMainFragment fragment;

        Item(SettingsMainFragment fragment, int iconRes, int labelRes) {
            this.fragment = fragment;

            this.iconRes = iconRes;
            this.labelRes = labelRes;
        }
    }

    static class ListAdapter
            extends BaseAdapter {
        final SettingsMainFragment fragment;

        Context context;
        List<Item> items;
        LayoutInflater inflater;

        ListAdapter(SettingsMainFragment fragment, Context context, List<Item> items) {
            super();
            this.fragment = fragment;

            this.context = context;
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView;
            // A recycled row is reused when the list offers one, and item_icon_text is inflated
            // only otherwise. Both the text and the icon are set every time, so a reused row never
            // shows stale content.
            if (view == null) {
                itemView = inflater.inflate(R.layout.item_icon_text, viewGroup, false);
            } else {
                itemView = view;
            }
            Item item = (Item) getItem(i);
            ((TextView) itemView.findViewById(R.id.text)).setText(item.labelRes);
            ((ImageView) itemView.findViewById(R.id.icon)).setImageResource(item.iconRes);
            return itemView;
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }
}
