// Stand-in for FamiliarRecyclerView's FamiliarRefreshRecyclerView (not served by any reachable registry):
// a SwipeRefreshLayout around a vertical RecyclerView whose adapter gets a load-more footer. Only the
// members the app calls.
package cn.iwgang.familiarrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FamiliarRefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private static final int TYPE_FOOTER = Integer.MAX_VALUE;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private View mLoadMoreView;
    private boolean mLoadMoreEnabled;
    private boolean mLoadingMore;
    private OnPullRefreshListener mPullRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    public FamiliarRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new FooterAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (mLoadMoreEnabled && !mLoadingMore && mLoadMoreListener != null && mAdapter != null
                        && mAdapter.getItemCount() > 0
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    mLoadingMore = true;
                    notifyFooterChanged();
                    mLoadMoreListener.onLoadMore();
                }
            }
        });
        addView(mRecyclerView);
        setOnRefreshListener(this);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    public void setLoadMoreView(View view) {
        mLoadMoreView = view;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadingMore = false;
        }
        notifyFooterChanged();
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        notifyFooterChanged();
    }

    public void pullRefreshComplete() {
        setRefreshing(false);
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** A pull: refreshing on, then the pull listener. */
    @Override
    public void onRefresh() {
        setRefreshing(true);
        if (mPullRefreshListener != null) {
            mPullRefreshListener.onPullRefresh();
        }
    }

    private void notifyFooterChanged() {
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private boolean isFooterShown() {
        return mLoadingMore && mLoadMoreView != null;
    }

    public interface OnPullRefreshListener {
        void onPullRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** The app's adapter, plus the footer while the next page loads. */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            return isFooterShown() ? count + 1 : count;
        }

        @Override
        public int getItemViewType(int position) {
            return position == mAdapter.getItemCount() ? TYPE_FOOTER : mAdapter.getItemViewType(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                if (mLoadMoreView.getParent() != null) {
                    ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
                }
                return new RecyclerView.ViewHolder(mLoadMoreView) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) != TYPE_FOOTER) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }
    }
}
