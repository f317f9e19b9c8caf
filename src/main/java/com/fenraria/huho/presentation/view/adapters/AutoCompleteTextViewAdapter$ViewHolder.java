package com.fenraria.huho.presentation.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Huho.R;

/**
 * Plain holder stored in the row view's tag so that getView can reuse it.
 */
public class AutoCompleteTextViewAdapter$ViewHolder {
        @Bind(R.id.ivUserAvatar)
        ImageView ivUserAvatar;
        @Bind(R.id.userName)
        TextView name;
        @Bind(R.id.text)
        TextView alias;

        final AutoCompleteTextViewAdapter adapter;

        public AutoCompleteTextViewAdapter$ViewHolder(AutoCompleteTextViewAdapter adapter, View view) {
            this.adapter = adapter;
            // The view fields are null until this bind runs.
            ButterKnife.bind(this, view);
        }
    }
