/*
 * One winning entry, filled once through the constructor and read back through getters.
 */
package com.evrenex.funway.models;

public class WinningModel {
    /**
     * Every value is kept as the string it was given, with no parsing or checks.
     */
    String id, tickid, market, datetime, point, part;

    public WinningModel(String id, String tickid, String market, String datetime, String point, String part) {
        this.id = id;
        this.tickid = tickid;
        this.market = market;
        this.datetime = datetime;
        this.point = point;
        this.part = part;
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

    public String getPart() {
        return part;
    }
}
