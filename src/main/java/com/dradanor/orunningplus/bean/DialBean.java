package com.dradanor.orunningplus.bean;

import java.util.List;

/**
 * The OTA server's watch-face list (checkClockDial.php, checkClockDialFixed.php): status 0 and the
 * faces for one platform (adapterID). An id is "ID_" followed by two characters and the face's
 * 8 hex digits.
 */
public class DialBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "DialBean{status=" + status + ", data=" + data + "}";
    }

    /** One face: its id, platform, name, file size, preview and file addresses and description. */
    public static class DataBean {
        private String id;
        private String adapterID;
        private String dialName;
        private String dialSize;
        private String dialPreviewPath;
        private String filePath;
        private String appDescribe;

        public String getId() {
            return id;
        }

        public String getAdapterID() {
            return adapterID;
        }

        public String getDialName() {
            return dialName;
        }

        public String getDialSize() {
            return dialSize;
        }

        public String getDialPreviewPath() {
            return dialPreviewPath;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getAppDescribe() {
            return appDescribe;
        }

        @Override
        public String toString() {
            return "DataBean{id=" + id + ", dialName=" + dialName + ", filePath=" + filePath + "}";
        }
    }
}
