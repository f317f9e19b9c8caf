/*
 * Shows the last step of building an invite: activity, company and time read from the fragment
 * arguments. Tapping accept checks the logged-in account and passes the arguments to the
 * presenter's interactor. The presenter calls back through InviteFinalView. showSending covers the
 * content with a translucent layer and a progress view. When loading finishes it fades them out
 * and closes the activity with RESULT_OK. Injection in onCreate must happen before anything else
 * reads presenter or accountManager.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.Utils;
import com.fenraria.huho.presentation.accountManager.AccountManager;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Account;
import com.fenraria.huho.presentation.presenter.InvitePresenter;
import com.fenraria.huho.presentation.presenter.InvitePresenter.InviteSubscriber;
import com.fenraria.huho.presentation.view.custom.view.SendingProgressView;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class InviteFinalFragment extends BaseFragment implements InviteFinalView{

    @Bind(R.id.tvCompany) TextView company;
    @Bind(R.id.tvDatetime) TextView datetime;
    @Bind(R.id.tvActivity) TextView activity;
    @Bind(R.id.content) RelativeLayout relativeLayout;
    @Bind(R.id.btAccept) Button accept;

    @Inject InvitePresenter presenter;
    @Inject AccountManager accountManager;

    /**
     * Stays null when no one is logged in at creation, which turns the accept button into a no-op.
     */
    private Account account;

    /**
     * Used as both width and height of the progress view added in showSending.
     */
    private int progressSize = Utils.dpToPx(100);

    private Bundle arguments;

    public static InviteFinalFragment newInstance(Bundle arguments) {
        InviteFinalFragment fragment = new InviteFinalFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getComponent(MainComponent.class).injectInviteFinalFragment(this);
        if (getArguments() != null) {
            arguments = this.getArguments();
        }
        if (accountManager.isLoggedIn())
            account = accountManager.getAccount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_final, container, false);
        ButterKnife.bind(this, view);

        try {
            // An unknown or absent code matches no case, so the label keeps the text from the
            // layout. A null arguments bundle throws here and is caught, showing the toast.
            switch (arguments.getString("activity", "")) {
                case "W":
                    activity.setText(getString(R.string.walk));
                    break;
                case "D":
                    activity.setText(getString(R.string.dine));
                    break;
                case "C":
                    activity.setText(getString(R.string.cafe));
                    break;
                case "E":
                    activity.setText(getString(R.string.event));
                    break;
                case "B":
                    activity.setText(getString(R.string.drink));
                    break;
                case "S":
                    activity.setText(getString(R.string.sports));
                    break;
                case "M":
                    activity.setText(getString(R.string.shop));
                    break;
                case "T":
                    activity.setText(getString(R.string.cinema));
                    break;
                case "K":
                    activity.setText(getString(R.string.killtime));
                    break;
                case "R":
                    activity.setText(getString(R.string.travel));
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Illegal activity", Toast.LENGTH_SHORT).show();
        }
        try {
            // Only "S" shows caller-supplied text (the "names" argument) instead of a fixed string
            // resource.
            switch (arguments.getString("company", "")) {
                case "M":
                    company.setText(getString(R.string.men));
                    break;
                case "F":
                    company.setText(getString(R.string.women));
                    break;
                case "E":
                    company.setText(getString(R.string.followers));
                    break;
                case "I":
                    company.setText(getString(R.string.following));
                    break;
                case "S":
                    company.setText(arguments.getString("names"));
                    break;
                case "A":
                    company.setText(getString(R.string.everyone));
                    break;
            }
        } catch (NullPointerException e) {
            Toast.makeText(getActivity(), "Illegal company", Toast.LENGTH_SHORT).show();
        }

        // "datetime" holds seconds since the epoch
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000 turns seconds into milliseconds, e.g. 1,500 seconds becomes
        // 1,500,000 ms. The long multiply keeps large values exact.
        calendar.setTimeInMillis(arguments.getLong("datetime") * 1000);
        // Produces text such as "5 Mar 14:30": day without padding, short month name in the device
        // locale, 24-hour time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM HH:mm", Locale.getDefault());

        datetime.setText(simpleDateFormat.format(calendar.getTime()));

        // Lets the presenter call showSending and showError on this fragment; cleared again in
        // onDestroy.
        presenter.view = this;
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, so they must not be used between onDestroyView
        // and the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unsubscribes the running request before clearing the view, so no callback arrives for a
        // destroyed fragment.
        presenter.inviteInteractor.unsubscribe();
        presenter.view = null;
    }

    @OnClick(R.id.btAccept)
    void onAcceptClick() {
        // Each check that fails shows its own restriction message. The invite is sent only if all
        // pass and gender is 1 or 2.
        if (account != null) {
            if (account.avatarId != null && !account.avatarId.isEmpty()) {
                if (account.birthday != null && !account.birthday.isEmpty()) {
                    if (account.gender == 2 || account.gender == 1) {

                        // setParameters returns the interactor, so execute can be chained.
                        // datetime is passed as raw seconds. Missing ages default to 18 and 46,
                        // and a missing "cms" becomes an empty string.
                        presenter.inviteInteractor.setParameters(
                                arguments.getString("activity"),
                                arguments.getString("company"),
                                arguments.getString("cms", ""),
                                arguments.getLong("datetime"),
                                "",
                                arguments.getInt("min_age", 18),
                                arguments.getInt("max_age", 46))
                                .execute(new InviteSubscriber(presenter));
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.restrict_sex), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.restrict_bdate), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.restrict_ava), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void showSending() {
        // Translucent overlay with a centered progress view on top of the content
        final View scrim = new View(getActivity());
        scrim.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // ARGB value: white at partial alpha (0x77 of 0xff), so the content shows through faintly.
        scrim.setBackgroundColor(0x77ffffff);

        // The overlay is added before the progress view, so the progress view is drawn on top of
        // it.
        relativeLayout.addView(scrim);

        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
        // Centers the progress view in relativeLayout, which must be a RelativeLayout for this
        // rule to apply.
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        final SendingProgressView progressView = new SendingProgressView(getActivity());
        progressView.setLayoutParams(progressParams);

        relativeLayout.addView(progressView);

        progressView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first means the progress state is set only once, on the
                // first frame after layout. Returning true lets that frame draw.
                progressView.getViewTreeObserver().removeOnPreDrawListener(this);
                progressView.setState(SendingProgressView.STATE_PROGRESS_STARTED);
                return true;
            }
        });

        progressView.setOnLoadingFinishedListener(() -> {

            // The ViewPropertyAnimator starts on its own. Both animations share a duration and
            // delay, so they end together and only the scrim needs an end listener.
            progressView.animate().scaleY(0).scaleX(0).setDuration(200).setStartDelay(100);
            scrim.animate().alpha(0).setDuration(200).setStartDelay(100).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    // Resets scale and alpha to their resting values before the activity is
                    // finished.
                    progressView.setScaleX(1);
                    progressView.setScaleY(1);

                    scrim.setAlpha(1);

                    // Reports success to whatever started this activity, then closes it.
                    getActivity().setResult(Activity.RESULT_OK);

                    getActivity().finish();
                }
            }).start();

        });
    }

    @Override
    public void showError(String message){
        // Appends a fixed hint about location services to every error message the presenter sends.
        Toast.makeText(getActivity(), message + "\nCheck if the location service is enabled on your device and try again", Toast.LENGTH_LONG).show();
    }
}
