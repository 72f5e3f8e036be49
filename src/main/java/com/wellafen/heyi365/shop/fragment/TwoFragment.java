/*
 * Shows a two-tab order screen made of a title bar, a sliding tab strip and a ViewPager whose
 * pages are TwoFragmentPager instances. Views are bound in onCreateView, then onActivityCreated
 * fills the tab-name list and builds one page per name, so both lists are filled before the
 * adapter is attached. The index passed to each page, 0 or 1, selects which order list that page
 * fetches. onStart also sets a static flag in YesOrNoLoadingOnstart, and onDestroyView releases
 * the bound views.
 */
package com.wellafen.heyi365.shop.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.config.utils.YesOrNoLoadingOnstart;
import com.config.utils.ZoomOutPageTransformer;
import com.config.utils.viewpagesliding.PagerSlidingTabStrip;
import com.wellafen.heyi365.shop.R;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment {

    @InjectView(R.id.m_title_back)
    TextView mTitleBack;
    @InjectView(R.id.m_title_text)
    TextView mTitleText;

    @InjectView(R.id.m_fragment_two_tabs)
    PagerSlidingTabStrip mFragmentTwoTabs;
    @InjectView(R.id.m_fragment_two_content_pager)
    ViewPager mFragmentTwoContentPager;

    @InjectView(R.id.m_fragment_two_general_layout)
    CoordinatorLayout mFragmentTwoGeneralLayout;

    /**
     * Page fragments, indexed the same way as mNameList. The adapter's getItem reads this list
     * while getCount reads mNameList, so the two must stay the same length.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private List<String> mNameList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = inflater.inflate(R.layout.fragment_two_layout, container, false);
        ButterKnife.inject(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound. initView must come first because initViewpagerSliding
        // creates one page per entry in mNameList.
        initView();
        initViewpagerSliding();
    }

    private void initView() {
        mTitleBack.setVisibility(View.GONE);
        mTitleText.setText("未处理订单");

        // A rebuilt view starts the lists again.
        mNameList.clear();
        mFragments.clear();
        // Adds the titles in index order, so index 0 is the pending-shipment tab and index 1 is
        // the pending-refund tab, which match the mNum values that TwoFragmentPager branches on.
        for (int i = 0; i < 2; i++) {
            if (i == 0) mNameList.add("待发货");
            if (i == 1) mNameList.add("待退款");
        }

    }

    private void initViewpagerSliding() {

        for (int i = 0; i < mNameList.size(); i++) {
            // Each page gets the shared CoordinatorLayout for its snack bars and its tab index as
            // mNum.
            Fragment mFragmentTwoPager = new TwoFragmentPager(mFragmentTwoGeneralLayout, i);
            mFragments.add(mFragmentTwoPager);
        }

        // Uses the child fragment manager, so each page's getParentFragment returns this fragment.
        // A page rebuilt without its layout reference relies on that to get the layout back.
        mFragmentTwoContentPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mFragmentTwoTabs.setViewPager(mFragmentTwoContentPager);

        mFragmentTwoContentPager.setPageTransformer(true, new ZoomOutPageTransformer());

        mFragmentTwoTabs.setDividerColor(getResources().getColor(R.color.color_f0f0f0));
        mFragmentTwoTabs.setIndicatorColor(getResources().getColor(R.color.color_42aef2));
        mFragmentTwoTabs.setIndicatorHeight(4);
        mFragmentTwoTabs.setShouldExpand(true);
        mFragmentTwoTabs.setTabBackground(R.drawable.background_tab);
        mFragmentTwoTabs.setUnderlineHeight(2);
        mFragmentTwoTabs.setSelectedTextColor(getResources().getColor(R.color.color_42aef2));

    }


    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mNameList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mNameList.get(position);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // INDEX becomes true only when INDEX_ID is exactly 1, and false for any other value.
        if (YesOrNoLoadingOnstart.INDEX_ID == 1) {
            YesOrNoLoadingOnstart.INDEX = true;
        } else{
            YesOrNoLoadingOnstart.INDEX = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
