/*
 * Mirrors a configuration response as a tree of Parcelable holders: a result code and message wrap
 * ConfigData, which groups the app Config, a BackupRule of include and exclude path lists, and
 * Tips. Each parcel constructor reads fields in exactly the order its writeToParcel writes them.
 * Nested objects go through writeParcelable and readParcelable with the child's class loader, so a
 * null child survives the round trip. Any field added, removed or moved must change in both
 * methods together. ProductInfo stands apart as a Serializable bean with getters and setters, and
 * the Parcelable types expose no accessors.
 */
package com.mx.tellarel.popcap.pvz2cthddl.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 配置通用bean
 */
public class ConfigBean implements Parcelable {
    private int code;
    private String message;
    private ConfigData data;

    public ConfigBean() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel: code, then message, then data.
     * Parcels carry no field names, so reading out of order would hand one field's bytes to
     * another.
     */
    protected ConfigBean(Parcel in) {
        code = in.readInt();
        message = in.readString();
        // The class loader lets readParcelable locate ConfigData's CREATOR; when data was null at
        // write time, writeParcelable stored a null marker and this returns null.
        data = in.readParcelable(ConfigData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
        // Passing flags on keeps nested writes consistent with the caller's options, such as
        // PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(data, flags);
    }

    /**
     * The Parcelable contract requires this public static CREATOR, which the framework finds by
     * name to rebuild instances. newArray only allocates, so newArray(3) yields an array of three
     * nulls.
     */
    public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
        @Override
        public ConfigBean createFromParcel(Parcel in) {
            return new ConfigBean(in);
        }

        @Override
        public ConfigBean[] newArray(int size) {
            return new ConfigBean[size];
        }
    };

    /**
     * Groups three independent sections; each is parceled on its own, so any of them may be null
     * and the others still round-trip.
     */
    public static class ConfigData implements Parcelable {
        private Config config;
        private BackupRule backupRule;
        private Tips tips;

        public ConfigData() {
        }

        /**
         * The read order config, backupRule, tips matches the writes in writeToParcel below.
         */
        protected ConfigData(Parcel in) {
            config = in.readParcelable(Config.class.getClassLoader());
            backupRule = in.readParcelable(BackupRule.class.getClassLoader());
            tips = in.readParcelable(Tips.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(config, flags);
            dest.writeParcelable(backupRule, flags);
            dest.writeParcelable(tips, flags);
        }

        public static final Creator<ConfigData> CREATOR = new Creator<ConfigData>() {
            @Override
            public ConfigData createFromParcel(Parcel in) {
                return new ConfigData(in);
            }

            @Override
            public ConfigData[] newArray(int size) {
                return new ConfigData[size];
            }
        };
    }

    /**
     * App-wide settings: game description strings, several URLs, eight boolean switches, an
     * optional Share and an optional ConfigScript. Fields are private with no accessors, so
     * nothing in this class reads the switches.
     */
    public static class Config implements Parcelable {
        private String title; // 游戏名称
        private String iconUrl;
        private String description; // 游戏简介
        private String downloadUrl; // 游戏下载地址
        private String versionName; // 游戏版本
        private String updateLog; // 游戏更新日志
        private String packageName; // 游戏包名
        private Share share;
        private String notice;
        private String homeUrl;
        private String forumUrl;
        private String qqGroup;
        private boolean enableAds; // 是否允许显示广告
        private boolean enableUpdate; // 是否允许自检更新
        private boolean enableFeedback; // 是否开启反馈功能
        private boolean enableShare; // 是否开启分享功能
        private boolean enableCheat; // 是否开启游戏修改
        private String announcement; // 公告
        private boolean debugMode; // 是否执行debug测试
        private boolean offline; // 是否开启离线功能
        private boolean forceUpdate; // 是否开启强制更新
        private String extra;
        private ConfigScript script;
        private String backgroundUrl; //后台图
        private String logoUrl;//LOGO

        public Config() {
        }

