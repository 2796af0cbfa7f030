package com.brironor.movieinfo.simmba.Utilities;

/**
 * Callback used to request the next page of items.
 */
public interface OnLoadMoreListener {
    /**
     * Takes no arguments, so the implementer tracks which page comes next.
     */
    void onLoadMore();
}
