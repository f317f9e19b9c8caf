package com.fenraria.huho.presentation.presenter;

import com.fenraria.huho.domain.interactor.DefaultSubscriber;

public final class SupportPresenter$AddConvSubscriber extends DefaultSubscriber {

    final SupportPresenter presenter;

    private SupportPresenter$AddConvSubscriber(SupportPresenter presenter) {
        this.presenter = presenter;
    }

    public SupportPresenter$AddConvSubscriber(SupportPresenter presenter, byte unused) {
        this(presenter);
    }

    @Override
    public final void onNext(Object res) {
        // The interactor must emit the new conversation id as a Long, or this cast throws.
        Long id = (Long) res;
        super.onNext(id);
        presenter.view.hideDialog();
        // Unsubscribing before opening the chat stops any further emissions from reaching this
        // subscriber.
        presenter.interactor.unsubscribe();
        presenter.view.openChat(id); }

    @Override
    public final void onCompleted() {
        super.onCompleted();
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        // On failure only the progress indicator is hidden. No message is shown.
        presenter.view.hideDialog();
    }
}
