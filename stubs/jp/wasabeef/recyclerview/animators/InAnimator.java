// Stand-in for jp.wasabeef recyclerview-animators' base animator (only an androidx build is served):
// added items run a subclass's entry animation; removals, moves and changes stay DefaultItemAnimator's.
package jp.wasabeef.recyclerview.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

abstract class InAnimator extends DefaultItemAnimator {
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> runningAdds = new ArrayList<>();

    /** Puts a view into its state before the entry animation. */
    abstract void hide(View view);

    /** Animates towards the view's normal state. */
    abstract ViewPropertyAnimator show(ViewPropertyAnimator animator);

    /** Sets the view back to its normal state. */
    abstract void reset(View view);

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        hide(holder.itemView);
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        super.runPendingAnimations();
        for (final RecyclerView.ViewHolder holder : pendingAdds) {
            runningAdds.add(holder);
            dispatchAddStarting(holder);
            // Adds start at once with no delay, whereas DefaultItemAnimator holds its adds until
            // removals, moves and changes have run.
            show(holder.itemView.animate()).setDuration(getAddDuration()).setStartDelay(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            holder.itemView.animate().setListener(null);
                            reset(holder.itemView);
                            if (runningAdds.remove(holder)) {
                                dispatchAddFinished(holder);
                                if (!isRunning()) dispatchAnimationsFinished();
                            }
                        }
                    }).start();
        }
        pendingAdds.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        if (pendingAdds.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        super.endAnimation(holder);
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdds)) endAnimation(holder);
        for (RecyclerView.ViewHolder holder : new ArrayList<>(runningAdds)) holder.itemView.animate().cancel();
        super.endAnimations();
    }

    @Override
    public boolean isRunning() {
        return !pendingAdds.isEmpty() || !runningAdds.isEmpty() || super.isRunning();
    }
}
