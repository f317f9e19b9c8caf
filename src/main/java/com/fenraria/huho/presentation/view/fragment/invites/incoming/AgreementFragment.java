/*
 * Shows the other party of an invite passed in as an argument, and closes on OK. newInstance
 * stores the invite in the arguments. onCreateView binds views and runs injection through
 * MainComponent, then loads the other party's picture or a placeholder and makes OK act as the
 * back button.
 */
package com.fenraria.huho.presentation.view.fragment.invites.incoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;
import com.fenraria.huho.presentation.di.components.MainComponent;
import com.fenraria.huho.presentation.models.Invite;
import com.fenraria.huho.presentation.view.fragment.base.BaseFragment;
import com.squareup.picasso.Picasso;

public class AgreementFragment extends BaseFragment {
    private Invite invite;

    @Bind(R.id.ivAvatarCenter)
    ImageView imageView;
    @Bind(R.id.btOk)
    Button ok;

    public static BaseFragment newInstance(Invite invite) {
        AgreementFragment fragment = new AgreementFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("invite", invite);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agreement, container, false);
        ButterKnife.bind(this, view);
        getComponent(MainComponent.class).injectAgreementFragment(this);

        if (getArguments() != null && getArguments().containsKey("invite")) {
            invite = (Invite) getArguments().getSerializable("invite");
            // A null or empty picture id falls back to the placeholder; with no invite argument
            // the image keeps its layout default.
            if (invite.otherPictureId != null && !invite.otherPictureId.isEmpty()) {
                Picasso.with(getActivity()).load("http://api.service.example/o/" + invite.otherPictureId + ".jpg").into(imageView, null);
            } else {
                imageView.setImageResource(R.drawable.ic_emptyview_rect);
            }
        }

        // OK does not finish the activity directly; it defers to the activity's back handling.
        ok.setOnClickListener(view1 -> getActivity().onBackPressed());

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the fragment does not hold on to the destroyed layout.
        ButterKnife.unbind(this);
    }

}
