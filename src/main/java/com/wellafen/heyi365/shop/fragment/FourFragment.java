/*
 * Builds the finance tab: a title bar, a tab strip and a pager with one FourFragmentPager per
 * period name. onCreateView inflates and binds the views, and onActivityCreated then runs initView
 * to set the title and names before initViewpagerSliding builds one page per name. Both steps rely
 * on the views already being bound. mFragments and mNameList are read together by the adapter, so
 * they must stay the same length. onDestroyView unbinds the views.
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

import com.config.utils.SwipeRefreshLayoutUtil;
import com.config.utils.YesOrNoLoadingOnstart;
import com.config.utils.ZoomOutPageTransformer;
import com.config.utils.viewpagesliding.PagerSlidingTabStrip;
import com.wellafen.heyi365.shop.R;

import java.util.ArrayList;
import java.util.List;

public class FourFragment extends Fragment {
    @InjectView(R.id.m_title_back)
    TextView mTitleBack;
    @InjectView(R.id.m_title_text)
    TextView mTitleText;
    @InjectView(R.id.m_fragment_four_tabs)
    PagerSlidingTabStrip mFragmentFourTabs;
    @InjectView(R.id.m_fragment_four_content_pager)
    ViewPager mFragmentFourContentPager;
    @InjectView(R.id.m_fragment_four_coordinatorlayout)
    CoordinatorLayout mFragmentFourCoordinatorLayout;
    @InjectView(R.id.m_fragment_four_swiperefreshLayout)
    SwipeRefreshLayoutUtil mFSwipeRefreshLayout;

    /**
     * Filled in initViewpagerSliding with one page per entry in mNameList, matched by index.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles shown on the tabs. Its size decides how many pages the adapter reports.
     */
    private List<String> mNameList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_four_layout, container, false);
        // Binding here makes the fields usable from onActivityCreated onward.
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, because initViewpagerSliding builds its pages from the names
        // added there.
        initView();
        initViewpagerSliding();
    }

    private void initView() {
        mTitleBack.setVisibility(View.GONE);
        mTitleText.setText("财务");
        // A rebuilt view starts the lists again.
        mNameList.clear();
        mFragments.clear();
        // Four titles added, so four pages are built, with indices 0 to 3.
        mNameList.add("今日");
        mNameList.add("本周");
        mNameList.add("本月");
        mNameList.add("自定义");
    }

    private void initViewpagerSliding() {
        for (int i = 0; i < mNameList.size(); i++) {
            // Each page gets its index and the shared coordinator, refresh layout and pager, so
            // every page works with the same views.
            FourFragmentPager fourFragmentPager = new FourFragmentPager(i, mFragmentFourCoordinatorLayout, mFSwipeRefreshLayout, mFragmentFourContentPager);
            mFragments.add(fourFragmentPager);
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mFragmentFourContentPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The strip is linked after the adapter is set, so it can read the titles from
        // getPageTitle.
        mFragmentFourTabs.setViewPager(mFragmentFourContentPager);
        mFragmentFourContentPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mFragmentFourTabs.setDividerColor(getResources().getColor(R.color.color_f0f0f0));
        mFragmentFourTabs.setIndicatorColor(getResources().getColor(R.color.color_42aef2));
        mFragmentFourTabs.setIndicatorHeight(4);
        mFragmentFourTabs.setShouldExpand(true);
        mFragmentFourTabs.setTabBackground(R.drawable.background_tab);
        mFragmentFourTabs.setUnderlineHeight(2);
        mFragmentFourTabs.setSelectedTextColor(getResources().getColor(R.color.color_42aef2));
    }

    @Override
    public void onStart() {
        super.onStart();
        // INDEX is set to true only when INDEX_ID is 3, and to false for any other value.
        YesOrNoLoadingOnstart.INDEX = YesOrNoLoadingOnstart.INDEX_ID == 3;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this, so no code may touch the views between here and
        // the next onCreateView.
        ButterKnife.reset(this);
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built page for this position, not a new one. A position past the end
            // of mFragments throws.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles, not fragments, which is why each title must have a matching page.
            return mNameList.size();
        }

        //标签栏根据这个方法来显示标题
        @Override
        public CharSequence getPageTitle(int position) {
            return mNameList.get(position);
        }
    }
}
