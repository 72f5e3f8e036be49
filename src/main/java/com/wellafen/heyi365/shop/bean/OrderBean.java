/*
 * Response wrapper for one page of orders: data holds a list of order models, and each model holds
 * its own list of item lines.
 */
package com.wellafen.heyi365.shop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的一页
 */
public class OrderBean implements Serializable {

    private String code;
    private String msg;
    private OrderData data;
    private boolean success;

    public OrderData getData() {
        return data;
    }

    /**
     * Nested static classes let the mapper create them without an outer instance.
     */
    public static class OrderData {

        /**
         * Models stays null if the key is missing, so callers need a null check before iterating.
         */
        private List<OrderModelsData> Models;

        public List<OrderModelsData> getModels() {
            return Models;
        }

        /**
         * One order with its buyer contact, address, date, product total and item lines. Each
         * field name is the JSON key it binds to.
         */
        public static class OrderModelsData {

            private String Id;
            private String ShopName;
            private String CellPhone;
            private String RegionFullName;
            private String Address;
            private String OrderDate;
            /**
             * The total is a string, not a number, and is kept as the server sent it.
             */
            private String ProductTotalAmount;
            /**
             * Item lines for this order. The list is null if the key is absent and empty if the
             * server sends an empty array.
             */
            private List<OrderOrderItemInfoData> OrderItemInfo;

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

            public List<OrderOrderItemInfoData> getOrderItemInfo() {
                return OrderItemInfo;
            }

            /**
             * One item line: its order id, product name, quantity and real total price, all kept
             * as strings.
             */
            public static class OrderOrderItemInfoData {

                /**
                 * This links the line back to its order's Id.
                 */
                private String OrderId;
                private String ProductName;
                private String Quantity;
                private String RealTotalPrice;

                public String getOrderId() {
                    return OrderId;
                }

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
