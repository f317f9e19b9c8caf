package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class PostInteractor extends UseCase {
    private final Repository repository;

    private long postId;
    private String title;
    private String body;

    @Inject
    public PostInteractor(Repository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores all three values for the next execute() and returns this for chaining; unset, postId
     * is 0 and title and body are null.
     */
    public final PostInteractor setPostData(long postId, String title, String body) {
        this.postId = postId;
        this.title = title;
        this.body = body;
        return this;
    }

    /**
     * Reads the fields at execute time, so a later setPostData call changes what the next
     * execution sends.
     */
    @Override
    protected final Observable createObservable() {
        return repository.addRecord(postId, title, body);
    }
}
