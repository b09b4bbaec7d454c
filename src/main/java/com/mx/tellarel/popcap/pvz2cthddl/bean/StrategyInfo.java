/*
 * Models one strategy article: its id, title, author and body, a package name, two icon URLs,
 * creation and update times kept as text, like and view counters, and two int flags named liked
 * and viewed. The empty constructor plus setters allow filling fields one at a time, while the
 * full constructor sets all thirteen in one call. toString renders every field for logging.
 */
package com.mx.tellarel.popcap.pvz2cthddl.bean;

import java.io.Serializable;

public class StrategyInfo implements Serializable {
    private String scaleIconUrl;
    private int id;
    private String content;
    /**
     * Times are plain strings, so sorting them in String order matches time order only when the
     * format itself sorts that way.
     */
    private String generateTime;
    private String author;
    private String title;
    private String packageName;
    /**
     * The counter is a plain int and setLikeNum accepts any value, negatives included; nothing
     * here increments it.
     */
    private int likeNum;
    private String iconUrl;
    private int viewNum;
    private String updateTime;
    /**
     * Kept as an int like viewed below; nothing here limits it to 0 or 1, so any value set is
     * returned unchanged.
     */
    private int liked;
    private int viewed; // 是否查看过

    public StrategyInfo() {
    }

    /**
     * Parameters follow field declaration order. Five of them are ints, and the adjacent liked and
     * viewed can be swapped without a compile error, so match this order carefully at call sites.
     */
    public StrategyInfo(String scaleIconUrl, int id, String content, String generateTime, String author,
                        String title, String packageName, int likeNum, String iconUrl, int viewNum,
                        String updateTime, int liked, int viewed) {
        this.scaleIconUrl = scaleIconUrl;
        this.id = id;
        this.content = content;
        this.generateTime = generateTime;
        this.author = author;
        this.title = title;
        this.packageName = packageName;
        this.likeNum = likeNum;
        this.iconUrl = iconUrl;
        this.viewNum = viewNum;
        this.updateTime = updateTime;
        this.liked = liked;
        this.viewed = viewed;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getGenerateTime() {
        return generateTime;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLiked() {
        return liked;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getScaleIconUrl() {
        return scaleIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getViewed() {
        return viewed;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGenerateTime(String generateTime) {
        this.generateTime = generateTime;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScaleIconUrl(String scaleIconUrl) {
        this.scaleIconUrl = scaleIconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null prints as the text null, so an
        // unset title shows as title='null'; content is printed in full, so the output can be
        // long.
        return "StrategyInfo{" +
                "scaleIconUrl='" + scaleIconUrl + '\'' +
                ", id=" + id +
                ", content='" + content + '\'' +
                ", generateTime='" + generateTime + '\'' +
                ", author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", packageName='" + packageName + '\'' +
                ", likeNum=" + likeNum +
                ", iconUrl='" + iconUrl + '\'' +
                ", viewNum=" + viewNum +
                ", updateTime='" + updateTime + '\'' +
                ", liked=" + liked +
                ", viewed=" + viewed +
                '}';
    }
}
