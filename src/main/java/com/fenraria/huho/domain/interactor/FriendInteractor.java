/*
 * Looks up profiles for the given phone numbers through the repository. setFriendParams stores
 * page, field code and numbers and returns this for chaining, and createObservable reads them only
 * when it runs, so the values set last are the ones sent.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that finds the profiles of the given phone numbers, using the values that were set
 * last.
 */
public class FriendInteractor extends UseCase {
    private final Repository repository;
    private String page;
    private String fieldCode;
    private String phoneNumbers;

    @Inject public FriendInteractor(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    /**
     * All three are overwritten together, so a null argument replaces the earlier value.
     */
    public final FriendInteractor setFriendParams(String page, String fieldCode, String phoneNumbers) {
        this.page = page;
        this.fieldCode = fieldCode;
        this.phoneNumbers = phoneNumbers;
        return this;
    }

    @Override public final Observable createObservable() {
        return repository.findFriends(page, fieldCode, phoneNumbers);
    }
}
