/*
 * Runs profile searches and shows the mapped results or errors on a SearchFragmentView. search
 * sets the query on the interactor and executes it with a new SearchSubscriber. detachView
 * releases the interactor subscription and clears view. Both callbacks dereference view, so they
 * must not run after detachView has set it to null.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.SearchInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.search.SearchFragmentView;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter {
    private final SearchInteractor searchInteractor;
    public SearchFragmentView view;

    @Inject
    public SearchPresenter(SearchInteractor searchInteractor) {
        this.searchInteractor = searchInteractor;
    }

    /**
     * Runs a search query.
     */
    public final void search(String query) {
        searchInteractor.setQuery(query).execute(new SearchSubscriber());
    }

    /**
     * Detachs views and unsubscribes any active use case subscription.
     */
    public final void detachView() {
        searchInteractor.unsubscribe();
        // The view is cleared only after the subscription has been released.
        view = null;
    }

    private class SearchSubscriber extends DefaultSubscriber<List<ProfileModel>> {
        @Override
        public final void onError(Throwable e) {
            super.onError(e);
            view.showError((Exception) e);
        }

        @Override
        public final void onNext(List<ProfileModel> individualModels) {
            super.onNext(individualModels);
            // Each ProfileModel is converted by ProfileDataMapper before the whole list goes to
            // the view.
            view.showProfiles(ProfileDataMapper.toProfileList(individualModels));
        }
    }
}
