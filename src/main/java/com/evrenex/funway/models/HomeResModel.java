/*
 * Holds list data as plain strings: the outer class carries one market's result and timing fields,
 * and the nested HistoryModel carries one past entry. Neither class parses or checks its values,
 * so nulls and empty strings pass straight through to whatever reads the getters.
 */
package com.evrenex.funway.models;

public class HomeResModel {
    String id, mrname, resultank, charturl, opentime, closetime,close2, gtime, resultank2, open2, imgurl,prod;

    /**
     * Parameter order puts open2 before resultank2, the reverse of the field list; swapping them
     * at a call site would still compile but show each value in the other's place, because all
     * twelve parameters are strings.
     */
    public HomeResModel(String id, String mrname, String resultank, String charturl, String opentime, String closetime,
                        String close2, String gtime, String open2, String resultank2, String imgurl,String prod) {
        this.id = id;
        this.mrname = mrname;
        this.resultank = resultank;
        this.charturl = charturl;
        this.opentime = opentime;
        this.closetime = closetime;
        this.close2 = close2;
        this.gtime = gtime;
        this.open2 = open2;
        this.resultank2 = resultank2;
        this.imgurl = imgurl;
        this.prod = prod;

    }

    public String getOpen2() {
        return open2;
    }

    public String getProd() {
        return prod;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getId() {
        return id;
    }

    public String getClose2() {
        return close2;
    }

    public String getGtime() {
        return gtime;
    }

    public String getMrname() {
        return mrname;
    }

    public String getResultank() {
        return resultank;
    }

    public String getCharturl() {
        return charturl;
    }

    public String getOpentime() {
        return opentime;
    }

    public String getClosetime() {
        return closetime;
    }

    public String getResultank2() {
        return resultank2;
    }

    /**
     * Static and independent of the outer class, so it can be created without a HomeResModel
     * instance; all eight fields are set once here and never changed.
     */
    public static class HistoryModel {
        String id, tickid, market, datetime, point, slip, ptxt, wtxt;

        /**
         * Arguments are stored one to one in the order the fields are declared.
         */
        public HistoryModel(String id, String tickid, String market, String datetime, String point,
                            String slip, String ptxt, String wtxt) {
            this.id = id;
            this.tickid = tickid;
            this.market = market;
            this.datetime = datetime;
            this.point = point;
            this.slip = slip;
            this.ptxt = ptxt;
            this.wtxt = wtxt;
        }

        public String getId() {
            return id;
        }

        public String getTickid() {
            return tickid;
        }

        public String getMarket() {
            return market;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getPoint() {
            return point;
        }

        public String getSlip() {
            return slip;
        }

        public String getPtxt() {
            return ptxt;
        }

        public String getWtxt() {
            return wtxt;
        }
    }

}
