/*
 * Loads one user's profile. setUserId stores the id, and createObservable hands it to the
 * repository's getProfile when UseCase.execute runs.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class ProfileInteractor extends UseCase {
    private final Repository repository;

    private long userId;

    @Inject
    public ProfileInteractor(Repository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public final ProfileInteractor setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * This method is public, so callers can also take the Observable directly, without the
     * schedulers that execute adds. userId is 0 if it was never set.
     */
    @Override
    public final Observable createObservable() {
        return repository.getProfile(userId);
    }
}
