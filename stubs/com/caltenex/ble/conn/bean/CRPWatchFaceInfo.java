// Stand-in for the CRP watch SDK's CRPWatchFaceInfo (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.bean;

import java.util.List;

/** One page of the watch-face store: the store's total, this page's index and its faces. */
public class CRPWatchFaceInfo {
    private final int total;
    private final int pageIndex;
    private final List<WatchFaceBean> list;

    public CRPWatchFaceInfo(int total, int pageIndex, List<WatchFaceBean> list) {
        this.total = total;
        this.pageIndex = pageIndex;
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<WatchFaceBean> getList() {
        return list;
    }

    /** A face in the store: where its file is fetched from. */
    public static class WatchFaceBean {
        private final String file;

        public WatchFaceBean(String file) {
            this.file = file;
        }

        public String getFile() {
            return file;
        }
    }
}
