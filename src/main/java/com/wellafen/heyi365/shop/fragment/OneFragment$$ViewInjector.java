/*
 * Binds the eleven view fields of OneFragment to views found by id in the given source, and sets
 * the same eleven fields back to null on reset. ButterKnife.inject and ButterKnife.reset in
 * OneFragment reach these two methods.
 */
package com.wellafen.heyi365.shop.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.wellafen.heyi365.shop.R;

/**
 * T is bound to OneFragment so the injector can write the fragment's package-private fields
 * directly.
 */
public class OneFragment$$ViewInjector<T extends com.wellafen.heyi365.shop.fragment.OneFragment> implements ButterKnife.Injector<T> {
    /**
     * Each field takes two steps: findRequiredView fails with the quoted field name when the id is
     * missing from the source, and castView converts the view to the field's declared type.
     */
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        // One local view is reused for every lookup.
        View view;
        view = finder.findRequiredView(source, R.id.m_fragment_one_today_num, "field 'mFragmentOneTodayNum'");
        target.mFragmentOneTodayNum = finder.castView(view, R.id.m_fragment_one_today_num, "field 'mFragmentOneTodayNum'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_today_price, "field 'mFragmentOneTodayPrice'");
        target.mFragmentOneTodayPrice = finder.castView(view, R.id.m_fragment_one_today_price, "field 'mFragmentOneTodayPrice'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_month_num, "field 'mFragmentOneMonthNum'");
        target.mFragmentOneMonthNum = finder.castView(view, R.id.m_fragment_one_month_num, "field 'mFragmentOneMonthNum'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_month_price, "field 'mFragmentOneMonthPrice'");
        target.mFragmentOneMonthPrice = finder.castView(view, R.id.m_fragment_one_month_price, "field 'mFragmentOneMonthPrice'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_general_layout, "field 'mFragmentOneGeneralLayout'");
        target.mFragmentOneGeneralLayout = finder.castView(view, R.id.m_fragment_one_general_layout, "field 'mFragmentOneGeneralLayout'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_shop_img, "field 'mFragmentOneShopImg'");
        // The shop image field is typed CircleImageView, so castView returns that type here.
        target.mFragmentOneShopImg = finder.castView(view, R.id.m_fragment_one_shop_img, "field 'mFragmentOneShopImg'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_shop_name, "field 'mFragmentOneShopName'");
        target.mFragmentOneShopName = finder.castView(view, R.id.m_fragment_one_shop_name, "field 'mFragmentOneShopName'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_end_time, "field 'mFragmentOneEndTime'");
        target.mFragmentOneEndTime = finder.castView(view, R.id.m_fragment_one_end_time, "field 'mFragmentOneEndTime'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_pai, "field 'mFragmentOnePai'");
        target.mFragmentOnePai = finder.castView(view, R.id.m_fragment_one_pai, "field 'mFragmentOnePai'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_month_num_lay, "field 'mFragmentOneMonthNumLay'");
        target.mFragmentOneMonthNumLay = finder.castView(view, R.id.m_fragment_one_month_num_lay, "field 'mFragmentOneMonthNumLay'");
        view = finder.findRequiredView(source, R.id.m_fragment_one_month_price_lay, "field 'mFragmentOneMonthPriceLay'");
        target.mFragmentOneMonthPriceLay = finder.castView(view, R.id.m_fragment_one_month_price_lay, "field 'mFragmentOneMonthPriceLay'");
    }

    /**
     * OneFragment.onDestroyView calls this through ButterKnife.reset, so the fragment holds no
     * views after its layout is gone.
     */
    public void reset(T target) {
        target.mFragmentOneTodayNum = null;
        target.mFragmentOneTodayPrice = null;
        target.mFragmentOneMonthNum = null;
        target.mFragmentOneMonthPrice = null;
        target.mFragmentOneGeneralLayout = null;
        target.mFragmentOneShopImg = null;
        target.mFragmentOneShopName = null;
        target.mFragmentOneEndTime = null;
        target.mFragmentOnePai = null;
        target.mFragmentOneMonthNumLay = null;
        target.mFragmentOneMonthPriceLay = null;
    }
}
