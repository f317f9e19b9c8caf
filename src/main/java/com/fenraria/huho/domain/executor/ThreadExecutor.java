package com.fenraria.huho.domain.executor;

import java.util.concurrent.Executor;

/**
 * Executor abstraction for running use cases.
 *
 * Note that this interface extends {@link Executor} from Java standard library.
 */
public interface ThreadExecutor extends Executor {}
