/*
 * Models an order-confirmation reply: a code and a DataBean holding the delivery address, the cart
 * lines and the totals. Its AddressBean and TotalBean are public static and
 * DirectBuyOrderPayMethodData extends them, so renaming or removing a field here changes what that
 * reply reads too.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

public class DirectBuyFirmOrderData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressBean address;
        /**
         * Null if the reply has no cart_goods key; an empty array gives an empty list.
         */
        private List<CartGoodsBean> cart_goods;
        private TotalBean total;

        public AddressBean getAddress() {
            return address;
        }

        public List<CartGoodsBean> getCart_goods() {
            return cart_goods;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getArea() {
                return area;
            }

            public String getAddress() {
                return address;
            }
        }

        /**
         * One cart line: name, unit price, score price, subtotal, quantity and image, all strings,
         * so quantities and sums are not checked here.
         */
        public static class CartGoodsBean {
            private String goods_name;
            private String goods_price;
            private String goods_score;
            private String subtotal;
            private String qty;
            private String img_src;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getQty() {
                return qty;
            }

            public String getImg_src() {
                return img_src;
            }
        }

        public static class TotalBean {
            private String goods_amount;
            /**
             * The key is spelled score_amout and Gson matches it exactly, so a reply sending
             * score_amount would leave this null.
             */
            private String score_amout;

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getScore_amout() {
                return score_amout;
            }
        }
    }
}
