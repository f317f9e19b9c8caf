package com.fenraria.huho.domain.interactor;

import com.fenraria.huho.domain.executor.PostExecutionThread;
import com.fenraria.huho.domain.executor.ThreadExecutor;
import com.fenraria.huho.domain.repository.Repository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Use case that fetches nearby profiles using the request parameters that were set last.
 */
public class FreshInteractor extends UseCase {
    private final Repository repository;
    private String userId;
    private String token;
    private String deviceId;
    private String locale;

    @Inject public FreshInteractor(Repository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);

        this.repository = repository;
    }

    public final FreshInteractor setRequestParams(String token, String sessionId, String deviceId, String version) {
        this.userId = token;
        this.token = sessionId;
        this.deviceId = deviceId;
        this.locale = version;
        return this;
    }

    /**
     * The fields are read when the observable is built, so setRequestParams must run first; any
     * value not set is passed as null.
     */
    @Override public final Observable createObservable() {
        return repository.getNearbyProfiles(userId, token, deviceId, locale);
    }
}