        /**
         * Reads all 25 fields in the sequence writeToParcel writes them. Strings, flag bytes and
         * nested objects are interleaved, so reading announcement before enableCheat while the
         * writer kept its order would misalign every later value.
         */
        protected Config(Parcel in) {
            title = in.readString();
            iconUrl = in.readString();
            description = in.readString();
            downloadUrl = in.readString();
            versionName = in.readString();
            updateLog = in.readString();
            packageName = in.readString();
            share = in.readParcelable(Share.class.getClassLoader());
            notice = in.readString();
            homeUrl= in.readString();
            forumUrl = in.readString();
            qqGroup = in.readString();
            // Each flag was written as the byte 1 or 0, and comparing with != 0 turns it back into
            // a boolean; any other non-zero value would also read as true.
            enableAds = in.readByte() != 0;
            enableUpdate = in.readByte() != 0;
            enableFeedback = in.readByte() != 0;
            enableShare = in.readByte() != 0;
            enableCheat = in.readByte() != 0;
            announcement = in.readString();
            debugMode = in.readByte() != 0;
            offline = in.readByte() != 0;
            forceUpdate = in.readByte() != 0;
            extra = in.readString();
            // script is read after extra and before backgroundUrl, the same place it is written.
            script = in.readParcelable(ConfigScript.class.getClassLoader());
            backgroundUrl = in.readString();
            logoUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(iconUrl);
            dest.writeString(description);
            dest.writeString(downloadUrl);
            dest.writeString(versionName);
            dest.writeString(updateLog);
            dest.writeString(packageName);
            dest.writeParcelable(share, flags);
            dest.writeString(notice);
            dest.writeString(homeUrl);
            dest.writeString(forumUrl);
            dest.writeString(qqGroup);
            // The ternary maps true to 1 and false to 0 for the readByte() != 0 check on the way
            // back.
            dest.writeByte((byte)(enableAds?1:0));
            dest.writeByte((byte)(enableUpdate?1:0));
            dest.writeByte((byte)(enableFeedback?1:0));
            dest.writeByte((byte)(enableShare?1:0));
            dest.writeByte((byte)(enableCheat?1:0));
            // announcement sits between the flag bytes in both methods, so it must stay here
            // rather than be grouped with the other strings.
            dest.writeString(announcement);
            dest.writeByte((byte)(debugMode?1:0));
            dest.writeByte((byte)(offline?1:0));
            dest.writeByte((byte)(forceUpdate?1:0));
            dest.writeString(extra);
            dest.writeParcelable(script, flags);
            dest.writeString(backgroundUrl);
            dest.writeString(logoUrl);
        }

        public static final Creator<Config> CREATOR = new Creator<Config>() {
            @Override
            public Config createFromParcel(Parcel in) {
                return new Config(in);
            }

            @Override
            public Config[] newArray(int size) {
                return new Config[size];
            }
        };
    }

    /**
     * Carries an int version and a text body. Its writeToParcel, though declared after CREATOR,
     * writes version then content, the order the constructor reads them.
     */
    public static class ConfigScript implements Parcelable{
        private int version;
        private String content;

        public ConfigScript() {
        }

        protected ConfigScript(Parcel in) {
            version = in.readInt();
            content = in.readString();
        }

