package com.dradanor.orunningplus.bean;

import java.io.Serializable;

/** Reply of the OTA server's checkUpdate.php: whether the watch has a newer firmware, and its version. */
public class FirmVersionBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FirmVersionBean{data=" + data + "}";
    }

    public static class DataBean implements Serializable {
        /** "true" when an update is offered. */
        private String needUpdate;
        private String version;
        /** Where the new image is downloaded from. */
        private String url;

        public String getUrl() {
            return url;
        }

        public String getNeedUpdate() {
            return needUpdate;
        }

        public void setNeedUpdate(String needUpdate) {
            this.needUpdate = needUpdate;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "DataBean{needUpdate=" + needUpdate + ", version=" + version + ", url=" + url + "}";
        }
    }
}
