package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class PostListInteractor extends UseCase {
    private final Repository repository;

    private String query;
    private String sortOrder;
    private long page;

    @Inject
    public PostListInteractor(Repository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Argument order differs from the repository call: page comes first here but last in getPosts,
     * and orderBy is stored as sortOrder. Returns this for chaining.
     */
    public final PostListInteractor setListParams(long page, String query, String orderBy) {
        this.page = page;
        this.query = query;
        this.sortOrder = orderBy;
        return this;
    }

    /**
     * Uses the values stored at execute time; page is 0 until set.
     */
    @Override
    protected final Observable createObservable() {
        return repository.getPosts(query, sortOrder, page);
    }
}
