package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class ShakeInteractor extends UseCase {
    private final Repository repository;

    private String page;
    private String gender;
    private String minAge;
    private String maxAge;

    @Inject
    public ShakeInteractor(Repository repository,
                           ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Values are kept as strings and passed through without parsing or range checks; all four
     * fields are null until this is called. Returns this for chaining.
     */
    public final ShakeInteractor setShakeData(String page, String gender, String minAge, String maxAge) {
        this.page = page;
        this.gender = gender;
        this.minAge = minAge;
        this.maxAge = maxAge;
        return this;
    }

    /**
     * Public, and reads the fields at call time, so the latest setShakeData values are always the
     * ones used.
     */
    @Override
    public final Observable createObservable() {
        return repository.getShakeProfile(page, gender, minAge, maxAge);
    }
}
