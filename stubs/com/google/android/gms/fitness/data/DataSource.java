// Stand-in for Google Fit's DataSource (com.google.android.gms.fitness.data): where a stream of fitness data comes from.
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.internal.Preconditions;

/** A stream of one data type, raw or derived, written by an app (and maybe a device). */
public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final Device device;
    private final zzb application;
    private final String streamName;

    public DataSource(DataType dataType, int type, Device device, zzb application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    public String getStreamName() {
        return streamName;
    }

    public String getAppPackageName() {
        return application != null ? application.getPackageName() : null;
    }

    @Override
    public String toString() {
        return "DataSource{" + dataType.getName() + ", type=" + type + ", app=" + getAppPackageName() + ", stream=" + streamName + "}";
    }

    /** Builds a data source; the data type and the type must be set. */
    public static final class Builder {
        private DataType dataType;
        private int type = -1;
        private zzb application;
        private String streamName = "";

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setAppPackageName(String packageName) {
            this.application = new zzb(packageName);
            return this;
        }

        public Builder setStreamName(String streamName) {
            Preconditions.checkNotNull(streamName, "Must specify a valid stream name");
            this.streamName = streamName;
            return this;
        }

        public DataSource build() {
            Preconditions.checkState(dataType != null, "Must set data type");
            Preconditions.checkState(type >= 0, "Must set data source type");
            // The device is always null here because this builder has no setDevice; the library's
            // builder can name the recording device.
            return new DataSource(dataType, type, null, application, streamName);
        }
    }
}
