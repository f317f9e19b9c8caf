/*
 * Requests the online profiles from the repository with page and filter values kept in fields.
 * setRequestParams replaces all four and returns this, and createObservable reads them only at
 * that moment, so the values set last are sent.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that fetches the online profiles using the request parameters that were set last.
 */
public class GetOnlineListIteractor extends UseCase {
    private final Repository repository;
    private String page;
    private String gender;
    private String minAge;
    private String maxAge;

    @Inject public GetOnlineListIteractor(Repository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    /**
     * All four fields are overwritten together; passing null for one replaces its earlier value.
     */
    public final GetOnlineListIteractor setRequestParams(String page, String gender, String minAge, String maxAge) {
        this.page = page;
        this.gender = gender;
        this.minAge = minAge;
        this.maxAge = maxAge;
        return this;
    }

    @Override public final Observable createObservable() {
        return repository.getOnlineProfiles(page, gender, minAge, maxAge);
    }
}
