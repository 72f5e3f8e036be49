/*
 * Response wrapper for one page of refunds. Each refund model wraps a single OrderItemInfo, which
 * wraps the refunded order's OrderInfo with the same contact, address, date, total and item-line
 * fields as an order in OrderBean.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 退款订单列表的一页，每条退款带着它的订单
 */
public class RefundOrderBean implements Serializable {

    private String code;
    private String msg;
    private RefundOrderData data;
    private boolean success;

    public RefundOrderData getData() {
        return data;
    }

    public static class RefundOrderData {

        /**
         * Models stays null if the key is missing.
         */
        private List<RefundOrderModelsData> Models;

        public List<RefundOrderModelsData> getModels() {
            return Models;
        }

        /**
         * One refund with its own Id and shop name, separate from the Id of the order it refers
         * to.
         */
        public static class RefundOrderModelsData {

            private String Id;
            private String ShopName;
            /**
             * Here OrderItemInfo is one object, unlike the list of the same name in OrderBean and
             * on OrderInfo below.
             */
            private RefundOrderOrderItemInfoData OrderItemInfo;

            public String getId() {
                return Id;
            }

            public String getShopName() {
                return ShopName;
            }

            public RefundOrderOrderItemInfoData getOrderItemInfo() {
                return OrderItemInfo;
            }

            public static class RefundOrderOrderItemInfoData {

                /**
                 * The refunded order is two levels down, so a reader goes through
                 * getOrderItemInfo().getOrderInfo() and must check for null at each step.
                 */
                private RefundOrderOrderInfoData OrderInfo;

                public RefundOrderOrderInfoData getOrderInfo() {
                    return OrderInfo;
                }

                /**
                 * Same fields as OrderBean's order model, so the same display code can read either
                 * type by getter.
                 */
                public static class RefundOrderOrderInfoData {

                    private String Id;
                    private String ShopName;
                    private String CellPhone;
                    private String RegionFullName;
                    private String Address;
                    private String OrderDate;
                    private String ProductTotalAmount;
                    /**
                     * The order's item lines, a list this time, reached through the wrapper above.
                     */
                    private List<OrderItemInfoBean> OrderItemInfo;

                    public String getId() {
                        return Id;
                    }

                    public String getShopName() {
                        return ShopName;
                    }

                    public String getCellPhone() {
                        return CellPhone;
                    }

                    public String getRegionFullName() {
                        return RegionFullName;
                    }

                    public String getAddress() {
                        return Address;
                    }

                    public String getOrderDate() {
                        return OrderDate;
                    }

                    public String getProductTotalAmount() {
                        return ProductTotalAmount;
                    }

                    public List<OrderItemInfoBean> getOrderItemInfo() {
                        return OrderItemInfo;
                    }

                    /**
                     * An item line with no OrderId field, so an OrderId key in the JSON is
                     * ignored.
                     */
                    public static class OrderItemInfoBean {

                        private String ProductName;
                        private String Quantity;
                        private String RealTotalPrice;

                        public String getProductName() {
                            return ProductName;
                        }

                        public String getQuantity() {
                            return Quantity;
                        }

                        public String getRealTotalPrice() {
                            return RealTotalPrice;
                        }
                    }
                }
            }
        }
    }
}
