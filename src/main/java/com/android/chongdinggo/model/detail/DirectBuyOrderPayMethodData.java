/*
 * Models an order-confirmation reply that also lists payment choices: DataBean bundles a delivery
 * address, cart lines, totals and a payment list. AddressBean and TotalBean reuse the shapes from
 * DirectBuyFirmOrderData by subclassing them, while CartGoodsBean and PaymentBean are defined
 * here. Gson fills inherited fields too, so the parent classes decide which JSON keys those two
 * read.
 */
package com.android.chongdinggo.model.detail;

import com.android.chongdinggo.model.member.DirectBuyFirmOrderData;

import java.util.List;

public class DirectBuyOrderPayMethodData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AddressBean address;
        private List<CartGoodsBean> cart_goods;
        private TotalBean total;
        private List<PaymentBean> payment;

        public AddressBean getAddress() {
            return address;
        }

        public List<CartGoodsBean> getCart_goods() {
            return cart_goods;
        }

        public TotalBean getTotal() {
            return total;
        }

        public List<PaymentBean> getPayment() {
            return payment;
        }

        /**
         * Adds nothing; inherits id, name, mobile, area and address together with their getters.
         */
        public static class AddressBean extends DirectBuyFirmOrderData.DataBean.AddressBean {
        }

        public static class CartGoodsBean {
            private String goods_name;
            private String goods_price;
            /**
             * Named score_price here, whereas the cart line in DirectBuyFirmOrderData uses
             * goods_score, so the two cart shapes are not interchangeable.
             */
            private String score_price;
            private String subtotal;
            private String qty;
            private String img_src;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getScore_price() {
                return score_price;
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

        /**
         * Inherits goods_amount and score_amout; the spelling score_amout must match the JSON key
         * exactly.
         */
        public static class TotalBean extends DirectBuyFirmOrderData.DataBean.TotalBean {
        }

        public static class PaymentBean {
            private String pay_id;
            private String pay_name;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
