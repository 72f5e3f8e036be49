/*
 * Builds a screen with a title bar and a swipeable tab strip of three ThreeFragmentPager pages,
 * indexed 0 to 2 and named by mNameList. onCreateView inflates and binds the views, then
 * onActivityCreated fills the names before creating one page per name, so the two lists always
 * have matching sizes. The adapter reads both lists by position, and onDestroyView releases the
 * bound views.
 */
package com.wellafen.heyi365.shop.fragment;

import android.os.Bundle;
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

public class ThreeFragment extends Fragment {

	@InjectView(R.id.m_title_back)
	TextView mTitleBack;
	@InjectView(R.id.m_title_text)
	TextView mTitleText;

	@InjectView(R.id.m_fragment_three_tabs)
	PagerSlidingTabStrip mFragmentThreeGeneralTabs;
	@InjectView(R.id.m_fragment_three_content_pager)
	ViewPager mFragmentThreeGeneralContentPager;

	// 初始化数据
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	/**
	 * Tab titles; its size is the page count, and the entry at position i names the page at the
	 * same position in mFragments.
	 */
	private List<String> mNameList = new ArrayList<String>();

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_three_layout, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must come first, because initViewpagerSliding creates one page per entry in
		// mNameList.
		initView();
		initViewpagerSliding();
	}

	private void initView() {
		mTitleBack.setVisibility(View.GONE);
		mTitleText.setText("已处理订单");
		// A rebuilt view starts the lists again.
		mNameList.clear();
		mFragments.clear();
		mNameList.add("已发货");
		mNameList.add("已完成");
		mNameList.add("已退款");
	}

	private void initViewpagerSliding() {
		for (int i = 0; i < mNameList.size(); i++) {
			// The index becomes the page's mNum, which picks its list: 0 and 1 load orders, 2
			// loads refunds.
			Fragment fragmentPager = new ThreeFragmentPager(i);
			mFragments.add(fragmentPager);
		}
		// The child fragment manager keeps the pages scoped to this fragment; the tab strip is
		// bound after the adapter is set so it can read the count and titles.
		mFragmentThreeGeneralContentPager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));

		mFragmentThreeGeneralTabs.setViewPager(mFragmentThreeGeneralContentPager);

		// Passing true makes ViewPager draw its pages in reverse order while the transformer
		// animates them.
		mFragmentThreeGeneralContentPager.setPageTransformer(true, new ZoomOutPageTransformer());

		mFragmentThreeGeneralTabs.setDividerColor(getResources().getColor(R.color.color_f0f0f0));
		mFragmentThreeGeneralTabs.setIndicatorColor(getResources().getColor(R.color.color_42aef2));
		mFragmentThreeGeneralTabs.setIndicatorHeight(4);
		mFragmentThreeGeneralTabs.setShouldExpand(true);
		mFragmentThreeGeneralTabs.setTabBackground(R.drawable.background_tab);
		mFragmentThreeGeneralTabs.setUnderlineHeight(2);
		mFragmentThreeGeneralTabs.setSelectedTextColor(getResources().getColor(R.color.color_42aef2));
	}

	class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter asks for a page only when its manager holds none for that
			// position.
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
		// INDEX becomes true exactly when INDEX_ID equals 2, and false for any other value.
		YesOrNoLoadingOnstart.INDEX = (YesOrNoLoadingOnstart.INDEX_ID == 2) ? true : false;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Nulls the four bound views; they must not be read until onCreateView binds them again.
		ButterKnife.reset(this);
	}
}
