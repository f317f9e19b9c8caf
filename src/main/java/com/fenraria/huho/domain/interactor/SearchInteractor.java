/*
 * Searches profiles. setQuery stores the query string, and createObservable passes it to the
 * repository's findProfiles when UseCase.execute runs. The query must therefore be set first.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class SearchInteractor extends UseCase {
    private final Repository repository;

    /**
     * This is null until setQuery is called. It is passed on as it stands, with no trimming and no
     * check for an empty string.
     */
    private String query;

    @Inject
    public SearchInteractor(Repository repository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    public final SearchInteractor setQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    protected final Observable createObservable() {
        return repository.findProfiles(query);
    }
}
