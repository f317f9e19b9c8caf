/*
 * Deletes one post by its id. setPostId stores the id. When UseCase.execute runs, createObservable
 * passes that id to the repository's deletePost.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class PostDelInteractor extends UseCase {
    private final Repository repository;

    /**
     * This is read only when execute builds the Observable, not when it is set. It stays 0 if
     * setPostId is never called.
     */
    private long postId;

    @Inject
    public PostDelInteractor(Repository repository,
                             ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public final PostDelInteractor setPostId(long postId) {
        this.postId = postId;
        return this;
    }

    @Override
    protected final Observable createObservable() {
        return repository.deletePost(postId);
    }
}
