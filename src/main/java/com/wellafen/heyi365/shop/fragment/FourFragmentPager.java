/*
 * Shows one page of shop finance figures (sales amount, order counts, paid and refunded counts and
 * amounts, average per customer) for a time range chosen by mNum: 0 starts at midnight of the
 * current date, 1 at Monday of the current week, 2 at day 1 of the period DataString returns at
 * index 4, and 3 uses a range picked in a wheel dialog. The first onCreateView inflates and caches
 * the view and calls lazyLoad, which fills sDate and eDate through getDate and posts them through
 * initHttp; a successful response goes to setDataText. The refresh layout, coordinator and pager
 * belong to the parent FourFragment and are shared by every page. Pull-to-refresh, retry and
 * dialog confirmation call initHttp directly, while lazyLoad stops loading once isLoading is set.
 */
package com.wellafen.heyi365.shop.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.widget.curved.WheelDatePicker;
import com.aigestudio.wheelpicker.widget.curved.WheelTimePicker;
import com.config.base.BaseActivity;
import com.config.utils.DataString;
import com.config.utils.DialogUtil;
import com.config.utils.FHelperUtil;
import com.config.utils.UserInfoUtil;
import com.config.utils.error_handle.VaryViewHelper;
import com.config.utils.http.ExceptionType;
import com.config.utils.http.HttpUtils;
import com.config.utils.http.IUpdateUI;
import com.config.utils.http.operation.F_RequestParams;
import com.config.utils.http.url.F_Url;
import com.wellafen.heyi365.shop.R;
import com.wellafen.heyi365.shop.bean.FinanceBean;

import java.util.Date;

/**
 * Lint warns about the constructor that takes arguments; the view references it stores are lost
 * when Android re-creates the fragment, so onCreateView falls back to the parent's fields.
 */
