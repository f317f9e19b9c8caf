/*
 * Shows six choice buttons for an invite's company and reports each choice to the hosting
 * activity, which must implement OnInviteCreateListener. onAttach captures the activity as the
 * listener, and onCreateView inflates and binds the layout with its content hidden.
 * setUserVisibleHint reveals the content and plays a staggered grow-in once, guarded by a flag
 * kept in the saved instance state. A click shrinks the previous choice, restores the clicked
 * button, reports a company code and may open an age-range dialog or SelectionActivity. Profiles
 * picked there come back through onActivityResult and are reported as comma-joined names and ids.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.view.activity.invites.OnInviteCreateListener;
import com.fenraria.huho.presentation.view.activity.search.SelectionActivity;
import com.fenraria.huho.presentation.view.custom.view.RangeSeekBar;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PageCompany extends BaseFragment {

    /**
     * Bundle key under which the animated flag survives recreation of the fragment.
     */
    private final String animatedKey = "isAnimated";

    @Bind(R.id.content)
    LinearLayout linearLayout;

    @Bind(R.id.btn_men)
    ImageView btn_men;
    @Bind(R.id.btn_all)
    ImageView btn_all;
    @Bind(R.id.btn_women)
    ImageView btn_women;
    @Bind(R.id.btn_followings)
    ImageView btn_followings;
    @Bind(R.id.btn_special)
    ImageView btn_special;
    @Bind(R.id.btn_followers)
    ImageView btn_followers;

    private static final Interpolator INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Becomes true on the first click; after that only the previously selected button is shrunk.
     */
    private boolean othersShrunk = false;
    private boolean animated = false;
    /**
     * 0 stands for no selection yet, which skips the shrink of a previous button in onButtonClick.
     */
    private int selectedId = 0;

    /**
     * Ids walked on the first click to shrink every button except the clicked one; filled in
     * onCreateView.
     */
    List<Integer> buttonIds = new ArrayList<>();

    OnInviteCreateListener listener;

    public PageCompany() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_company, container, false);
        ButterKnife.bind(this, view);

        // Kept hidden until setUserVisibleHint(true) shows it and runs the grow-in.
        linearLayout.setVisibility(View.INVISIBLE);

        buttonIds.add(R.id.btn_men);
        buttonIds.add(R.id.btn_women);
        buttonIds.add(R.id.btn_all);
        buttonIds.add(R.id.btn_special);
        buttonIds.add(R.id.btn_followers);
        buttonIds.add(R.id.btn_followings);

        // Restoring the flag stops a recreated fragment from replaying the grow-in.
        if (savedInstanceState != null) {
            animated = savedInstanceState.getBoolean(animatedKey);
        }
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Uses the activity rather than the passed context; a failed cast is rethrown with a
        // message naming the activity.
        try {
            listener = (OnInviteCreateListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnInviteCreateListener");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(animatedKey, animated);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            linearLayout.setVisibility(View.VISIBLE);

            if (!animated) {
                // Each button starts at scale 0 and grows to 1 over 300 ms, with start delays
                // stepping by 100 ms. btn_all starts at 100 ms and btn_followers at 500 ms, so the
                // last button finishes at 800 ms.
                btn_men.setScaleX(0);
                btn_men.setScaleY(0);
                btn_men.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator(INTERPOLATOR);

                btn_all.setScaleX(0);
                btn_all.setScaleY(0);
                btn_all.animate().scaleX(1).scaleY(1).setStartDelay(100).setDuration(300).setInterpolator(INTERPOLATOR);

                btn_women.setScaleX(0);
                btn_women.setScaleY(0);
                btn_women.animate().scaleX(1).scaleY(1).setStartDelay(200).setDuration(300).setInterpolator(INTERPOLATOR);

                btn_followings.setScaleX(0);
                btn_followings.setScaleY(0);
                btn_followings.animate().scaleX(1).scaleY(1).setStartDelay(300).setDuration(300).setInterpolator(INTERPOLATOR);

                btn_special.setScaleX(0);
                btn_special.setScaleY(0);
                btn_special.animate().scaleX(1).scaleY(1).setStartDelay(400).setDuration(300).setInterpolator(INTERPOLATOR);

                btn_followers.setScaleX(0);
                btn_followers.setScaleY(0);
                btn_followers.animate().scaleX(1).scaleY(1).setStartDelay(500).setDuration(300).setInterpolator(INTERPOLATOR);

                // Set here and saved in onSaveInstanceState, so returning to the page shows the
                // buttons without replaying.
                animated = true;
            }
        }
    }

    @OnClick({R.id.btn_men, R.id.btn_all, R.id.btn_women, R.id.btn_followings, R.id.btn_special, R.id.btn_followers})
    void onButtonClick(View view) {

        // The previous choice is found through the activity's view tree by id and shrunk to half
        // size.
        if (selectedId != 0)
            getActivity().findViewById(selectedId).animate().scaleY(0.5f).scaleX(0.5f).setStartDelay(0).setInterpolator(INTERPOLATOR).start();
        // Restores the clicked button to full size, undoing any earlier shrink to 0.5.
        view.animate().scaleX(1).scaleY(1).setDuration(150).setStartDelay(0).setInterpolator(INTERPOLATOR).start();
        selectedId = view.getId();

        switch (view.getId()) {
            case R.id.btn_men:
                listener.setCompany("M");
                showAgeDialog();
                break;
            case R.id.btn_women:
                listener.setCompany("F");
                showAgeDialog();
                break;
            case R.id.btn_all:
                listener.setCompany("A");
                showAgeDialog();
                break;
            case R.id.btn_special:
                Intent intent = SelectionActivity.createIntent(getString(R.string.choose_person), getActivity());
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_followers:
                listener.setCompany("E");
                break;
            case R.id.btn_followings:
                listener.setCompany("I");
                break;
        }

        // On the first selection, shrink every other button
        if (!othersShrunk) {

            // Example: a first click on btn_women shrinks the other five to 0.5. On later clicks
            // only the step above shrinks the old choice, so one button stays full size.
            for (Integer buttonId: buttonIds) {
                if (buttonId != view.getId())
                    getActivity().findViewById(buttonId).animate().scaleY(0.5f).scaleX(0.5f).setStartDelay(0).setInterpolator(INTERPOLATOR).start();
            }
            othersShrunk = true;
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other result, such as a cancel, leaves the listener
        // untouched, and requestCode is not checked.
        switch (resultCode) {
            case Activity.RESULT_OK:

                List<Profile> profiles = (List<Profile>) data.getSerializableExtra("param_list");
                if (profiles.size() > 0) {

                    String nicknames = "";
                    String ids = "";

                    for (Profile profile : profiles) {
                        nicknames += profile.name + " ";
                        ids += profile.id + " ";
                    }

                    // Each name and id is followed by a space, so trimming drops the last one and
                    // the rest become commas. For example, ids 4 and 9 give "4 9 " and then "4,9".
                    nicknames = nicknames.trim().replace(" ", ",");
                    ids = ids.trim().replace(" ", ",");

                    listener.setCompanyInfo("S", nicknames, ids);
                } else {
                    // An empty list only shows a toast and reports nothing.
                    Toast.makeText(getActivity(), "Illegal profiles", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showAgeDialog()
    {
        // This default range is reported before the dialog opens, so the listener has 18 to 32
        // even if the bar is never moved.
        final int minAge = 18;
        final int maxAge = 32;

        listener.setAgeRange(minAge, maxAge);

        View layout = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_age, null);
        RangeSeekBar seekBar = (RangeSeekBar) layout.findViewById(R.id.seekbar);

        // Every change of the bar reports both bounds, so the listener holds the latest range and
        // nothing is read on OK.
        seekBar.setOnRangeSeekBarChangeListener((minValue, maxValue) -> listener.setAgeRange((Integer) minValue, (Integer) maxValue));

        // The dialog opens 200 ms later through a Handler on the calling thread's looper. It
        // cannot be cancelled, so only the OK button closes it.
        new Handler().postDelayed(
                () -> new MaterialDialog.Builder(getActivity())
                .title(R.string.alert_age)
                .customView(layout, false)
                .positiveText(android.R.string.ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .cancelable(false).show(), 200);
    }
}
