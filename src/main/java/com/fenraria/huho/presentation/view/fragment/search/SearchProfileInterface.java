/*
 * A single callback that takes a search query string from its caller.
 */
package com.fenraria.huho.presentation.view.fragment.search;

public interface SearchProfileInterface {

    public void search(String query);
}
