package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that searches profiles for a user and friend id pair, using the values that were set
 * last.
 */
public class FriendInteractor extends UseCase {
    private final Repository repository;
    private String userId;
    private String friendId;
    private String token;

    @Inject public FriendInteractor(Repository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    /**
     * Must run before execution; createObservable reads these fields and passes null for any that
     * were never set.
     */
    public final FriendInteractor setFriendParams(String userId, String friendId, String token) {
        this.userId = userId;
        this.friendId = friendId;
        this.token = token;
        return this;
    }

    @Override public final Observable createObservable() {
        return repository.searchProfiles(userId, friendId, token);
    }
}
