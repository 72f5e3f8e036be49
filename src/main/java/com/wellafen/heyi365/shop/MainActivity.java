/*
 * Main screen with four bottom tabs over one fragment container. Each fragment is created the
 * first time its tab is chosen and then hidden or shown rather than replaced. onCreate binds the
 * tab views, recovers fragments the manager restored under the tags "tab0" to "tab3", and selects
 * tab 0. The arrays mFragments and mTabs are indexed in step with TAB_IDS and with the cases in
 * newFragment.
 */
package com.wellafen.heyi365.shop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.config.base.AhView;
import com.config.base.ImageTranslucentBarBaseActivity;
import com.config.utils.YesOrNoLoadingOnstart;
import com.wellafen.heyi365.shop.fragment.FourFragment;
import com.wellafen.heyi365.shop.fragment.OneFragment;
import com.wellafen.heyi365.shop.fragment.ThreeFragment;
import com.wellafen.heyi365.shop.fragment.TwoFragment;

/**
 * 主界面：底部四个标签切换首页、未处理、已处理、财务
 */
@AhView(R.layout.activity_main)
public class MainActivity extends ImageTranslucentBarBaseActivity implements View.OnClickListener {

    /**
     * A view id's position here is its tab index: a click on the third id selects fragment 2,
     * which is ThreeFragment.
     */
    private static final int[] TAB_IDS = {R.id.m_main_tab_one, R.id.m_main_tab_two, R.id.m_main_tab_three, R.id.m_main_tab_four};

    private Fragment[] mFragments = new Fragment[4];
    private TextView[] mTabs = new TextView[4];

    @Override
    public View getRootView() {
        return findViewById(R.id.m_main_general_layout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, so the tab views can be found below it.
        super.onCreate(savedInstanceState);
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabs[i] = (TextView) findViewById(TAB_IDS[i]);
            mTabs[i].setOnClickListener(this);
            // 重建时取回系统恢复的标签页
            mFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // After recreation the screen returns to tab 0, and restored fragments for other tabs are
        // hidden.
        setTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                setTab(i);
            }
        }
    }

    private void setTab(int index) {
        // The selected index is stored in a static field of YesOrNoLoadingOnstart.
        YesOrNoLoadingOnstart.INDEX_ID = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            mTabs[i].setSelected(i == index);
            // Other tabs' fragments are hidden, not removed, so their views and state survive
            // switching.
            if (mFragments[i] != null && i != index) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = newFragment(index);
            // The tag "tab" + index matches the lookup in onCreate, so a recreated activity reuses
            // the restored fragment instead of adding a second one.
            transaction.add(R.id.m_main_content, mFragments[index], "tab" + index);
        } else {
            transaction.show(mFragments[index]);
        }
        // commit is asynchronous, so the change applies on a later main-thread pass.
        transaction.commit();
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new OneFragment();
            case 1:
                return new TwoFragment();
            case 2:
                return new ThreeFragment();
            // Any index other than 0, 1 or 2 yields FourFragment.
            default:
                return new FourFragment();
        }
    }
}
