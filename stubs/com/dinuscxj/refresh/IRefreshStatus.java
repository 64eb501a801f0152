/* Stand-in for RecyclerRefreshLayout (com.dinuscxj.refresh), written from the app's calls. */
package com.dinuscxj.refresh;

/** Implemented by the header view: told the state of the pull as it changes. */
public interface IRefreshStatus {
    /** Back at rest. */
    void reset();

    /** Released far enough: the refresh runs. */
    void refreshing();

    /** Pulled far enough that a release refreshes. */
    void pullToRefresh();

    /** Pulled, but not far enough yet. */
    void releaseToRefresh();

    /** Each move of the pull: the distance in pixels and its share of the refresh offset. */
    void pullProgress(float pullDistance, float pullProgress);

    /** The refresh ended. */
    void refreshComplete();
}
