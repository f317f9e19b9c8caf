package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.FreshInteractor;
import com.fenraria.huho.presentation.view.fragment.fresh.FreshView;

import javax.inject.Inject;

public class FreshPresenter {

    public final FreshInteractor freshInteractor;

    public FreshView view;

    /**
     * Filter sent with every loadFresh request. Changing it affects only later calls.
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
     * count is sent as its decimal string, so 20 becomes "20". The last two parameters are fixed.
     */
    public final void loadFresh(int count) {
        page = count;
        freshInteractor.setRequestParams(String.valueOf(count), filter, "18", "46")
                .execute(new FreshPresenter$FreshSubscriber(this, (byte) 0));
    }
}
