/*
 * Adds a post. setPostData stores a target id, a post type and the text. When UseCase.execute
 * later calls createObservable, those stored values go unchanged to the repository's addPost. The
 * base class then subscribes that Observable on its worker scheduler and observes it on the
 * post-execution scheduler.
 */
package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

public class PostInteractor extends UseCase {
    private final Repository repository;

    private long targetId;
    private String postType;
    private String text;

    @Inject
    public PostInteractor(Repository repository,
                              ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Stores all three values for the next execute() and returns this for chaining; unset, targetId
     * is 0 and postType and text are null.
     */
    public final PostInteractor setPostData(long targetId, String postType, String text) {
        this.targetId = targetId;
        this.postType = postType;
        this.text = text;
        return this;
    }

    @Override
    protected final Observable createObservable() {
        // The fields are read here, at execute time. A setPostData call made after execute does
        // not change a run that has already started.
        return repository.addPost(targetId, postType, text);
    }
}
