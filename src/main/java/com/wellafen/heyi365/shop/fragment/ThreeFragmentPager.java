/*
 * Shows one paged list for the tab chosen by mNum: 0 and 1 request orders with different status
 * values, and 2 requests refund orders. initHttp appends each returned page to the matching list
 * and passes the row count to endAnimation, which settles the pull-refresh and load-more state,
 * builds the adapter on page 1 and notifies it on later pages. Pull-refresh resets mPage to 1 and
 * clears the list, load-more advances mPage, and isLoading stops lazyLoad from starting the first
 * load twice. The inflated view is kept and reused whenever the view is created again.
 */
package com.wellafen.heyi365.shop.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

import com.config.utils.FHelperUtil;
import com.config.utils.PublicFinal;
import com.config.utils.UserInfoUtil;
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
import com.wellafen.heyi365.shop.bean.OrderBean;
import com.wellafen.heyi365.shop.bean.RefundOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint would otherwise flag the non-default constructor; the page index still travels in the
 * arguments.
 */
@SuppressLint("ValidFragment")
public class ThreeFragmentPager extends BaseFragment {

	/**
	 * Inflated once and kept, so coming back to this page reuses the same list and rows instead of
	 * reloading.
	 */
	private View view;
	/**
	 * Set once the views exist; lazyLoad does nothing before that.
	 */
	private boolean isPrepared;

	FamiliarRefreshRecyclerViewUtil mFragmentThreeRefreshRecycler;
	private RecycleCommAdapter<OrderBean.OrderData.OrderModelsData> mOrderRecycleCommAdapter = null;
	private List<OrderBean.OrderData.OrderModelsData> mOrderDataList = new ArrayList<>();

	private RecycleCommAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData> mRefundOrderRecycleCommAdapter = null;
	private List<RefundOrderBean.RefundOrderData.RefundOrderModelsData> mRefundOrderDataList = new ArrayList<>();

	/**
	 * Becomes true once page 1 has built an adapter or returned an empty result; after that
	 * lazyLoad no longer starts a request.
	 */
	private boolean isLoading = false;
	/**
	 * One-based page number, sent as text with each request.
	 */
	private int mPage = 1;
	private VaryViewHelper mVaryViewHelper = null;
	/**
	 * Tab index from ThreeFragment, 0 to 2; any other value makes initHttp send nothing.
	 */
	private int mNum;

	/**
	 * Android re-creates the page through this constructor; mNum comes back from the arguments.
	 */
	public ThreeFragmentPager() {
	}

	/**
	 * The index also goes into the arguments, so onCreate can read it back after the page is
	 * re-created.
	 */
	ThreeFragmentPager(int num) {
		this.mNum = num;
		Bundle args = new Bundle();
		args.putInt("num", num);
		setArguments(args);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNum = getArguments().getInt("num");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Only the first call inflates and starts loading; later calls return the cached view.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_three_pager, container, false);
			mFragmentThreeRefreshRecycler = (FamiliarRefreshRecyclerViewUtil) view
					.findViewById(R.id.m_fragment_three_refreshRecycler);
			mVaryViewHelper = new VaryViewHelper(mFragmentThreeRefreshRecycler);

