/*
 * Requests a page of profiles through FreshInteractor and passes the mapped list to FreshView.
 * loadFresh records the page, builds the request from that page, the current filter and two fixed
 * values, and executes it with a FreshSubscriber. The subscriber hides progress on data, on
 * completion and on error. On error it also hands the exception to the view.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.FreshInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshView;

import java.util.List;

import javax.inject.Inject;

public class FreshPresenter {

    public final FreshInteractor freshInteractor;

    public FreshView view;

    /**
     * Sent as the second request parameter on each loadFresh call. Changing it affects only
     * requests made after the change.
     */
    public String filter = "A";

    /**
     * Page sent by the last loadFresh call; a retry after an error asks for it again.
     */
    public int page;

    @Inject
    public FreshPresenter(FreshInteractor freshInteractor) {
        this.freshInteractor = freshInteractor;
    }

    /**
     * page is sent as its decimal string, so 20 becomes "20". The last two parameters are fixed.
     */
    public final void loadFresh(int page) {
        // Stored before the request starts, so the field holds this page even if the call fails.
        this.page = page;
        freshInteractor.setRequestParams(String.valueOf(page), filter, "18", "46")
                .execute(new FreshSubscriber(this));
    }

    static final class FreshSubscriber extends DefaultSubscriber<List<ProfileModel>> {

        final FreshPresenter presenter;

        FreshSubscriber(final FreshPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public final void onNext(final List<ProfileModel> users) {
            super.onNext(users);
            // Progress is hidden here and again in onCompleted. A stream that emits and then
            // completes therefore calls hideProgress twice.
            this.presenter.view.hideProgress();
            this.presenter.view.showProfiles(ProfileDataMapper.toProfileList(users));
        }

        @Override
        public final void onCompleted() {
            // Here hideProgress runs before the base handler, while the other callbacks call the
            // base handler first.
            this.presenter.view.hideProgress();
            super.onCompleted();
        }

        @Override
        public final void onError(final Throwable e) {
            super.onError(e);
            this.presenter.view.hideProgress();
            // The Throwable is cast to Exception before it reaches the view.
            this.presenter.view.showError((Exception) e);
        }
    }
}
