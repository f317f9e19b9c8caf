/*
 * Drives a post list screen through three interactors. listInteractor loads a page of posts,
 * postDelInteractor deletes one, and postInteractor is released by PostSubscriber when a comment
 * or like result arrives. Each subscriber unsubscribes its own interactor on error or on its value
 * before it calls the view, so the view field must be set beforehand. Posts are converted with
 * PostListDataMapper before display.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.domain.interactor.PostInteractor;
import com.fenraria.huho.domain.interactor.PostListInteractor;
import com.fenraria.huho.presentation.mapper.PostListDataMapper;
import com.fenraria.huho.presentation.view.fragment.postlist.PostListView;

import java.util.List;

import javax.inject.Inject;

public class PostListPresenter {
    public final PostListInteractor listInteractor;
    public final PostInteractor postInteractor;
    public final PostDelInteractor postDelInteractor;
    public PostListView view;

    @Inject
    public PostListPresenter(PostListInteractor listInteractor, PostInteractor postInteractor, PostDelInteractor postDelInteractor) {
        this.listInteractor = listInteractor;
        this.postInteractor = postInteractor;
        this.postDelInteractor = postDelInteractor;
    }

    public final void loadPosts(String postType, String page, long profileId) {
        // The argument order differs here: setListParams takes the profile id first, then post
        // type and page.
        listInteractor.setListParams(profileId, postType, page).execute(new PostListSubscriber());
    }

    /**
     * The deleted id comes back through PostDelSubscriber, which passes it on to
     * view.onPostDeleted.
     */
    public final void deletePost(long id) {
        postDelInteractor.setPostId(id).execute(new PostDelSubscriber());
    }

    /**
     * The text field chooses the outcome. Built with a comment text, onNext reports
     * view.onCommentAdded(id, text). Built with no argument, text stays null and onNext reports
     * view.onPostLiked(id).
     */
    public final class PostSubscriber extends DefaultSubscriber<Long> {
        String text = null;

        public PostSubscriber(String text) {
            this.text = text;
        }

        public PostSubscriber() {

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            postInteractor.unsubscribe();
        }

        @Override
        public void onNext(Long id) {
            super.onNext(id);
            // The subscription is released before the view call, once its single value has
            // arrived.
            postInteractor.unsubscribe();
            if (text != null) {
                view.onCommentAdded(id, text);
            } else {
                view.onPostLiked(id);
            }
        }
    }

    private final class PostListSubscriber extends DefaultSubscriber<List> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            listInteractor.unsubscribe();
        }

        @Override
        public void onNext(List posts) {
            super.onNext(posts);
            // The list interactor is released as soon as one page arrives, and loadPosts creates a
            // new subscriber for each request.
            listInteractor.unsubscribe();
            view.showPosts(PostListDataMapper.toPostItemList(posts));
        }
    }

    private final class PostDelSubscriber extends DefaultSubscriber<Long> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            postDelInteractor.unsubscribe();
        }

        @Override
        public void onNext(Long id) {
            super.onNext(id);
            // Released before the view learns of the deletion, the same order used for the list
            // and post subscriptions.
            postDelInteractor.unsubscribe();
            view.onPostDeleted(id);
        }
    }
}
