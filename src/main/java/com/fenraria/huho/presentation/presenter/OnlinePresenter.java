/*
 * Pages through a list of online profiles. loadPage records the page number, sends it to the
 * interactor with the current gender and two fixed values, and runs the request with a new
 * OnlineListSubscriber. That subscriber hides the view's progress on data, completion or error,
 * then shows either the mapped profiles or the error. The view must be assigned before results
 * arrive.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.GetOnlineListIteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.online.OnlineView;

import java.util.List;

import javax.inject.Inject;

public class OnlinePresenter {

    /**
     * Sent with every loadPage request, so a change applies from the next page loaded.
     */
    public String gender = "A";

    /**
     * Page sent by the last loadPage call; a retry after an error asks for it again.
     */
    public int page;

    public final GetOnlineListIteractor interactor;
    public OnlineView view;

    @Inject
    public OnlinePresenter(GetOnlineListIteractor interactor) {
        this.interactor = interactor;
    }

    public final void loadPage(int page) {
        this.page = page;
        // The page goes out as text, so page 3 is sent as "3".
        interactor.setRequestParams(String.valueOf(page), gender, "18", "46")
                .execute(new OnlineListSubscriber());
    }

    private final class OnlineListSubscriber extends DefaultSubscriber<List<ProfileModel>> {

        @Override
        public void onNext(List<ProfileModel> profileModels) {
            super.onNext(profileModels);
            view.hideProgress();
            view.showProfiles(ProfileDataMapper.toProfileList(profileModels));
        }

        @Override
        public void onCompleted() {
            view.hideProgress();
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Progress is hidden before the error is shown, so the indicator is gone on every
            // failure path.
            view.hideProgress();
            view.showError((Exception) e);
        }
    }
}
