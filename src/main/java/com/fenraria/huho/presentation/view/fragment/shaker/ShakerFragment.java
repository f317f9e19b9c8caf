/*
 * Waits for the device to be shaken, then shows a profile card. onCreate injects the presenter and
 * fetches the sensor and vibrator services. onViewCreated creates the ShakeDetector, attaches this
 * fragment as presenter.view and checks the vibrate permission. onResume and onPause start and
 * stop detection. A shake may vibrate, then shows progress, runs the presenter's shake interactor
 * with a ShakerSubscriber and pauses detection for a second. The ShakerView methods update the
 * card, the empty text and the progress bar. onDestroy unsubscribes the interactor and detaches
 * the view.
 */
package com.fenraria.huho.presentation.view.fragment.shaker;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.Constants;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.exception.ErrorMessageFactory;
import com.fenraria.huho.presentation.models.Profile;
import com.fenraria.huho.presentation.presenter.ShakerPresenter;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class ShakerFragment extends BaseFragment implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        ShakeDetector.Listener,
        ShakerView {

    /**
     * Request code for the vibrate permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_VIBRATE = 0;

    @Inject
    ShakerPresenter presenter;

    @Bind(R.id.content)
    CardView content;

    @Bind(R.id.emptyView)
    TextView emptyTextView;

    @Bind(R.id.pbar)
    ProgressBar pbar;

    /**
     * Fetched once in onCreate; handed to the detector on each resume and after the post-shake
     * pause.
     */
    SensorManager sensorManager;
    /**
     * Created in onViewCreated; onResume depends on it already existing.
     */
    ShakeDetector shakeDetector;

    private Vibrator vibrator;
    /**
     * Gates vibration in onShake; set by the initial permission check and by the request result.
     */
    private boolean hasVibratePermission = false;

    public static BaseFragment newInstance() {
        return new ShakerFragment();
    }


    public ShakerFragment() {
        // A retained fragment keeps this instance across activity recreation, so onCreate and
        // onDestroy run once per fragment rather than once per activity. That covers both
        // injection and interactor cleanup.
        setRetainInstance(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must happen before presenter is read, which onViewCreated does.
        getComponent(MainComponent.class).injectShakerFragment(this);

        this.sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        this.vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shaker, container, false);
        // Binding here fills content, emptyTextView and pbar before onViewCreated touches them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new detector per view starts with an empty sample queue.
        shakeDetector = new ShakeDetector(this);
        // The presenter reports back through this view until onDestroy sets it to null.
        presenter.view = this;

        // There are three cases. If the permission is granted, the flag is set at once. If a
        // rationale should be shown, an indefinite Snackbar's OK action asks for it. Otherwise the
        // system prompt is requested directly. Until a grant arrives, shakes do not vibrate.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.VIBRATE)) {

                Snackbar.make(view, R.string.permission_camera_rationale, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPermissions(new String[]{Manifest.permission.VIBRATE},
                                        REQUEST_VIBRATE);
                            }
                        })
                        .show();
            } else {
                requestPermissions(new String[]{Manifest.permission.VIBRATE},
                        REQUEST_VIBRATE);
            }
        } else {
            hasVibratePermission = true;
        }

        // The prompt text stays visible until onShake hides it.
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.empty_shake));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the progress methods test pbar for null.
        ButterKnife.unbind(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unsubscribing comes first, so the running request stops delivering results before the
        // view reference is dropped.
        presenter.shakeInteractor.unsubscribe();
        presenter.view = null;
    }

    @Override
    public final void showProgress() {
        // pbar is null after onDestroyView; the isShown test skips redundant visibility changes.
        if (pbar != null && !pbar.isShown()) {
            pbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideProgress() {
        if (pbar != null && pbar.isShown()) {
            pbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_VIBRATE: {
                // An empty result array means the request was cancelled, and it counts as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasVibratePermission = true;
                } else {
                    hasVibratePermission = false;
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The boolean result is unused; without an accelerometer the screen stays on its prompt
        // text.
        shakeDetector.startListening(sensorManager);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistering on pause keeps the sensor from delivering readings while the screen is not
        // in front.
        shakeDetector.stopListening();
    }

    @Override
    public final void onShake() {
        emptyTextView.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        // A repeat index of -1 plays the pattern once.
        if (hasVibratePermission)
            vibrator.vibrate(Constants.vibrationPattern, -1);
        // presenter.view is this fragment while it is attached, so this reaches showProgress
        // below.
        presenter.view.showProgress();
        // The subscriber is an inner instance tied to this presenter; the four fixed strings are
        // passed through unchanged.
        presenter.shakeInteractor.setShakeData("0", "A", "18", "46")
                .execute(presenter.new ShakerSubscriber());
        // Ignore further shakes for a second
        shakeDetector.stopListening();
        // The detector emptied its queue on this shake, so listening resumes with no earlier
        // samples. A fragment paused meanwhile listens again in onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // startListening ignores a call when already registered, so a resume within that
                // second does not register twice.
                if (isResumed())
                    shakeDetector.startListening(sensorManager);
            }
        }, 1000);
    }

    @Override
    public final void showError(Exception e) {
        ErrorMessageFactory.getErrorMessage(getActivity(), e);

        // The card is hidden and the empty text shows the error string, returning the screen to
        // its text-only state.
        content.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        emptyTextView.setText(getString(R.string.shake_error));
    }

    @Override
    public final void showProfile(Profile profile) {
        // A null profile changes nothing on screen.
        if (profile != null) {
            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            // Inflated without a parent, then added to the card below.
            View v = layoutInflater.inflate(R.layout.item_shaker, null);
            ViewHolder holder = new ViewHolder(v, getActivity());
            // The id is kept on the holder so that a tap opens this profile.
            holder.profileId = profile.id;
            holder.nameView.setText(profile.name);

            // Without an avatar id, the image view keeps whatever the item layout defines.
            if (profile.avatarId != null) {
                Picasso.with(getActivity())
                        .load("http://api.app.example/o/" + profile.avatarId + ".jpg")
                        .into(holder.avatarView, null);
            }

            content.addView(v);

            // The card starts 100 pixels lower and transparent, then slides up and fades in over
            // 300 ms, decelerating.
            content.setTranslationY(100);
            content.setAlpha(0);
            content.animate().translationY(0).alpha(1)
                    .setInterpolator(new DecelerateInterpolator(2))
                    .setDuration(300)
                    .start();

            // The activity title shows the found profile's name.
            getActivity().setTitle(profile.name);
        }
    }

    /**
     * Holds the item's views and the profile id, and serves as the item's click listener.
     */
    static class ViewHolder implements View.OnClickListener {
        ImageView avatarView;
        TextView nameView;
        long profileId;
        private Context context;

        public ViewHolder(View itemView, Context context) {
            this.context = context;
            this.avatarView = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
            this.nameView = (TextView) itemView.findViewById(R.id.tvUserName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Opens the profile activity for the stored id, using the context captured at
            // construction.
            ProfileActivity.startProfile(new int[]{0, 0}, this.profileId, this.context);
        }
    }
}
