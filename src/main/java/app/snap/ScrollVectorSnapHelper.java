package app.snap;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearSnapHelper} that settles a fling on the view that is currently snapped
 * instead of moving further ahead.
 */
public final class ScrollVectorSnapHelper extends LinearSnapHelper {

    /**
     * Velocity is ignored: the target is the view already nearest the snap point, so a fling
     * settles there instead of advancing.
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // Without a scroll vector provider no target is offered.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);
        if (currentView == null) return RecyclerView.NO_POSITION;

        int position = layoutManager.getPosition(currentView);
        return position != RecyclerView.NO_POSITION ? position : RecyclerView.NO_POSITION;
    }
}
