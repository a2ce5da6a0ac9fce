// Stand-in for Google Fit's DataPoint (com.google.android.gms.fitness.data): values of one data type over a time interval.
package com.google.android.gms.fitness.data;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** One reading: a value for each field of the source's data type, over a time interval. */
public final class DataPoint {
    private final DataSource dataSource;
    private final Value[] values;
    private long startTimeNanos;
    private long endTimeNanos;

    DataPoint(DataSource dataSource) {
        this.dataSource = Preconditions.checkNotNull(dataSource, "Data source cannot be null");
        List<Field> fields = dataSource.getDataType().getFields();
        this.values = new Value[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = new Value(fields.get(i).getFormat());
        }
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public Value getValue(Field field) {
        return values[getDataType().indexOf(field)];
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
        this.startTimeNanos = timeUnit.toNanos(startTime);
        this.endTimeNanos = timeUnit.toNanos(endTime);
        return this;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    @Override
    public String toString() {
        return "DataPoint{" + getDataType().getName() + " " + java.util.Arrays.toString(values) + " @" + startTimeNanos + "-" + endTimeNanos + "}";
    }

    /** Builds a data point of the source's data type. */
    public static final class Builder {
        private final DataPoint point;

        private Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        public Builder setField(Field field, float value) {
            point.getValue(field).setFloat(value);
            return this;
        }

        public Builder setField(Field field, int value) {
            point.getValue(field).setInt(value);
            return this;
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit timeUnit) {
            point.setTimeInterval(startTime, endTime, timeUnit);
            return this;
        }

        /**
         * A second build returns the same point, which later setField calls on this builder still
         * change; the library's builder throws when build is called twice.
         */
        public DataPoint build() {
            Preconditions.checkState(point.startTimeNanos <= point.endTimeNanos, "DataPoint start time must not be after its end time");
            return point;
        }
    }
}
