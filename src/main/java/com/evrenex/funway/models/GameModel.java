/*
 * Holds one game entry as strings plus an integer minimum bid; only the point value can change
 * after construction.
 */
package com.evrenex.funway.models;

public class GameModel {
    String id, gametype, digit, point,gamecode,winamt,gametype2;
    int minbid;

    /**
     * Arguments take gametype2 before winamt, unlike the field list, so callers must follow this
     * order; values are stored as given, with no null or format checks.
     */
    public GameModel(String id, String gametype,String digit, String point, String gamecode, String gametype2, String winamt, int minbid) {
        this.id = id;
        this.gametype = gametype;
        this.digit = digit;
        this.point = point;
        this.gamecode = gamecode;
        this.gametype2 = gametype2;
        this.winamt = winamt;
        this.minbid = minbid;
    }

    public String getId() {
        return id;
    }

    public String getGamecode() {
        return gamecode;
    }

    public String getGametype2() {
        return gametype2;
    }

    public String getGametype() {
        return gametype;
    }

    public String getDigit() {
        return digit;
    }

    public String getPoint() {
        return point;
    }

    public String getWinamt() {
        return winamt;
    }

    public int getMinbid() {
        return minbid;
    }

    public void setPoint(String p) {
        this.point = p;
    }
}
