package com.fenraria.huho.presentation.di;

/**
 * Interface representing a contract for clients that contains a component for dependency injection.
 */
public interface HasComponent<T> {
    /**
     * Lets callers reach a component without knowing the holder's concrete class.
     */
    T getComponent();
}