@SuppressLint("ValidFragment")
public class FourFragmentPager extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once the view has been inflated; lazyLoad does nothing until then.
     */
    private boolean isPrepared;
    /**
     * Root view kept across onCreateView and onDestroyView, so a page rebuilt by the pager shows
     * its last figures without a new request.
     */
    private View view;
    /**
     * Becomes true after the first successful response and then blocks every later lazyLoad;
     * refresh, retry and the dialog do not check it.
     */
    private boolean isLoading = false;
    /**
     * Last range the user confirmed in the dialog; it stays empty until then and is used to preset
     * the wheels the next time.
     */
    private String mStartTime = "";
    private String mEndTime = "";
    private DialogUtil mDialogUtil = null;
    /**
     * Range that initHttp sends. getDate fills it for pages 0 to 2, and the dialog fills it for
     * page 3.
     */
    private String sDate = "";
    private String eDate = "";
    /**
     * Pixel sizes read in initView, only for page 3, and applied to both wheels in showDialog.
     */
    private int padding;
    private int textSize;
    private int itemSpace;
    /**
     * Page index from 0 to 3; it selects the range branch in getDate, lazyLoad and initView.
     */
    private int mNum;
    private VaryViewHelper mVaryViewHelper = null;
    private SwipeRefreshLayout mSwipeRefreshLayout = null;
    private ViewPager mFragmentFourContentPager = null;
    TextView mFragmentFourPrice;
    TextView mFragmentFourNum;
    TextView mFragmentFourYfkNum;
    TextView mFragmentFourYfkPrice;
    TextView mFragmentFourYtkNum;
    TextView mFragmentFourYtkPrice;
    TextView mFragmentFourKhdj;
    LinearLayout mFragmentFourAllLayout;
    private CoordinatorLayout mCoordinatorLayout;

    /**
     * Android re-creates the page through this constructor: mNum comes back from the arguments,
     * the views from FourFragment.
     */
    public FourFragmentPager() {
    }

    FourFragmentPager(int num,
                      CoordinatorLayout coordinatorLayout,
                      SwipeRefreshLayout swipeRefreshLayout,
                      ViewPager viewPager) {
        // The page index is kept both in the field and in the arguments, because only the
        // arguments survive re-creation.
        mNum = num;
        mCoordinatorLayout = coordinatorLayout;
        mSwipeRefreshLayout = swipeRefreshLayout;
        mFragmentFourContentPager = viewPager;
        Bundle args = new Bundle();
        args.putInt("num", num);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android restores the arguments after re-creation, so this overwrites the field the empty
        // constructor left at 0.
        mNum = getArguments().getInt("num");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null layout means the empty constructor was used, so the shared views are read from
        // the parent; the cast needs the parent to be a FourFragment.
        if (mSwipeRefreshLayout == null) {
            FourFragment parent = (FourFragment) getParentFragment();
            mCoordinatorLayout = parent.mFragmentFourCoordinatorLayout;
            mSwipeRefreshLayout = parent.mFSwipeRefreshLayout;
            mFragmentFourContentPager = parent.mFragmentFourContentPager;
        }
        // The view is inflated only once; later calls reuse the cached view and skip the lookups
        // and the load.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_four_pager, container, false);
            mFragmentFourPrice = (TextView) view.findViewById(R.id.m_fragment_four_price);
            mFragmentFourNum = (TextView) view.findViewById(R.id.m_fragment_four_num);
            mFragmentFourYfkNum = (TextView) view.findViewById(R.id.m_fragment_four_yfk_num);
            mFragmentFourYfkPrice = (TextView) view.findViewById(R.id.m_fragment_four_yfk_price);
            mFragmentFourYtkNum = (TextView) view.findViewById(R.id.m_fragment_four_ytk_num);
            mFragmentFourYtkPrice = (TextView) view.findViewById(R.id.m_fragment_four_ytk_price);
            mFragmentFourKhdj = (TextView) view.findViewById(R.id.m_fragment_four_khdj);
            mFragmentFourAllLayout = (LinearLayout) view.findViewById(R.id.m_fragment_four_lay);
            // The colours are set on the layout that all pages share.
            mSwipeRefreshLayout.setColorSchemeColors(Color.BLUE,
                    Color.RED,
                    Color.YELLOW,
                    Color.GREEN);
            mVaryViewHelper = new VaryViewHelper(mFragmentFourAllLayout);
            isPrepared = true;
            // Starts the load for a page that is already visible when its view is first built.
            lazyLoad();
        }
        // A cached view can still be attached to its old container; a View may have only one
        // parent, so adding it again would throw IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    protected void initView() {
        // The shared pull-to-refresh reloads the page that is shown.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        if (mNum == 3) {  //自定义
            // The sizes are read before showDialog, because showDialog applies them to the wheels.
            padding = getResources().getDimensionPixelSize(R.dimen.WheelPadding);
            textSize = getResources().getDimensionPixelSize(R.dimen.TextSizeLarge);
            itemSpace = getResources().getDimensionPixelSize(R.dimen.ItemSpaceLarge);
            showDialog();
        }
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the page is visible and no response has succeeded yet.
        if (isPrepared && isVisible && !isLoading) {
            // Page 3 never loads by itself; its request comes only from a confirmed dialog.
            if (mNum == 3) {
                return;
            } else {
                getDate();
            }
            initHttp();
        }
    }

    private void initHttp() {
        // The retry button shows the empty view, then repeats the request with the sDate and eDate
        // that are current at that moment.
        class onErrorListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                mVaryViewHelper.showEmptyView();
                initHttp();
            }
        }

        // Every outcome clears the shared refresh spinner. Success switches to the data view and
        // fills the texts, and both kinds of failure show the error view with a retry.
        HttpUtils f_http = new HttpUtils<>(getActivity(), FinanceBean.class, new IUpdateUI<FinanceBean>() {
            @Override
            public void updata(FinanceBean allData) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                mVaryViewHelper.showDataView();
                setDataText(allData.getData());
            }

            @Override
            public void sendFail(ExceptionType type) {
                mSwipeRefreshLayout.setRefreshing(false);
                mVaryViewHelper.showErrorView(type.getDetail(), new onErrorListener());
            }

            @Override
            public void failCode(String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                mVaryViewHelper.showErrorView("请求失败", new onErrorListener());
            }
        });
        f_http.post(F_Url.URL_GET_FINANCE, F_RequestParams.getCwtjParams(UserInfoUtil.getShopId(getActivity()), sDate, eDate), getAllowEnterTransitionOverlap());
    }

    private void getDate() {
        //获取日期
        if (mNum == 0) {  //日
            // Each branch starts the range at midnight; for example, page 0 gives the value at
            // index 1 followed by " 00:00:00".
            sDate = DataString.StringData().get(1) + " 00:00:00";
        } else if (mNum == 1) { //本周（从周一开始）
            sDate = DataString.mMondayDate(new Date()) + " 00:00:00";
        } else if (mNum == 2) { //月
            // Page 2 puts "-1" after the index 4 value, so the range starts on day 1 of that
            // period.
            sDate = DataString.StringData().get(4) + "-1 00:00:00";
        }
        // The end is always "now": ":00" seconds are added to the index 2 value. sDate is changed
        // only for pages 0 to 2 and otherwise keeps its earlier value.
        eDate = DataString.StringData().get(1) + " " + DataString.StringData().get(2) + ":00";
    }

    private void setDataText(FinanceBean.FinanceData data) {
        isLoading = true; //网络请求成功之后才刷新
        //只有在网络请求成功的情况下才会改变UI
        mFragmentFourPrice.setText(data.getSaleAmounts() + "元");  //总销售额
        // Counts go through FHelperUtil.dislodgeZero before "单" is added, amounts get "元" as
        // returned, and the average is shown without a unit.
        mFragmentFourNum.setText(FHelperUtil.dislodgeZero(data.getOrderCounts()) + "单"); //总订单数
        mFragmentFourYfkNum.setText(FHelperUtil.dislodgeZero(data.getPayOrderCount()) + "单");  //已付款订单数
        mFragmentFourYfkPrice.setText(data.getPayOrderAmt() + "元");  //已付款订单金额
        mFragmentFourYtkNum.setText(FHelperUtil.dislodgeZero(data.getRefundOrderCount()) + "单"); //已退款订单数量
        mFragmentFourYtkPrice.setText(data.getRefundOrderAmt() + "元");  //已退款订单金额
        mFragmentFourKhdj.setText(data.getAverageAmt());  //客户单价
    }

    private void showDialog() {
        WheelDatePicker wheelDatePicker = new WheelDatePicker(getActivity());
        WheelTimePicker wheelTimePicker = new WheelTimePicker(getActivity());
        // The dialog gets the last confirmed range and both wheels; its confirm listener checks
        // the choice before any request is made.
        mDialogUtil = new DialogUtil(getActivity(), mStartTime, mEndTime, wheelDatePicker, wheelTimePicker);
        mDialogUtil.setOnDialogSureListener(new DialogUtil.OnDialogSureListener() {
            @Override
            public void onSureClick(String startTime, String endTime) {
                // An empty start or end shows the "请选择日期" snackbar and leaves the dialog open.
                if (!startTime.isEmpty() && !endTime.isEmpty()){
                    // String.compareTo compares character by character, so this order matches time
                    // order only for equal-width, zero-padded values.
                    if (startTime.compareTo(endTime) > 0) {
                        BaseActivity.tSnackBar(mCoordinatorLayout, "时间选择不正确");
                    } else {
                        // A valid range closes the dialog, is saved for the next preset, becomes
                        // the request range and is loaded right away.
                        mDialogUtil.cancleDialog();
                        mStartTime = startTime;
                        mEndTime = endTime;
                        sDate = mStartTime;
                        eDate = mEndTime;
                        initHttp();
                    }
                } else {
                    BaseActivity.tSnackBar(mCoordinatorLayout, "请选择日期");
                }
            }
        });
        wheelDatePicker.setPadding(padding, 0, padding, 0);
        wheelDatePicker.setBackgroundColor(0x00ffffff);
        wheelDatePicker.setTextColor(Color.BLACK);
        wheelDatePicker.setCurrentTextColor(0xff7774b7);
        wheelDatePicker.setLabelColor(0xff7774b7);
        wheelDatePicker.setTextSize(textSize);
        wheelDatePicker.setItemSpace(itemSpace);
        //2015年12月20日星期日
        wheelDatePicker.setCurrentDate(2015, 12, 20);
        mDialogUtil.setContentView(wheelDatePicker);

        wheelTimePicker.setPadding(padding, 0, padding, 0);
        wheelTimePicker.setBackgroundColor(0x00ffffff);
        wheelTimePicker.setTextColor(Color.BLACK);
        wheelTimePicker.setCurrentTextColor(0xff7774b7);
        wheelTimePicker.setLabelColor(0xff7774b7);
        wheelTimePicker.setTextSize(textSize);
        wheelTimePicker.setDigitType(2);
        wheelTimePicker.setItemSpace(itemSpace);
        // With no earlier choice, the wheels show the current date and time from DataString.
        // Otherwise they show mStartTime, split on "-" for the date and ":" for the time.
        if (mStartTime.isEmpty()) {
            String date = DataString.StringData().get(1);
            String hour = DataString.StringData().get(2);
            wheelDatePicker.setCurrentDate(FHelperUtil.getDateInt(date, "-", 1),
                    FHelperUtil.getDateInt(date, "-", 2),
                    FHelperUtil.getDateInt(date, "-", 3));
            wheelTimePicker.setCurrentTime(FHelperUtil.getDateInt(hour, ":", 1),
                    FHelperUtil.getDateInt(hour, ":", 2));
        } else {
            wheelDatePicker.setCurrentDate(FHelperUtil.getDateInt(mStartTime, "-", 1),
                    FHelperUtil.getDateInt(mStartTime, "-", 2),
                    FHelperUtil.getDateInt(mStartTime, "-", 3));
            // The time part is everything after the space.
            String hour2 = mStartTime.substring(mStartTime.indexOf(" ") + 1, mStartTime.length());
            wheelTimePicker.setCurrentTime(FHelperUtil.getDateInt(hour2, ":", 1),
                    FHelperUtil.getDateInt(hour2, ":", 2));
        }
        mDialogUtil.setContentView(wheelTimePicker);
        mDialogUtil.show();
    }

    @Override
    public void onDestroyView() {
        // The cached view field is not cleared here, so the next onCreateView reuses the view.
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onRefresh() {
        // The saved sDate and eDate are reused; getDate is not called, so the end time stays where
        // the last getDate or dialog confirmation set it.
        initHttp();
    }
}
