package com.fenraria.huho.presentation.view.fragment.shaker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.profile.ProfileActivity;

/**
 * One inflated profile row; a tap opens that profile.
 */
class ShakerFragment$ViewHolder implements View.OnClickListener {
    ImageView avatarView;
    TextView nameView;
    long profileId;
    private Context context;

    public ShakerFragment$ViewHolder(View itemView, Context context) {
        this.context = context;
        this.avatarView = (ImageView) itemView.findViewById(R.id.ivUserAvatar);
        this.nameView = (TextView) itemView.findViewById(R.id.tvUserName);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reads profileId at click time, so it can be set after construction.
        ProfileActivity.startProfile(new int[]{0, 0}, this.profileId, this.context);
    }
}
