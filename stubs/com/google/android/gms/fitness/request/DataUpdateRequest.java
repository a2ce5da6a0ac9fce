// Stand-in for Google Fit's DataUpdateRequest (com.google.android.gms.fitness.request): replaces data in a time interval.
package com.google.android.gms.fitness.request;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.concurrent.TimeUnit;

/** A data set that replaces what is stored for its data type in the given interval. */
public final class DataUpdateRequest {
    private final DataSet dataSet;
    private final long startTimeMillis;
    private final long endTimeMillis;

    private DataUpdateRequest(Builder builder) {
        this.dataSet = builder.dataSet;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    /** Builds an update; every point of the data set must lie within the interval. */
    public static final class Builder {
        private DataSet dataSet;
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder setDataSet(DataSet dataSet) {
            this.dataSet = Preconditions.checkNotNull(dataSet, "Must set the data set");
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            // Play services makes these two checks with checkArgument, so a bad interval there
            // throws IllegalArgumentException rather than the IllegalStateException thrown here.
            Preconditions.checkState(startTime > 0, "Invalid start time :" + startTime);
            Preconditions.checkState(endTime >= startTime, "Invalid end time :" + endTime);
            this.startTimeMillis = timeUnit.toMillis(startTime);
            this.endTimeMillis = timeUnit.toMillis(endTime);
            return this;
        }

        public DataUpdateRequest build() {
            Preconditions.checkNotNull(dataSet, "Must set the data set");
            Preconditions.checkState(startTimeMillis > 0 && endTimeMillis > 0, "Must set a non-zero value for the time interval");
            for (DataPoint p : dataSet.getDataPoints()) {
                // A point whose start time is 0 fails here, because the interval start must be
                // above 0; Play services leaves the start of such a point unchecked.
                Preconditions.checkState(p.getStartTime(TimeUnit.MILLISECONDS) >= startTimeMillis
                        && p.getEndTime(TimeUnit.MILLISECONDS) <= endTimeMillis, "Data point outside the update interval");
            }
            return new DataUpdateRequest(this);
        }
    }
}
