package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;

import java.util.List;

/**
 * Only onNext is overridden, so errors go to DefaultSubscriber. Profiles are shown only while a
 * view is attached.
 */
final class ChatPresenter$ProfilesListSubscriber extends DefaultSubscriber {
    final ChatPresenter presenter;

    ChatPresenter$ProfilesListSubscriber(ChatPresenter presenter) {
    	super();
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        super.onNext(list);
        if (presenter.view != null) {
            presenter.view.showProfiles(ProfileDataMapper.toProfileList(list));
        }
    }
}