        public static final Creator<ConfigScript> CREATOR = new Creator<ConfigScript>() {
            @Override
            public ConfigScript createFromParcel(Parcel in) {
                return new ConfigScript(in);
            }

            @Override
            public ConfigScript[] newArray(int size) {
                return new ConfigScript[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(version);
            dest.writeString(content);
        }
    }

    /**
     * Five strings parceled as title, content, url, imageUrl, channel; writeString and readString
     * keep null values as null.
     */
    public static class Share implements Parcelable{
        private String title;
        private String content;
        private String url;
        private String imageUrl;
        private String channel;

        public Share() {
        }

        protected Share(Parcel in) {
            title = in.readString();
            content = in.readString();
            url = in.readString();
            imageUrl = in.readString();
            channel = in.readString();
        }

        public static final Creator<Share> CREATOR = new Creator<Share>() {
            @Override
            public Share createFromParcel(Parcel in) {
                return new Share(in);
            }

            @Override
            public Share[] newArray(int size) {
                return new Share[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(url);
            dest.writeString(imageUrl);
            dest.writeString(channel);
        }
    }

    /**
     * Holds a single BackupFiles, parceled as a nested object so it may be null.
     */
    public static class BackupRule implements Parcelable {
        private BackupFiles files;

        public BackupRule() {
        }

        protected BackupRule(Parcel in) {
            files = in.readParcelable(BackupFiles.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(files, flags);
        }

        public static final Creator<BackupRule> CREATOR = new Creator<BackupRule>() {
            @Override
            public BackupRule createFromParcel(Parcel in) {
                return new BackupRule(in);
            }

            @Override
            public BackupRule[] newArray(int size) {
                return new BackupRule[size];
            }
        };

        /**
         * Three include and exclude pairs keyed by location: data, sdcard and sdcardRoot, written
         * and read in that order.
         */
        public static class BackupFiles implements Parcelable {
            private DataData data;
            private SdcardData sdcard;
            private SdcardRoot sdcardRoot;

            public BackupFiles() {
            }

            protected BackupFiles(Parcel in) {
                data = in.readParcelable(DataData.class.getClassLoader());
                sdcard = in.readParcelable(SdcardData.class.getClassLoader());
                sdcardRoot = in.readParcelable(SdcardRoot.class.getClassLoader());
            }

            public static final Creator<BackupFiles> CREATOR = new Creator<BackupFiles>() {
                @Override
                public BackupFiles createFromParcel(Parcel in) {
                    return new BackupFiles(in);
                }

                @Override
                public BackupFiles[] newArray(int size) {
                    return new BackupFiles[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(data, flags);
                dest.writeParcelable(sdcard, flags);
                dest.writeParcelable(sdcardRoot, flags);
            }
        }

        /**
         * includes and excludes travel via writeStringList and createStringArrayList, so a null
         * list comes back null, an empty one comes back empty, and any List implementation comes
         * back as an ArrayList.
         */
        public static class SdcardRoot implements Parcelable {
            private List<String> includes;
            private List<String> excludes;

            public SdcardRoot() {
            }

            protected SdcardRoot(Parcel in) {
                includes = in.createStringArrayList();
                excludes = in.createStringArrayList();
            }

            public static final Creator<SdcardRoot> CREATOR = new Creator<SdcardRoot>() {
                @Override
                public SdcardRoot createFromParcel(Parcel in) {
                    return new SdcardRoot(in);
                }

                @Override
                public SdcardRoot[] newArray(int size) {
                    return new SdcardRoot[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // includes must be written before excludes because the constructor reads them in
                // that order.
                dest.writeStringList(includes);
                dest.writeStringList(excludes);
            }
        }

        /**
         * Same two-list layout and parceling rules as SdcardRoot, holding the lists for the sdcard
         * location.
         */
        public static class SdcardData implements Parcelable {
            private List<String> includes;
            private List<String> excludes;

            protected SdcardData(Parcel in) {
                includes = in.createStringArrayList();
                excludes = in.createStringArrayList();
            }

            public static final Creator<SdcardData> CREATOR = new Creator<SdcardData>() {
                @Override
                public SdcardData createFromParcel(Parcel in) {
                    return new SdcardData(in);
                }

                @Override
                public SdcardData[] newArray(int size) {
                    return new SdcardData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(includes);
                dest.writeStringList(excludes);
            }
        }

        /**
         * Same two-list layout as SdcardRoot, for the data location.
         */
        public static class DataData implements Parcelable {
            private List<String> includes;
            private List<String> excludes;

            public DataData() {
            }

            protected DataData(Parcel in) {
                includes = in.createStringArrayList();
                excludes = in.createStringArrayList();
            }

            public static final Creator<DataData> CREATOR = new Creator<DataData>() {
                @Override
                public DataData createFromParcel(Parcel in) {
                    return new DataData(in);
                }

                @Override
                public DataData[] newArray(int size) {
                    return new DataData[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeStringList(includes);
                dest.writeStringList(excludes);
            }
        }
    }

    /**
     * Holds one OptionInfo, a title and content pair, parceled as a nested object so it may be
     * null.
     */
    public static class Tips implements Parcelable {
        private OptionInfo option;

        public Tips() {
        }

        protected Tips(Parcel in) {
            option = in.readParcelable(OptionInfo.class.getClassLoader());
        }

        public static final Creator<Tips> CREATOR = new Creator<Tips>() {
            @Override
            public Tips createFromParcel(Parcel in) {
                return new Tips(in);
            }

            @Override
            public Tips[] newArray(int size) {
                return new Tips[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(option, flags);
        }
    }

    public static class OptionInfo implements Parcelable {
        private String title;
        private String content;

        public OptionInfo() {
        }

        /**
         * title is read before content to match writeToParcel.
         */
        protected OptionInfo(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
            @Override
            public OptionInfo createFromParcel(Parcel in) {
                return new OptionInfo(in);
            }

            @Override
            public OptionInfo[] newArray(int size) {
                return new OptionInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }
    }

    /**
     * Unlike its siblings, this is a Serializable bean with getters and setters for the in-app
     * coin image and name. No field in this file has this type, so it is not part of the parceled
     * tree.
     */
    public static class ProductInfo implements Serializable {
        private String inAppCoinsImage;// 游戏币图标
        private String inAppCoinsName;// 游戏币名称

        public ProductInfo() {
        }

        public String getInAppCoinsImage() {
            return inAppCoinsImage;
        }

        public void setInAppCoinsImage(String inAppCoinsImage) {
            this.inAppCoinsImage = inAppCoinsImage;
        }

        public String getInAppCoinsName() {
            return inAppCoinsName;
        }

        public void setInAppCoinsName(String inAppCoinsName) {
            this.inAppCoinsName = inAppCoinsName;
        }
    }
}
