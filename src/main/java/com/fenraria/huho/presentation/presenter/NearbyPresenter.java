/*
 * Loads nearby profiles through the injected NearbyInteractor and hands them to a NearbyView
 * sorted by ascending distance. loadNearby sends the current gender plus fixed request values to
 * setParameters and runs the request with a new NearbySubscriber. Results and errors come back
 * only through that subscriber's callbacks. The view field must be set before those callbacks run,
 * because both of them call into it.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.data.exception.HuhoServiceException;
import com.fenraria.huho.data.exception.NetworkConnectionException;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.NearbyInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.nearby.NearbyView;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NearbyPresenter {

    @Inject
    NearbyPresenter(NearbyInteractor interactor) {
        this.interactor = interactor;
    }

    public NearbyView view;
    public NearbyInteractor interactor;

    /**
     * Sent as the gender value on every loadNearby call, so a change takes effect on the next
     * load.
     */
    public String gender = "A";

    public final void loadNearby() {
        interactor.setParameters("0", gender, "18", "46").execute(new NearbySubscriber());
    }

    private final class NearbySubscriber extends DefaultSubscriber<List<ProfileModel>> {
        @Override
        public void onNext(List<ProfileModel> profileModels) {
            super.onNext(profileModels);
            // Sorts the received list in place before mapping, so a profile at distance 3 comes
            // before one at 12, because 3 - 12 is negative.
            Collections.sort(profileModels, (p1, p2) -> p1.getDistance() - p2.getDistance());
            view.showProfiles(ProfileDataMapper.toProfileList(profileModels));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // Only these two error types reach the view, and any other Throwable produces no view
            // call here.
            if (e instanceof HuhoServiceException) {
                view.retryLocating();
            } else if (e instanceof NetworkConnectionException) {
                view.showConnectionError();
            }
        }
    }
}