			isPrepared = true;
			initRefresh();
			lazyLoad();
		}

		// A view can have only one parent, so the cached view is detached from its old container
		// before it is returned; otherwise adding it again would fail.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		return view;
	}

	private void initRefresh() {
		mFragmentThreeRefreshRecycler.setLoadMoreView(new LoadMoreView(getActivity()));
		mFragmentThreeRefreshRecycler.setColorSchemeColors(Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN);
		mFragmentThreeRefreshRecycler.setLoadMoreEnabled(true);

		mFragmentThreeRefreshRecycler.setOnPullRefreshListener(new FamiliarRefreshRecyclerView.OnPullRefreshListener() {
			@Override
			public void onPullRefresh() {
				// Back to the first page, so endAnimation will build a fresh adapter over the
				// cleared list.
				mPage = 1;
				// Tabs 0 and 1 share the order list; tab 2 uses the refund list.
				if (mNum == 0 || mNum == 1) {
					mOrderDataList.clear();
				} else if (mNum == 2) {
					mRefundOrderDataList.clear();
				}
				// The rows on screen go with the cleared list until the new page arrives.
				if (mOrderRecycleCommAdapter != null) {
					mOrderRecycleCommAdapter.notifyDataSetChanged();
				} else if (mRefundOrderRecycleCommAdapter != null) {
					mRefundOrderRecycleCommAdapter.notifyDataSetChanged();
				}
				initHttp();
			}
		});
		mFragmentThreeRefreshRecycler.setOnLoadMoreListener(new FamiliarRefreshRecyclerView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// The page number is advanced before the request, so the callbacks see the page
				// they are answering.
				mPage++;
				initHttp();
			}
		});
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void lazyLoad() {
		// Fetches only when the view is ready, the base class's isVisible flag is set, and no
		// first load has finished yet.
		if (!isPrepared || !isVisible || isLoading)
			return;
		initHttp();
	}

	private void initHttp() {
		// Tab 0 sends status "3" and tab 1 sends "5"; both post to the order endpoint with the
		// shop id and the current mPage.
		if (mNum == 0 || mNum == 1) {
			HttpUtils<OrderBean> f_http = new HttpUtils<OrderBean>(getActivity(), OrderBean.class,
					new IUpdateUI<OrderBean>() {
						@Override
						public void updata(OrderBean allData) {
							mVaryViewHelper.showDataView();
							// Rows are appended to the list the adapter already holds, so page 2
							// extends page 1.
							mOrderDataList.addAll(allData.getData().getModels());
							endAnimation(allData.getData().getModels().size());
						}

						@Override
						public void sendFail(ExceptionType exceptionType) {
							mVaryViewHelper.showErrorView(exceptionType.getDetail(), new orderErrorListener());
						}

						@Override
						public void failCode(String code) {
							// CODE_1006 after page 1 means there are no further rows, so only
							// load-more stops and the list stays. On page 1 it shows an empty
							// message and sets isLoading so lazyLoad will not ask again. Any other
							// code shows a generic failure with a retry.
							if (code.equals(FHelperUtil.CODE_1006) && mPage > 1) {
								mFragmentThreeRefreshRecycler.setLoadMoreEnabled(false);
							} else if (code.equals(FHelperUtil.CODE_1006)) {
								isLoading = true;
								mVaryViewHelper.showErrorView(mNum == 0 ? "没有已发货订单" : "没有已完成订单", new orderErrorListener());
							} else {
								mVaryViewHelper.showErrorView("请求失败", new orderErrorListener());
							}
						}
					});
			f_http.post(F_Url.URL_GET_ORDER,
					F_RequestParams.getOrderParams(UserInfoUtil.getShopId(getActivity()), "" + mPage,
							mNum == 0 ? "3" : "5", "", ""),
					true);
		} else if (mNum == 2) {
			// Same flow as the order branch, but with the refund list, endpoint and row type.
			HttpUtils<RefundOrderBean> f_http = new HttpUtils<RefundOrderBean>(getActivity(), RefundOrderBean.class,
					new IUpdateUI<RefundOrderBean>() {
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
							if (code.equals(FHelperUtil.CODE_1006) && mPage > 1) {
								mFragmentThreeRefreshRecycler.setLoadMoreEnabled(false);
							} else if (code.equals(FHelperUtil.CODE_1006)) {
								isLoading = true;
								mVaryViewHelper.showErrorView("没有已退款订单", new orderErrorListener());
							} else {
								mVaryViewHelper.showErrorView("请求失败", new orderErrorListener());
							}
						}
					});
			// The refund request always sends "5", where the order request varies it by tab.
			f_http.post(F_Url.URL_GET_REFUND_ORDER,
					F_RequestParams.getRefundOrderParams(UserInfoUtil.getShopId(getActivity()), "" + mPage, "5", "",
							""), true);
		}
	}

	/**
	 * Takes the number of rows the latest response returned.
	 */
	private void endAnimation(int length) {
		if (mFragmentThreeRefreshRecycler.isRefreshing()) {
			mFragmentThreeRefreshRecycler.pullRefreshComplete();
			// Refresh turns load-more back on, since an earlier last page may have turned it off;
			// the length check below can turn it off again.
			mFragmentThreeRefreshRecycler.setLoadMoreEnabled(true);
		}
		// Fewer rows than a page is taken as the last page; a full page keeps load-more on, even if
		// the next page turns out empty.
		if (length < PublicFinal.PAGER_SIZE) {
			mFragmentThreeRefreshRecycler.setLoadMoreEnabled(false);
		} else {
			mFragmentThreeRefreshRecycler.loadMoreComplete();
		}
		// Example: a first load or a refresh has mPage 1 and gets a new adapter, while load-more
		// to page 2 only notifies the existing one.
		if (mPage > 1) {
			if (mNum == 0 || mNum == 1) {
				mOrderRecycleCommAdapter.notifyDataSetChanged();
			} else {
				mRefundOrderRecycleCommAdapter.notifyDataSetChanged();
			}
		} else {
			if (mNum == 0 || mNum == 1) {
				setOrderCommonadapter();
			} else {
				setRefundOrderCommonadapter();
			}
		}
	}

	private void setOrderCommonadapter() {
		// Marks the first load as done so lazyLoad will not fetch again.
		isLoading = true;
		// The adapter wraps mOrderDataList itself, so later appends appear after
		// notifyDataSetChanged.
		mOrderRecycleCommAdapter = new RecycleCommAdapter<OrderBean.OrderData.OrderModelsData>(getActivity(),
				mOrderDataList, R.layout.item_fragment_three) {
			@Override
			public void convert(RecycleHolder holder, final OrderBean.OrderData.OrderModelsData item) {
				// The order number comes from the first order item, so each order must carry at
				// least one.
				holder.setText(R.id.m_item_fragment_three_ddh,
						item.getOrderItemInfo().get(0).getOrderId());
				holder.setText(R.id.m_item_fragment_three_name, item.getShopName());
				holder.setText(R.id.m_item_fragment_three_mobile, item.getCellPhone());
				holder.setText(R.id.m_item_fragment_three_address, item.getRegionFullName() + " " + item.getAddress());
				holder.setText(R.id.m_item_fragment_three_time, item.getOrderDate());
				// The amount is formatted by FHelperUtil.twoZero and given the yuan suffix.
				holder.setText(R.id.m_item_fragment_three_price, FHelperUtil.twoZero(item.getProductTotalAmount()) + "元");
			}
		};
		mFragmentThreeRefreshRecycler.setAdapter(mOrderRecycleCommAdapter);
	}

	private void setRefundOrderCommonadapter() {
		isLoading = true;
		mRefundOrderRecycleCommAdapter = new RecycleCommAdapter<RefundOrderBean.RefundOrderData.RefundOrderModelsData>(
				getActivity(), mRefundOrderDataList, R.layout.item_fragment_three) {
			@Override
			public void convert(RecycleHolder holder, final RefundOrderBean.RefundOrderData.RefundOrderModelsData item) {
				// Refund rows read every field through the nested order info of their order item.
				holder.setText(R.id.m_item_fragment_three_ddh, item.getOrderItemInfo().getOrderInfo().getId());
				holder.setText(R.id.m_item_fragment_three_name, item.getOrderItemInfo().getOrderInfo().getShopName());
				holder.setText(R.id.m_item_fragment_three_mobile,
						item.getOrderItemInfo().getOrderInfo().getCellPhone());
				holder.setText(R.id.m_item_fragment_three_address,
						item.getOrderItemInfo().getOrderInfo().getRegionFullName() + " "
								+ item.getOrderItemInfo().getOrderInfo().getAddress());
				holder.setText(R.id.m_item_fragment_three_time, item.getOrderItemInfo().getOrderInfo().getOrderDate());
				holder.setText(R.id.m_item_fragment_three_price,
						FHelperUtil.twoZero(item.getOrderItemInfo().getOrderInfo().getProductTotalAmount()) + "元");
			}
		};
		mFragmentThreeRefreshRecycler.setAdapter(mRefundOrderRecycleCommAdapter);
	}

	@Override
	public void onDestroyView() {
		// The cached view and its data are kept, so the next onCreateView returns them unchanged.
		super.onDestroyView();

		ButterKnife.reset(this);
	}

	/**
	 * Retry action for the error views: it shows the empty view, then repeats the request for the
	 * current tab and mPage.
	 */
	class orderErrorListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			mVaryViewHelper.showEmptyView();
			initHttp();
		}
	}
}
