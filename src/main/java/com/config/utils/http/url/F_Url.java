/*
 * Holds the endpoint addresses as string constants, one per server action, across two hosts. The
 * two password recovery calls use the api host and every other call uses the shop host's
 * SellerAdmin paths. ForgetPassActivity posts to URL_WANGJI_PASS and ForgetPassTwoActivity posts
 * to URL_WANGJI_PASS_NEXT.
 */
package com.config.utils.http.url;

/**
 * 类描述：接口地址
 */
public class F_Url {
	public static final String URL_GET_LOGIN = "https://shop.seller-portal.example/SellerAdmin/ApiSeller/Login";//登陆
	public static final String URL_GET_HOME = "https://shop.seller-portal.example/SellerAdmin/ApiSeller/BusinessDataHome";//首页
	public static final String URL_GET_ORDER = "https://shop.seller-portal.example/SellerAdmin/ApiOrder/SearchOrder";//查询订单
	public static final String URL_GET_REFUND_ORDER = "https://shop.seller-portal.example/SellerAdmin/ApiOrder/SearchRefundOrder";//查询退款订单
	public static final String URL_GET_REFUND_PRICE = "https://shop.seller-portal.example/SellerAdmin/ApiOrder/SellerConfirmRefund";//确认退款
	public static final String URL_GET_SEND_GOODS = "https://shop.seller-portal.example/SellerAdmin/ApiOrder/SellerDelivery";//发货
	public static final String URL_WANGJI_PASS = "https://api.seller-portal.example/home/GetValidToResetPWD";//找回密码获取验证码
	public static final String URL_WANGJI_PASS_NEXT = "https://api.seller-portal.example/home/ResetPWD";//找回密码确认
	public static final String URL_GET_FINANCE = "https://shop.seller-portal.example/SellerAdmin/ApiSeller/BusinessDataFinance";//财务统计
}
