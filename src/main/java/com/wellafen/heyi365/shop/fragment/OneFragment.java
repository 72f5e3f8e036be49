/*
 * Shows the shop's home figures: logo, name, expiry text, grade, and order count and amount for
 * the day and the month. onCreateView inflates the layout with a themed inflater and binds the
 * fields, onActivityCreated wraps the main layout in a VaryViewHelper, and onStart then starts the
 * request when the shared YesOrNoLoadingOnstart.INDEX_ID is 0. The response fills the views in
 * setDataText, and failures switch the helper to an error view with a retry. The helper is created
 * in onActivityCreated, which runs before onStart, so it exists before any callback uses it.
 */
package com.wellafen.heyi365.shop.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.config.utils.FHelperUtil;
import com.config.utils.UserInfoUtil;
import com.config.utils.YesOrNoLoadingOnstart;
import com.config.utils.error_handle.VaryViewHelper;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.config.utils.loadimage.CircleImageView;
import com.config.utils.loadimage.ImageLoad;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.HomeBean;
import com.socks.library.KLog;

public class OneFragment extends Fragment {
    @InjectView(R.id.m_fragment_one_today_num)
    TextView mFragmentOneTodayNum;
    @InjectView(R.id.m_fragment_one_today_price)
    TextView mFragmentOneTodayPrice;
    @InjectView(R.id.m_fragment_one_month_num)
    TextView mFragmentOneMonthNum;
    @InjectView(R.id.m_fragment_one_month_price)
    TextView mFragmentOneMonthPrice;
    @InjectView(R.id.m_fragment_one_general_layout)
    LinearLayout mFragmentOneGeneralLayout;
    @InjectView(R.id.m_fragment_one_shop_img)
    CircleImageView mFragmentOneShopImg;
    @InjectView(R.id.m_fragment_one_shop_name)
    TextView mFragmentOneShopName;
    @InjectView(R.id.m_fragment_one_end_time)
    TextView mFragmentOneEndTime;
    @InjectView(R.id.m_fragment_one_pai)
    TextView mFragmentOnePai;
    @InjectView(R.id.m_fragment_one_month_num_lay)
    LinearLayout mFragmentOneMonthNumLay;
    @InjectView(R.id.m_fragment_one_month_price_lay)
    LinearLayout mFragmentOneMonthPriceLay;
    private VaryViewHelper mVaryViewHelper = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The application context is wrapped with ImageTranslucentTheme, and cloneInContext gives
        // an inflater that applies that theme to this layout only.
        Context ctxWithTheme = new ContextThemeWrapper(getActivity().getApplicationContext(), R.style.ImageTranslucentTheme);
        //立即给当前fragment加载新的主题
        inflater = inflater.cloneInContext(ctxWithTheme);
        View view = inflater.inflate(R.layout.fragment_one_layout, container, false);
        // Fills the annotated fields through OneFragment$$ViewInjector; it must run before
        // initView reads mFragmentOneGeneralLayout.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        KLog.e("TAG", "shopid：" + UserInfoUtil.getShopId(getActivity()));
        // The helper swaps the general layout's content between the data, empty and error views.
        mVaryViewHelper = new VaryViewHelper(mFragmentOneGeneralLayout);
    }

    private void initHttp() {
        // The retry button shows the empty view and then sends the same home request again.
        class onErrorListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                mVaryViewHelper.showEmptyView();
                initHttp();
            }
        }
        HttpUtils f_http = new HttpUtils<>(getActivity(), HomeBean.class, new IUpdateUI<HomeBean>() {
            @Override
            public void updata(HomeBean allData) {
                mVaryViewHelper.showDataView();
                setDataText(allData.getData());
            }

            @Override
            public void sendFail(ExceptionType type) {
                mVaryViewHelper.showErrorView(type.getDetail(), new onErrorListener());
            }

            @Override
            public void failCode(String msg) {
                // Only the CODE_1005 failure code shows the error view; any other code leaves the
                // current view as it is.
                if (msg.equals(FHelperUtil.CODE_1005)) {
                    mVaryViewHelper.showErrorView("请求失败", new onErrorListener());
                }
            }
        });
        // The request carries only the shop id, which is read here from getContext().
        f_http.post(F_Url.URL_GET_HOME, F_RequestParams.getHomeParams(UserInfoUtil.getShopId(getContext())), true);
    }

    private void setDataText(HomeBean.HomeData homeData) {
        // The logo is loaded from the URL in the response into the circular image view.
        ImageLoad.loadImgDefault(getActivity(),mFragmentOneShopImg,homeData.getShopLogo());  //商店logo图片
        mFragmentOneShopName.setText(homeData.getShopName());  //商店名称
        // The expiry text is the end date followed by "到期"; counts go through dislodgeZero, and
        // amounts get "元" as returned.
        mFragmentOneEndTime.setText(homeData.getShopEndDate() + "到期");  //到期日
        mFragmentOnePai.setText(homeData.getShopGradeName());  //商店等级
        mFragmentOneTodayNum.setText(FHelperUtil.dislodgeZero(homeData.getDataOrderCount()) + "单");  //日订单数量
        mFragmentOneTodayPrice.setText(homeData.getDataOrderAmt() + "元");  //日订单金额
        mFragmentOneMonthNum.setText(FHelperUtil.dislodgeZero(homeData.getMonthOrderCount()) + "单");  //月订单数量
        mFragmentOneMonthPrice.setText(homeData.getMonthOrderAmt() + "元");   //月订单金额
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean isIndex;
        // INDEX_ID is static, shared state; this fragment loads only when it is 0 and records the
        // result in the shared INDEX flag.
        if (YesOrNoLoadingOnstart.INDEX_ID == 0) {
            isIndex = true;
        }else {
            isIndex = false;
        }
        YesOrNoLoadingOnstart.INDEX = isIndex;
        // Because this check runs in onStart, the data is fetched again each time the fragment
        // starts while INDEX_ID is 0.
        if (isIndex) {
            initHttp();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field back to null through the injector's reset.
        ButterKnife.reset(this);
    }
}
