// Stand-in for the Realtek (realsil) DFU SDK's image load parameters LoadParams (vendor SDK, obfuscated g.w.a.b.i.c_2).
package com.realsil.sdk.dfu.image;

import android.content.Context;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

/** What to load: the file and the device it is for. */
public class LoadParams {
    private final Context context;
    private final String filePath;
    private final OtaDeviceInfo otaDeviceInfo;

    LoadParams(Context context, String filePath, OtaDeviceInfo otaDeviceInfo) {
        this.context = context;
        this.filePath = filePath;
        this.otaDeviceInfo = otaDeviceInfo;
    }

    public Context getContext() {
        return context;
    }

    public String getFilePath() {
        return filePath;
    }

    public OtaDeviceInfo getOtaDeviceInfo() {
        return otaDeviceInfo;
    }

    /** Builder of the load parameters. */
    public static class Builder {
        private Context context;
        private String filePath;
        private OtaDeviceInfo otaDeviceInfo;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setOtaDeviceInfo(OtaDeviceInfo otaDeviceInfo) {
            this.otaDeviceInfo = otaDeviceInfo;
            return this;
        }

        public LoadParams build() {
            return new LoadParams(context, filePath, otaDeviceInfo);
        }
    }
}
