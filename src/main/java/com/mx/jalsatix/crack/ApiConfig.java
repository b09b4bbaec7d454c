/*
 * Process-wide mutable static settings: the server base and image URLs, the method names sent to
 * that server, paging counters, the currently selected game and one shared ScoreStore. Any class
 * can read or overwrite them, so every screen sees the latest value.
 */
package com.mx.jalsatix.crack;

import com.mx.tellarel.popcap.pvz2cthddl.bean.PlayerInfo;

public class ApiConfig {

    public static String baseUrl="http://203.0.113.10:8082/mod/";
    public static String imageUrl="http://203.0.113.10:8082/";
    public static String insertFeedbackMethod="insertfeedback";
    public static String recommendListMethod="getRecommendList";
    public static String gameDetailMethod="getGameDetail";
    public static String strategyListMethod="getStrategyList";
    public static String strategyInfoMethod="getStrategyInfo";

    public static int pageSize=0;
    public static int pageCount;
    public static int currentPage=0;
    public static PlayerInfo currentGame;
    public static ScoreStore scoreStore=new ScoreStore();

    public static String apkFileName="com.mx.tellarel.popcap.pvz2cthddl.apk";
}
