/*
 * Lets the user pick a date and time for an invite and hands a checked moment to the host
 * activity. onCreateView binds views, seeds calendar with the current time and shows it on both
 * buttons. The date and time dialogs edit calendar in place, and each accepted pick calls
 * submitIfValid, which sends the time in seconds to the OnInviteCreateListener found in onAttach.
 * When the page becomes visible, setUserVisibleHint reveals the time row and plays a one-off
 * pop-in animation; the animated flag survives recreation through the saved state.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.invites.OnInviteCreateListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PageDatetime extends BaseFragment {
    private final String animatedKey = "is_animated";
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private boolean animated = false;
    private long startTime = 0;
    private OnInviteCreateListener listener;
    /**
     * Single moment shared by both dialogs: a date pick keeps the chosen hour and minute, and a
     * time pick keeps the chosen day.
     */
    Calendar calendar;

    @Bind(R.id.btn_date) TextView date;
    @Bind(R.id.btn_time) TextView time;
    @Bind(R.id.card_view) CardView place;
    @Bind(R.id.ivPlaceCenter) ImageView placeImageView;
    @Bind(R.id.llTime) LinearLayout llTime;

    /**
     * Display formats follow the device locale; timeFormat uses a 24-hour clock to match the time
     * dialog.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static PageDatetime newInstance() {
        return new PageDatetime();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_datetime, container, false);
        ButterKnife.bind(this, view);
        // Hidden until setUserVisibleHint reports the page visible.
        llTime.setVisibility(View.INVISIBLE);
        if (savedInstanceState != null) {
            // Restored so a recreated page does not replay the entrance animation.
            animated = savedInstanceState.getBoolean(animatedKey);
        }

        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        date.setText(dateFormat.format(calendar.getTime()));
        time.setText(timeFormat.format(calendar.getTime()));

        if (getArguments() != null) {
            // An optional picture argument is loaded into the place image; with no arguments the
            // image keeps its layout default.
            if (getArguments().containsKey("picture")) {
                Picasso
                        .with(getActivity())
                        .load(getArguments().getString("picture"))
                        .into(placeImageView, null);
            }
        }

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails fast with a clear message if the host activity cannot receive the chosen time.
            listener = (OnInviteCreateListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() +
                    " must implement OnInviteCreateListener");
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
            llTime.setVisibility(View.VISIBLE);
            if (!animated) {
                // The views start from zero scale so they grow in. The card takes 500 ms, the date
                // starts at 300 ms and ends at 600 ms, and the time starts at 400 ms and ends at
                // 700 ms.
                place.setScaleX(0);
                place.setScaleY(0);
                place.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(500)
                        .setInterpolator(decelerateInterpolator);

                date.setScaleX(0);
                date.setScaleY(0);
                date.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setStartDelay(300)
                        .setDuration(300)
                        .setInterpolator(decelerateInterpolator);

                time.setScaleX(0);
                time.setScaleY(0);
                time.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setStartDelay(400)
                        .setDuration(300)
                        .setInterpolator(decelerateInterpolator);

                // Set at once so later visibility changes leave the views at full size.
                animated = true;
            }
        }
    }

    @OnClick(R.id.btn_date)
    void onDateButtonClick() {
        DatePickerDialog dialog=new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {
            // DatePickerDialog reports the month zero-based, as Calendar uses it, so the value is
            // passed through unchanged.
            calendar.set(year, month, dayOfMonth);
            date.setText(dateFormat.format(calendar.getTime()));
            submitIfValid();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick(R.id.btn_time)
    void onTimeButtonClick() {
        TimePickerDialog dialog=new TimePickerDialog(getActivity(), (timePicker, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            time.setText(timeFormat.format(calendar.getTime()));
            submitIfValid();
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    // Accepts the chosen moment only if it lies ahead, by less than a week
    final void submitIfValid() {
        Calendar now=Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        Calendar weekAhead=Calendar.getInstance();
        // One week is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms. Both bounds are strict, so a
        // moment equal to now or exactly a week ahead is refused.
        weekAhead.setTimeInMillis(System.currentTimeMillis()+(1000l*60*60*24*7));

        if (calendar.after(now) && calendar.before(weekAhead)) {
            // The listener gets whole seconds: 90,500 ms becomes 90 by integer division.
            listener.setDateTime(calendar.getTimeInMillis()/1000);
        } else {
            Toast.makeText(getActivity(), "Incorrect date", Toast.LENGTH_SHORT).show();
        }
    }
}
