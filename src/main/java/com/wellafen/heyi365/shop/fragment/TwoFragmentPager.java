/*
 * Shows one tab of orders as a list that supports pull-to-refresh and load-more, with mNum
 * choosing the data set: 0 for orders awaiting shipment, 1 for refund requests. onCreateView
 * inflates and caches the view once, wires the refresh listeners and calls lazyLoad, which starts
 * initHttp. Each successful response is appended to the tab's list and passed through
 * endAnimation, which builds the row adapter on page 1 and only notifies it on later pages. Each
 * row nests a list of its items and has a button that posts a ship or refund action and then
 * refreshes the list.
 */
package com.wellafen.heyi365.shop.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.config.base.BaseActivity;
import com.config.utils.FHelperUtil;
import com.config.utils.MyListView;
import com.config.utils.PublicFinal;
import com.config.utils.UserInfoUtil;
import com.config.utils.adapter.CommonAdapter;
import com.config.utils.adapter.ViewHolder;
import com.config.utils.adapter.recyclerviewadapter.FamiliarRefreshRecyclerViewUtil;
import com.config.utils.adapter.recyclerviewadapter.LoadMoreView;
import com.config.utils.adapter.recyclerviewadapter.RecycleCommAdapter;
import com.config.utils.adapter.recyclerviewadapter.RecycleHolder;
import com.config.utils.error_handle.VaryViewHelper;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.Bean;
import com.wellafen.heyi365.shop.bean.OrderBean;
import com.wellafen.heyi365.shop.bean.RefundOrderBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab2的碎片
 */
@SuppressLint("ValidFragment")
public class TwoFragmentPager extends BaseFragment {

    /**
     * Cached root view. It is kept across onCreateView calls, so the list, its adapter and the
     * fetched data survive when the pager destroys and recreates this page's view.
     */
    private View view;

    FamiliarRefreshRecyclerViewUtil mFragmentTwoRefreshrecuclerview;

    // 订单
    private RecycleCommAdapter<OrderBean.OrderData.OrderModelsData> mOrderRecycleCommAdapter = null;
    private CommonAdapter<OrderBean.OrderData.OrderModelsData.OrderOrderItemInfoData> mOrderCommonAdapter = null;
    /**
     * Rows of the order tab, appended page by page. The recycler adapter is built over this same
     * list object, so changing the list and then notifying the adapter updates the screen.
     */
    private List<OrderBean.OrderData.OrderModelsData> mOrderDataList = new ArrayList<>();

    // 退款订单
    private RecycleCommAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData> mRefundOrderRecycleCommAdapter = null;
    private CommonAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData.RefundOrderOrderItemInfoData.RefundOrderOrderInfoData.OrderItemInfoBean> mRefundOrderCommonAdapter = null;
    private List<RefundOrderBean.RefundOrderData.RefundOrderModelsData> mRefundOrderDataList = new ArrayList<>();

    // 其他
    private boolean isPrepared;
    /**
     * Becomes true once the first page has built an adapter, or once the first page came back
     * empty. After that, lazyLoad no longer fetches.
     */
    private boolean isLoading = false;
    /**
     * Page number sent with each request, starting at 1. Pull refresh resets it to 1, and
     * load-more increments it before fetching.
     */
    private int mPage = 1;
    /**
     * Tab index from TwoFragment: 0 selects the order list and its endpoints, and 1 selects the
     * refund ones. For any other value initHttp sends nothing.
     */
    private int mNum;

    // Error状态改变
    private VaryViewHelper mVaryViewHelper = null;
    // 控件
    private LoadMoreView mLoadMoreView = null;
    // 顶层的CoordinatorLayout
    private CoordinatorLayout mCoordinatorLayout;

    /**
     * Android re-creates the page through this constructor: mNum comes back from the arguments,
     * the CoordinatorLayout from TwoFragment.
     */
    public TwoFragmentPager() {
    }

