/*
 * Backs a profile screen with four interactors. They load a profile, follow and unfollow through
 * post and post-delete results, and open a chat by creating a conversation. loadProfile shows
 * progress and runs ProfileSubscriber, which hides progress only on error; on success the view
 * receives the mapped profile. PostSubscriber and PostDelSubscriber are public, and nothing in
 * this class executes them. AddConvSubscriber turns a newly created conversation into an openChat
 * call. Every subscriber reports to the view field, which must be set before results arrive.
 */
package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.AddConversationInteractor;
import com.fenraria.huho.domain.interactor.DefaultSubscriber;
import com.fenraria.huho.domain.interactor.PostDelInteractor;
import com.fenraria.huho.domain.interactor.PostInteractor;
import com.fenraria.huho.domain.interactor.ProfileInteractor;
import com.fenraria.huho.domain.models.ProfileModel;
import com.fenraria.huho.presentation.mapper.ProfileDataMapper;
import com.fenraria.huho.presentation.view.fragment.profile.ProfileView;

import javax.inject.Inject;

public class ProfilePresenter {

    public final ProfileInteractor profileInteractor;
    public final PostInteractor postInteractor;
    public final AddConversationInteractor addConversationInteractor;
    public final PostDelInteractor postDelInteractor;
    public ProfileView view;

    @Inject
    ProfilePresenter(ProfileInteractor profileInteractor, PostInteractor postInteractor, PostDelInteractor postDelInteractor, AddConversationInteractor addConversationInteractor) {
        this.profileInteractor = profileInteractor;
        this.postInteractor = postInteractor;
        this.addConversationInteractor = addConversationInteractor;
        this.postDelInteractor = postDelInteractor;
    }

    public final void loadProfile(long profileId) {
        // Progress is shown before the request starts. A successful load does not hide it in this
        // class; only onError does.
        view.showProgress();
        profileInteractor.setUserId(profileId)
                .execute(new ProfileSubscriber());
    }

    /**
     * The conversation id that comes back opens a chat through AddConvSubscriber, and failures go
     * to view.showError.
     */
    public final void addConversation(String memberIds) {
        // The member ids are set on the interactor before execute runs.
        addConversationInteractor.setMemberIds(memberIds);
        addConversationInteractor.execute(new AddConvSubscriber());
    }

    private final class ProfileSubscriber extends DefaultSubscriber<ProfileModel> {

        @Override
        public void onNext(ProfileModel profileModel) {
            super.onNext(profileModel);
            // The single profile value releases the subscription before the view is updated.
            profileInteractor.unsubscribe();
            view.showProfile(ProfileDataMapper.toProfile(profileModel));
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            profileInteractor.unsubscribe();
            // This undoes the showProgress from loadProfile before the error is displayed.
            view.hideProgress();
            view.showError((Exception) e);
        }
    }

    /**
     * A follow result hands the new follow post id to the view and releases the post subscription.
     */
    public final class PostSubscriber extends DefaultSubscriber<Long> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError((Exception) e);
        }

        @Override
        public void onNext(Long postId) {
            super.onNext(postId);
            postInteractor.unsubscribe();
            view.onFollowed(postId);
        }
    }

    /**
     * A delete result tells the view it has unfollowed, reversing PostSubscriber. The emitted value
     * is not used.
     */
    public final class PostDelSubscriber extends DefaultSubscriber<Long> {
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError((Exception) e);
        }

        @Override
        public void onNext(Long ignore) {
            super.onNext(ignore);
            // Released before onUnfollowed, in the same order PostSubscriber uses for
            // postInteractor.
            postDelInteractor.unsubscribe();
            view.onUnfollowed();
        }
    }

    /**
     * The emitted Long is passed on to the view's openChat.
     */
    private final class AddConvSubscriber extends DefaultSubscriber<Long> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError((Exception) e);
        }

        @Override
        public void onNext(Long chatId) {
            super.onNext(chatId);
            addConversationInteractor.unsubscribe();
            // The emitted id is passed through unchanged, so an emitted 42 opens chat 42.
            view.openChat(chatId);
        }
    }
}
