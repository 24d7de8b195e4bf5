/*
 * Catch-all response envelope: a String code, a description, and one Body with fields for many
 * kinds of reply. These include plugin and method name lists, area and point lists, a paged order
 * list, stock entries, a title list with a nested data list, a single order's amounts and times,
 * and a pricing Strategy. Any field not given a value stays null, so callers must null-check
 * whatever their request did not fill.
 */
package com.weltador.jqbmanager.bean;

import java.util.List;

public class GetPostBean {

    private String code;
    private String description;
    private Body body;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {

        private List<String> pluginList;
        private List<String> methodList;
        /**
         * areaList and pointList share the Area type, an id plus a name.
         */
        private List<Area> areaList;
        private List<Area> pointList;
        private List<OderListBean> orderList;
        /**
         * A String, so it must be parsed before it can be compared with a page number: "3" becomes
         * 3 only after Integer.parseInt.
         */
        private String totlepage;
        private List<StockBean> stock;
        /**
         * title is a flat list of strings and data a list of lists, so a single entry of data is
         * read as data.get(i).get(j).
         */
        private List<String> title;
        private List<List<String>> data;
        private String num;
        private String pic;
        private String goodsName;
        /**
         * Deposit, money, price and count fields are all text, so "12.50" must be parsed into a
         * number before any arithmetic.
         */
        private String deposit;
        private String createTime;
        private String status;
        private String rentMoney;
        private String payTime;
        private String totlePrice;
        private String refundTime;
        private String refundPrice;
        private String enableCount;
        private Strategy strategy;

        public List<String> getPluginList() {
            return pluginList;
        }

        public List<String> getMethodList() {
            return methodList;
        }

        public List<Area> getAreaList() {
            return areaList;
        }

        public List<Area> getPointList() {
            return pointList;
        }

        public List<OderListBean> getOrderList() {
            return orderList;
        }

        public String getTotlepage() {
            return totlepage;
        }

        public List<StockBean> getStock() {
            return stock;
        }

        public List<String> getTitle() {
            return title;
        }

        public List<List<String>> getData() {
            return data;
        }

        public String getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getRentMoney() {
            return rentMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getTotlePrice() {
            return totlePrice;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getEnableCount() {
            return enableCount;
        }

        public Strategy getStrategy() {
            return strategy;
        }

        /**
         * Five strings: price, time, minPriceTime, minPrice and maxPrice. This class does no fee
         * calculation, so each value must be parsed before use.
         */
        public static class Strategy {

            private String price;
            private String time;
            private String minPriceTime;
            private String minPrice;
            private String maxPrice;

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }

            public String getMinPriceTime() {
                return minPriceTime;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getMaxPrice() {
                return maxPrice;
            }
        }
    }
}
