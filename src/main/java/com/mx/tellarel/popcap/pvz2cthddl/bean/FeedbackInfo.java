/*
 * Holds one feedback report as thirteen strings: device identifiers and hardware details, the
 * game's package name, version code, channel and Chinese name, the feedback text, and the sender's
 * contact handles. The constructor sets every field in one call, and plain getters and setters
 * allow later changes. Because the class is Serializable and has no transient fields, all thirteen
 * values are written together when an instance is serialized.
 */
package com.mx.tellarel.popcap.pvz2cthddl.bean;

import java.io.Serializable;

/**
 * No field is checked or given a default, so nulls and empty strings are stored and returned
 * exactly as given, and callers must deal with absent values themselves.
 */
public class FeedbackInfo implements Serializable {
    /** 手机硬件信息-IMEI */
    private String imei;
    /** 手机硬件信息-IMSI */
    private String imsi;
    /** 手机硬件信息-手机厂商 */
    private String manufacturer;
    /** 手机硬件信息-型号 */
    private String systemModel;
    /** 手机硬件信息-SDK */
    private String sdkVersion;
    /** 游戏信息 */
    private String packageName;
    /** 游戏版本号 */
    private String verCode;
    /** 反馈内容 */
    private String feedbackContent;
    /** 渠道信息 */
    private String channel;
    /** qq号 */
    private String qq;
    /** 微信号 */
    private String wechatNumber;
    /** 联系方式 */
    private String telephoneNumber;
    /** 游戏中文名称 */
    private String packageChineseName;

    /**
     * All thirteen parameters are Strings in field-declaration order, so the compiler cannot catch
     * two swapped arguments, such as qq and wechatNumber; keep call sites aligned with this order.
     */
    public FeedbackInfo(String imei, String imsi, String manufacturer, String systemModel,
                        String sdkVersion, String packageName, String verCode, String feedbackContent, String channel,
                        String qq, String wechatNumber, String telephoneNumber, String packageChineseName) {
        this.imei = imei;
        this.imsi = imsi;
        this.manufacturer = manufacturer;
        this.systemModel = systemModel;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.verCode = verCode;
        this.feedbackContent = feedbackContent;
        this.channel = channel;
        this.qq = qq;
        this.wechatNumber = wechatNumber;
        this.telephoneNumber = telephoneNumber;
        this.packageChineseName = packageChineseName;
    }

    public String getChannel() {
        return channel;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPackageChineseName() {
        return packageChineseName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getQq() {
        return qq;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSystemModel() {
        return systemModel;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    /**
     * The version code is text, so String comparison is lexicographic: "10".compareTo("9") is
     * negative, which puts 10 before 9 unless the value is parsed as a number first.
     */
    public String getVerCode() {
        return verCode;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    /**
     * Each setter replaces one field with no validation; getters and setters are sorted by name
     * rather than by field order.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPackageChineseName(String packageChineseName) {
        this.packageChineseName = packageChineseName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSystemModel(String systemModel) {
        this.systemModel = systemModel;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }
}
