package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class PostListInteractor extends UseCase {
    private final Repository repository;

    private String postType;
    private String page;
    private long userId;

    @Inject
    public PostListInteractor(Repository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Argument order differs from the repository call: userId comes first here but last in
     * getPosts. Returns this for chaining.
     */
    public final PostListInteractor setListParams(long userId, String postType, String page) {
        this.userId = userId;
        this.postType = postType;
        this.page = page;
        return this;
    }

    /**
     * Uses the values stored at execute time; userId is 0 until set.
     */
    @Override
    protected final Observable createObservable() {
        return repository.getPosts(postType, page, userId);
    }
}
