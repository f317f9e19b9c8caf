package com.fenraria.huho.presentation.view.adapters;

public interface AcceptedListAdapter$OnItemClickListener {
        /**
         * Receives the row's otherId and inviterId when its accept button is pressed.
         */
        void onAccept(long otherId, long requestId);
    }
