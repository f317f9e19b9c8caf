/*
 * Shows ten category buttons for creating an invite and reports the tapped category to the host
 * activity as a one-letter code. onAttach takes the host as an OnInviteCreateListener.
 * onCreateView inflates the layout, binds the buttons through the generated binder and pops them
 * in one after another. onButtonClick keeps the latest choice at full size and shrinks the others
 * to half size. It relies on selectedId, othersDimmed and buttonIds surviving between clicks.
 * onDestroyView unbinds the fields, so the buttons may only be touched between onCreateView and
 * onDestroyView.
 */
package com.fenraria.huho.presentation.view.fragment.invites.factory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.invites.OnInviteCreateListener;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class PageActivity extends BaseFragment {
    /**
     * Set in onAttach, and read on every click. It is never cleared, so it keeps pointing at the
     * activity after detach.
     */
    private OnInviteCreateListener listener;

    /**
     * One decelerating curve is shared by all entrance and selection animations in every instance,
     * so the motion feels the same throughout.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator();

    @Bind(R.id.btn_cafe)
    ImageView btn_cafe;
    @Bind(R.id.btn_event)
    ImageView btn_event;
    @Bind(R.id.btn_food)
    ImageView btn_food;
    @Bind(R.id.btn_drink)
    ImageView btn_drink;
    @Bind(R.id.btn_killtime)
    ImageView btn_killtime;
    @Bind(R.id.btn_travel)
    ImageView btn_travel;
    @Bind(R.id.btn_shop)
    ImageView btn_shop;
    @Bind(R.id.btn_cinema)
    ImageView btn_cinema;
    @Bind(R.id.btn_walk)
    ImageView btn_walk;
    @Bind(R.id.btn_sports)
    ImageView btn_sports;

    /**
     * Used only for the first-click dimming loop; the order here differs from the entrance order
     * and does not matter there.
     */
    List<Integer> buttonIds = new ArrayList<>();
    /**
     * Stays true after the first click, so later clicks only swap the previous and the new
     * selection rather than redrawing all ten.
     */
    private boolean othersDimmed = false;
    /**
     * 0 means nothing has been picked yet, which works because Android resource ids are never 0.
     */
    private int selectedId = 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time rather than on the first click when the host cannot receive the
            // chosen category.
            listener = (OnInviteCreateListener)getActivity();
        } catch (ClassCastException e) {
            // The cast failure is replaced with a message naming the host activity and the
            // required interface.
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnInviteCreateListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_activity, container, false);

        // Must run before the scale calls below, because until then every btn_ field is still
        // null.
        ButterKnife.bind(this, view);

        // The list is appended to on each onCreateView call and is never cleared.
        buttonIds.add(R.id.btn_walk);
        buttonIds.add(R.id.btn_food);
        buttonIds.add(R.id.btn_cafe);
        buttonIds.add(R.id.btn_event);
        buttonIds.add(R.id.btn_drink);
        buttonIds.add(R.id.btn_sports);
        buttonIds.add(R.id.btn_shop);
        buttonIds.add(R.id.btn_cinema);
        buttonIds.add(R.id.btn_killtime);
        buttonIds.add(R.id.btn_travel);

        // The entrance below brings every button back to full size, so the next click dims again.
        othersDimmed = false;
        // Scale 0 hides the button until its animation grows it to 1. animate() without start()
        // begins on the next frame by itself.
        btn_cafe.setScaleX(0);
        btn_cafe.setScaleY(0);
        btn_cafe.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_event.setScaleX(0);
        btn_event.setScaleY(0);
        // Delays rise by 100 ms per button while each animation lasts 150 ms, so neighbours
        // overlap. btn_sports starts at 900 ms and finishes at about 1050 ms.
        btn_event.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(100)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_food.setScaleX(0);
        btn_food.setScaleY(0);
        btn_food.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(200)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_drink.setScaleX(0);
        btn_drink.setScaleY(0);
        btn_drink.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(300)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_killtime.setScaleX(0);
        btn_killtime.setScaleY(0);
        btn_killtime.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(400)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_travel.setScaleX(0);
        btn_travel.setScaleY(0);
        btn_travel.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(500)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_shop.setScaleX(0);
        btn_shop.setScaleY(0);
        btn_shop.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(600)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_cinema.setScaleX(0);
        btn_cinema.setScaleY(0);
        btn_cinema.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(700)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_walk.setScaleX(0);
        btn_walk.setScaleY(0);
        btn_walk.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(800)
                .setDuration(150)
                .setInterpolator(interpolator);

        btn_sports.setScaleX(0);
        btn_sports.setScaleY(0);
        btn_sports.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(900)
                .setDuration(150)
                .setInterpolator(interpolator);

        return view;
    }

    /**
     * Reached through the generated binder's listeners, one debounced listener per button id
     * listed here.
     */
    @OnClick({R.id.btn_cafe, R.id.btn_event, R.id.btn_food, R.id.btn_drink, R.id.btn_killtime,
            R.id.btn_travel, R.id.btn_shop, R.id.btn_cinema, R.id.btn_walk, R.id.btn_sports})
    void onButtonClick(View clickedView) {
        // Shrinks the previous choice to half size so that only the newest one stands at full
        // size. It is skipped on the first click.
        if (selectedId != 0) {
            // The view is looked up through the activity's hierarchy by id rather than through a
            // field.
            getActivity().findViewById(selectedId).animate()
                    .scaleY(0.5f)
                    .scaleX(0.5f)
                    .setStartDelay(0)
                    .setInterpolator(interpolator)
                    .start();
        }
        // Brings the tapped button to full size even if an earlier click had shrunk it to 0.5.
        clickedView.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(150)
                .setStartDelay(0)
                .setInterpolator(interpolator)
                .start();
        // Recorded before the listener is called, so the next click knows which button to shrink.
        selectedId = clickedView.getId();

        // Each button reports a one-letter activity type code to the listener
        switch (clickedView.getId()) {
            case R.id.btn_cafe:
                // For example, tapping btn_cafe sends "C". An id that matches no case sends
                // nothing.
                listener.setActivity("C");
                break;
            case R.id.btn_event:
                listener.setActivity("E");
                break;
            case R.id.btn_food:
                listener.setActivity("D");
                break;
            case R.id.btn_drink:
                listener.setActivity("B");
                break;
            case R.id.btn_killtime:
                listener.setActivity("K");
                break;
            case R.id.btn_travel:
                listener.setActivity("R");
                break;
            case R.id.btn_shop:
                listener.setActivity("M");
                break;
            case R.id.btn_cinema:
                listener.setActivity("T");
                break;
            case R.id.btn_walk:
                listener.setActivity("W");
                break;
            case R.id.btn_sports:
                listener.setActivity("S");
                break;
            default:
                break;
        }

        // On the first selection shrink every other button once
        if (!othersDimmed) {
            // For example, if btn_food is the first tap, the other nine ids are shrunk to 0.5 and
            // btn_food keeps its full scale.
            for (Integer id : buttonIds) {
                if (id == clickedView.getId()) {
                    continue;
                }
                getActivity().findViewById(id).animate()
                        .scaleY(0.5f)
                        .scaleX(0.5f)
                        .setStartDelay(0)
                        .setInterpolator(interpolator)
                        .start();
            }
            // From here on, the selectedId step above is what keeps a single button enlarged.
            othersDimmed = true;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the ten button fields once the view is gone, so later code must not reach them
        // before onCreateView binds them again.
        ButterKnife.unbind(this);
    }
}
