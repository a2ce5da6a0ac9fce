package com.dradanor.orunningplus.bean;

/** Reply of the OTA server's checkKey.php: type "0" when the tester key is valid. */
public class TestKeyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