    /**
     * 自定义构造函数
     */
    TwoFragmentPager(CoordinatorLayout coordinatorLayout, int num) {
        // Stores the index both in the field and in the arguments, so onCreate can restore it
        // after the fragment is recreated through the empty constructor.
        mCoordinatorLayout = coordinatorLayout;
        mNum = num;
        Bundle args = new Bundle();
        args.putInt("num", num);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the index back from the arguments that the two-argument constructor stored.
        mNum = getArguments().getInt("num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation this field is empty, so the layout is taken from the parent
        // TwoFragment. The cast assumes the page is hosted through that fragment's child fragment
        // manager.
        if (mCoordinatorLayout == null) {
            mCoordinatorLayout = ((TwoFragment) getParentFragment()).mFragmentTwoGeneralLayout;
        }
        // Only the first call for a page instance inflates and wires the list, so the refresh
        // listeners are set and the first fetch is started once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_two_pager, container, false);
            mFragmentTwoRefreshrecuclerview = (FamiliarRefreshRecyclerViewUtil) view.findViewById(R.id.m_fragment_two_refreshrecuclerview);
            mVaryViewHelper = new VaryViewHelper(mFragmentTwoRefreshrecuclerview);
            initRefresh();
            // isPrepared is set before lazyLoad so that its check can pass on this first call.
            isPrepared = true;
            lazyLoad();
        }
        //缓存的View需要判断是否已经被加载过parent,
        //如有parent需要从parent删除,要不然会发生这个view已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            KLog.e("TAG", "清空试图");
            parent.removeView(view);
        }
        return view;
    }

    private void initRefresh() {
        mLoadMoreView = new LoadMoreView(getActivity());
        mFragmentTwoRefreshrecuclerview.setLoadMoreView(mLoadMoreView);
        mFragmentTwoRefreshrecuclerview.setColorSchemeColors(Color.BLUE, Color.RED, Color.YELLOW,
                Color.GREEN);
        // 设置是否可以加载更多
        mFragmentTwoRefreshrecuclerview.setLoadMoreEnabled(true);
        mFragmentTwoRefreshrecuclerview.setOnPullRefreshListener(new FamiliarRefreshRecyclerView.OnPullRefreshListener() {
            @Override
            public void onPullRefresh() {
                // 重新刷新时,都是第一页数据,此时page为初始化值1
                mPage = 1;
                if (mNum == 0) mOrderDataList.clear();
                else if (mNum == 1) mRefundOrderDataList.clear();
                // The rows on screen go with the cleared list until the new page arrives.
                if (mOrderRecycleCommAdapter != null) mOrderRecycleCommAdapter.notifyDataSetChanged();
                if (mRefundOrderRecycleCommAdapter != null) mRefundOrderRecycleCommAdapter.notifyDataSetChanged();
                // With mPage at 1, the response rebuilds the adapter through endAnimation instead
                // of just notifying it.
                initHttp();
            }
        });
        mFragmentTwoRefreshrecuclerview.setOnLoadMoreListener(new FamiliarRefreshRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before the request, so a response with mPage above 1 only
                // notifies the existing adapter. For example, after page 1 the next scroll to the
                // end requests page 2.
                mPage = mPage + 1;
                initHttp();
            }
        });
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void lazyLoad() {
        // 已准备好、可见且尚未加载完数据时才请求
        if (isPrepared && isVisible && !isLoading) {
            initHttp();
        }
    }

    private void initHttp() {
        // 订单
        if (mNum == 0) {
            // The callback takes one of three paths: updata appends the page, sendFail shows the
            // error view with a retry, and failCode separates the end of the data from an empty or
            // failed first page.
            HttpUtils<OrderBean> f_http = new HttpUtils<>(getActivity(), OrderBean.class, new IUpdateUI<OrderBean>() {

                @Override
                public void updata(OrderBean allData) {

                    mVaryViewHelper.showDataView();
                    // Appends rather than replaces. A pull refresh has already emptied the list,
                    // so page 1 after a refresh starts from an empty list.
                    mOrderDataList.addAll(allData.getData().getModels());
                    endAnimation(allData.getData().getModels().size());
                }

                @Override
                public void sendFail(ExceptionType exceptionType) {
                    mVaryViewHelper.showErrorView(exceptionType.getDetail(), new orderErrorListener());
                }

                @Override
                public void failCode(String code) {
                    // 获取的数据已经全部结束
                    if (code.equals(FHelperUtil.CODE_1006) && mPage > 1) {
                        // 隐藏加载更多View
                        mFragmentTwoRefreshrecuclerview.setLoadMoreEnabled(false);
                    } else if (code.equals(FHelperUtil.CODE_1006)) { // 请求没有数据，直接显示暂无内容
                        // Marks the tab as loaded so that lazyLoad does not request the empty
                        // first page again.
                        isLoading = true;
                        mVaryViewHelper.showErrorView("没有待发货订单", new orderErrorListener());
                    } else {
                        mVaryViewHelper.showErrorView("请求失败", new orderErrorListener());
                    }
                }
            });
            // Sends the shop id from UserInfoUtil and the current page as a string; the other
            // values are fixed for this tab.
            f_http.post(F_Url.URL_GET_ORDER, F_RequestParams.getOrderParams(UserInfoUtil.getShopId(getActivity()), mPage + "", "2", "", ""), true);
        } else if (mNum == 1) { // 退款订单
            HttpUtils<RefundOrderBean> f_http = new HttpUtils<>(getActivity(), RefundOrderBean.class, new IUpdateUI<RefundOrderBean>() {

                @Override
                public void updata(RefundOrderBean allData) {
                    mVaryViewHelper.showDataView();
                    mRefundOrderDataList.addAll(allData.getData().getModels());
                    endAnimation(allData.getData().getModels().size());
                }

                @Override
                public void sendFail(ExceptionType exceptionType) {
                    mVaryViewHelper.showErrorView(exceptionType.getDetail(), new orderErrorListener());
                }

                @Override
                public void failCode(String code) {
                    // 获取的数据已经全部结束
                    if (code.equals(FHelperUtil.CODE_1006) && mPage > 1) {
                        // 隐藏加载更多View
                        mFragmentTwoRefreshrecuclerview.setLoadMoreEnabled(false);
                    } else if (code.equals(FHelperUtil.CODE_1006)) { // 请求没有数据，直接显示暂无内容
                        isLoading = true;
                        mVaryViewHelper.showErrorView("没有待退款订单", new orderErrorListener());
                    } else {
                        mVaryViewHelper.showErrorView("请求失败", new orderErrorListener());
                    }
                }
            });
            // Uses the same request shape as the order tab, with the refund endpoint and the
            // refund parameter builder.
            f_http.post(F_Url.URL_GET_REFUND_ORDER, F_RequestParams.getRefundOrderParams(UserInfoUtil.getShopId(getActivity()), mPage + "", "1", "", ""), true);
        }
    }

    /**
     * length is the number of items on the page just received. Fewer than a page means this was the
     * last page, so load-more is turned off. For example, 10 items keeps it on and 7 turns it off.
     */
    private void endAnimation(int length) {
        // Ends a pull refresh that is in progress and turns load-more back on, since an earlier
        // last page may have turned it off.
        if (mFragmentTwoRefreshrecuclerview.isRefreshing()) {
            mFragmentTwoRefreshrecuclerview.pullRefreshComplete();
            mFragmentTwoRefreshrecuclerview.setLoadMoreEnabled(true);
        }
        if (length < PublicFinal.PAGER_SIZE) {
            // 隐藏加载更多View
            mFragmentTwoRefreshrecuclerview.setLoadMoreEnabled(false);
        } else {
            mFragmentTwoRefreshrecuclerview.loadMoreComplete();
        }
        // Page 1 builds a new adapter over the tab's list. Later pages only notify that adapter
        // because their rows were already appended to the same list.
        if (mPage > 1) {
            if (mNum == 0) mOrderRecycleCommAdapter.notifyDataSetChanged();
            else mRefundOrderRecycleCommAdapter.notifyDataSetChanged();
        } else {
            if (mNum == 0) setOrderCommonadapter();
            else setRefundOrderCommonadapter();
        }
    }

    private void setOrderCommonadapter() {
        // 数据加载完毕
        isLoading = true;

        // Rows read from mOrderDataList by reference, so a later addAll followed by
        // notifyDataSetChanged shows new pages without building a new adapter.
        mOrderRecycleCommAdapter = new RecycleCommAdapter<OrderBean.OrderData.OrderModelsData>(getActivity(), mOrderDataList, R.layout.item_fragment_two) {
            @Override
            public void convert(RecycleHolder holder, OrderBean.OrderData.OrderModelsData item) {
                // The order number shown is the order id of the first entry in the row's item
                // list.
                holder.setText(R.id.m_item_fragment_two_ddh, item.getOrderItemInfo().get(0).getOrderId());
                holder.setText(R.id.m_item_fragment_two_name, item.getShopName());
                holder.setText(R.id.m_item_fragment_two_mobile, item.getCellPhone());
                holder.setText(R.id.m_item_fragment_two_address, item.getRegionFullName() + " " + item.getAddress());
                holder.setText(R.id.m_item_fragment_two_xfsh, item.getOrderDate());
                holder.setText(R.id.m_item_fragment_two_all_price, "总计：" + FHelperUtil.twoZero(item.getProductTotalAmount()));
                MyListView listView = (MyListView) holder.getView(R.id.m_item_fragment_two_listview);
                setOrderCommonadapter2(item.getOrderItemInfo(), listView);
                // Each bind gives the button a new listener holding this row's id and shop name,
                // which become the order id and seller name of the shipping request.
                holder.getView(R.id.m_item_fragment_two_fh).setOnClickListener(new onEventListener(item.getId(), item.getShopName()));
            }
        };
        mFragmentTwoRefreshrecuclerview.setAdapter(mOrderRecycleCommAdapter);
    }

    private void setOrderCommonadapter2(final List<OrderBean.OrderData.OrderModelsData.OrderOrderItemInfoData> itemInfoData, MyListView listview) {
        // Called from every row bind, so this field is replaced each time and holds the adapter of
        // the most recently bound row. Each nested list keeps its own adapter.
        mOrderCommonAdapter = new CommonAdapter<OrderBean.OrderData.OrderModelsData.OrderOrderItemInfoData>(getActivity(), itemInfoData, R.layout.item_fragment_two_item) {
            @Override
            public void convert(ViewHolder holder, OrderBean.OrderData.OrderModelsData.OrderOrderItemInfoData item) {
                holder.setText(R.id.m_fragment_two_item_name, item.getProductName());
                holder.setText(R.id.m_fragment_two_item_num, "x" + item.getQuantity());
                holder.setText(R.id.m_fragment_two_item_price, FHelperUtil.twoZero(item.getRealTotalPrice()));
            }
        };
        listview.setAdapter(mOrderCommonAdapter);
    }

    private void setRefundOrderCommonadapter() {
        // 数据加载完毕
        isLoading = true;

        mRefundOrderRecycleCommAdapter = new RecycleCommAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData>(getActivity(), mRefundOrderDataList, R.layout.item_fragment_two) {
            // Binds against the same row layout as the order tab. The action button's text is
            // replaced with the refund label on every bind, and the header fields come from the
            // nested order info.
            @Override
            public void convert(RecycleHolder holder, RefundOrderBean.RefundOrderData.RefundOrderModelsData item) {
                // 设置"确定退款"
                ((TextView) holder.getView(R.id.m_item_fragment_two_fh)).setText("确定退款");

                holder.setText(R.id.m_item_fragment_two_ddh, item.getOrderItemInfo().getOrderInfo().getId());
                holder.setText(R.id.m_item_fragment_two_name, item.getOrderItemInfo().getOrderInfo().getShopName());
                holder.setText(R.id.m_item_fragment_two_mobile, item.getOrderItemInfo().getOrderInfo().getCellPhone());
                holder.setText(R.id.m_item_fragment_two_address, item.getOrderItemInfo().getOrderInfo().getRegionFullName() + " "
                        + item.getOrderItemInfo().getOrderInfo().getAddress());
                holder.setText(R.id.m_item_fragment_two_xfsh, item.getOrderItemInfo().getOrderInfo().getOrderDate());
                holder.setText(R.id.m_item_fragment_two_all_price, "总计：" + FHelperUtil.twoZero(item.getOrderItemInfo().getOrderInfo().getProductTotalAmount()));
                MyListView listView = (MyListView) holder.getView(R.id.m_item_fragment_two_listview);
                setRefundCommonadapter2(item.getOrderItemInfo().getOrderInfo().getOrderItemInfo(), listView);
                // Unlike the header fields, the button listener takes the id and shop name of the
                // refund model itself, not those of its nested order info.
                holder.getView(R.id.m_item_fragment_two_fh).setOnClickListener(new onEventListener(item.getId(), item.getShopName()));
            }
        };
        mFragmentTwoRefreshrecuclerview.setAdapter(mRefundOrderRecycleCommAdapter);
    }

    private void setRefundCommonadapter2(final List<RefundOrderBean.RefundOrderData.RefundOrderModelsData.RefundOrderOrderItemInfoData.RefundOrderOrderInfoData.OrderItemInfoBean> orderItemInfoDatas, MyListView listview) {
        // As on the order tab, each row bind replaces this field with a new adapter for that row's
        // nested items.
        mRefundOrderCommonAdapter = new CommonAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData.
                RefundOrderOrderItemInfoData.RefundOrderOrderInfoData.OrderItemInfoBean>(getActivity(), orderItemInfoDatas, R.layout.item_fragment_two_item) {
            @Override
            public void convert(ViewHolder holder, RefundOrderBean.RefundOrderData.RefundOrderModelsData.RefundOrderOrderItemInfoData.RefundOrderOrderInfoData.OrderItemInfoBean item) {
                holder.setText(R.id.m_fragment_two_item_name, item.getProductName());
                holder.setText(R.id.m_fragment_two_item_num, "x" + item.getQuantity());
                holder.setText(R.id.m_fragment_two_item_price, FHelperUtil.twoZero(item.getRealTotalPrice()));
            }
        };
        listview.setAdapter(mRefundOrderCommonAdapter);
    }

    // 错误的点击事件
    class orderErrorListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Retry: calls showEmptyView on the helper, then repeats the request with the current
            // mPage and mNum.
            mVaryViewHelper.showEmptyView();
            initHttp();
        }
    }

    // 底部按钮的点击事件
    class onEventListener implements View.OnClickListener {

        // 订单编号
        String orderid;
        // 店铺名称
        String sellerName;

        onEventListener(String id, String name) {
            orderid = id;
            sellerName = name;
        }

        @Override
        public void onClick(View v) {
            // On success, a snack bar on the shared CoordinatorLayout confirms the action and
            // onRefresh is called on the list view. Failures only show a snack bar.
            HttpUtils<Bean> f_http = new HttpUtils<>(getActivity(), Bean.class, new IUpdateUI<Bean>() {

                @Override
                public void updata(Bean allData) {
                    BaseActivity.tSnackBar(mCoordinatorLayout, mNum == 0 ? "发货成功" : "退款成功");
                    mFragmentTwoRefreshrecuclerview.onRefresh();
                }

                @Override
                public void sendFail(ExceptionType exceptionType) {
                    BaseActivity.tSnackBar(mCoordinatorLayout, exceptionType.getDetail());
                }

                @Override
                public void failCode(String code) {
                    // CODE_1005 gets its own message saying this order cannot be refunded for now;
                    // every other code shows a generic failure message.
                    if (code.equals(FHelperUtil.CODE_1005)) BaseActivity.tSnackBar(mCoordinatorLayout, "该订单暂不支持退款");
                    else BaseActivity.tSnackBar(mCoordinatorLayout, "请求失败");
                }
            });
            // When mNum is 0, posts to the shipping endpoint with getFhParams. Any other value
            // uses the refund endpoint and getTkParams. Both are built from the row's id and name.
            f_http.post(mNum == 0 ? F_Url.URL_GET_SEND_GOODS : F_Url.URL_GET_REFUND_PRICE, mNum == 0 ? F_RequestParams.getFhParams(orderid, sellerName) : F_RequestParams.getTkParams(orderid, sellerName), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets ButterKnife bindings for this fragment when its view is destroyed; the cached
        // view field is not cleared.
        ButterKnife.reset(this);
    }
}
