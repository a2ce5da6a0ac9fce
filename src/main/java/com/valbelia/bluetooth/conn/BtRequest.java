/*
 * Describes one outgoing packet to send over a BtConnection, together with how to deliver it
 * (auto-connect, timeout, retry count, silent flag, state) and a Callback that receives events,
 * retries, single reply packets, the collected reply list and errors. Every constructor overload,
 * and Builder.build, ends in the eight-argument constructor, which turns null arguments into
 * defaults. Reply packets are gathered through addPacket, and canSend reads the resulting fragment
 * flag. The connection and state fields are read and written under the request's own monitor, and
 * setState calls back into the connection outside that lock. ListenerAdapter lets callers handle
 * callbacks with Bt-specific parameter types.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.pkt.FunDo.PacketWrapper;
import com.valbelia.bluetooth.pkt.FunDo.PacketWrapper.PacketWrapperEntry;
import com.valbelia.bluetooth.pkt.Packet;

import core.transport.base.BaseConnection;
import core.transport.base.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class BtRequest extends BaseRequest {
    /**
     * Used only when neither the timeout argument nor packet.getTimeout() gives a value.
     */
    private static final long DEFAULT_TIMEOUT = 3000L;
    /**
     * Always copied into baseTimeout; no constructor argument overrides it.
     */
    private static final long DEFAULT_WAIT_TIMEOUT = 3000L;
    private static final int DEFAULT_RETRY_COUNT = 1;
    public final long baseTimeout;
    public final long timeout;
    @NonNull
    private final Packet packet;
    private final List<Packet> packets = new ArrayList<>();
    private final boolean autoConnect;
    private final int retryCount;
    private BtConnection connection;
    /**
     * Set by setPendingPacket and cleared by both addPacket and reset; hasPendingPackets treats it
     * as outstanding work.
     */
    private Packet pendingPacket;
    /**
     * Starts equal to autoConnect and afterwards tracks whether the last packet passed to
     * addPacket reported isLast().
     */
    private boolean finalFragment;
    private boolean silent;
    /**
     * Advanced by nextSequence and zeroed only by resetSequence, so reset() keeps it;
     * notifyListener reports any nonzero value as a retry.
     */
    private int sequence;
    private int state;
    private long startTime;
    private Runnable timeoutTask;

    public BtRequest(@NonNull byte[] packet, @Nullable Callback callback) {
        // Five nulls in a row resolve to the byte[] overload that takes a retry count, so every
        // option gets its default.
        this(packet, null, null, null, callback);
    }

    public BtRequest(@NonNull byte[] packet, @Nullable Boolean autoConnect, @Nullable Callback callback) {
        // The raw bytes are parsed once here through Packet.parser, and the request keeps only the
        // parsed Packet.
        this(Packet.parser.parse(packet), autoConnect, null, null, null, null,callback);
    }

    public BtRequest(@NonNull byte[] packet, @Nullable Boolean autoConnect, @Nullable Long timeout, @Nullable Callback callback) {
        this(Packet.parser.parse(packet), autoConnect, timeout, null,null, null,callback);
    }

    public BtRequest(@NonNull byte[] packet, @Nullable Boolean autoConnect, @Nullable Long timeout, @Nullable Integer retryCount, @Nullable Callback callback) {
        this(Packet.parser.parse(packet), autoConnect, timeout, retryCount, null, null, callback);
    }

    public BtRequest(@NonNull PacketWrapperEntry packet, @Nullable Callback callback) {
        // Passes true explicitly, which matches the default a null autoConnect would also produce.
        this(packet, true, callback);
    }

    public BtRequest(@NonNull PacketWrapperEntry packet, @Nullable Boolean autoConnect, @Nullable Callback callback) {
        this(packet.getPacket(), autoConnect, null, callback);
    }

    public BtRequest(@NonNull PacketWrapperEntry packet, @Nullable Boolean autoConnect, @Nullable Long timeout, @Nullable Callback callback) {
        this(packet.getPacket(), autoConnect, timeout,null, callback);
    }

    public BtRequest(@NonNull PacketWrapperEntry packet, @Nullable Boolean autoConnect, @Nullable Long timeout, @Nullable Integer retryCount, @Nullable Callback callback) {
        this(packet.getPacket(), autoConnect, timeout, retryCount,null, null, callback);
    }

    public BtRequest(@NonNull PacketWrapper packet, @Nullable Callback callback) {
        // PacketWrapper is passed where a Packet is expected, so this resolves to the (Packet,
        // Boolean, Callback) overload.
        this(packet, true, callback);
    }

    public BtRequest(@NonNull Packet packet, @Nullable Boolean autoConnect, @Nullable Callback callback) {
        this(packet, autoConnect, null, callback);
    }

    public BtRequest(@NonNull Packet packet, @Nullable Boolean autoConnect, @Nullable Long timeout,  @Nullable Callback callback) {
        this(packet, autoConnect, timeout, null,null, null, callback);
    }

    public BtRequest(@NonNull Packet packet, @Nullable Boolean autoConnect, @Nullable Long timeout,
                     @Nullable Integer retryCount, @Nullable Callback callback) {
        this(packet, autoConnect, timeout, retryCount, null, null, callback);
    }

    public BtRequest(@NonNull Packet packet, @Nullable Boolean autoConnect, @Nullable Long timeout,
                     @Nullable Integer retryCount, @Nullable Boolean enabled, @Nullable Integer state, @Nullable Callback callback) {
        this(packet, autoConnect, timeout, retryCount, enabled, state, callback, null);
    }

    public BtRequest(@NonNull Packet packet, @Nullable Boolean autoConnect, @Nullable Long timeout,
                     @Nullable Integer retryCount, @Nullable Boolean enabled, @Nullable Integer state, @Nullable Callback callback, @Nullable Boolean silent) {
        this.packet = packet;
        // A null autoConnect counts as true; only an explicit false turns it off.
        this.autoConnect = autoConnect == null || autoConnect;
        this.baseTimeout = DEFAULT_WAIT_TIMEOUT;
        if (timeout == null) {
            // Falls back to the packet's own timeout before the fixed default. For example, a null
            // argument with a packet timeout of 5000 gives 5000, and a null from both gives 3000.
            timeout = packet.getTimeout();
        }
        this.timeout = timeout == null ? DEFAULT_TIMEOUT : timeout;
        this.finalFragment = this.autoConnect;
        this.callback = callback;
        this.retryCount = retryCount == null ? DEFAULT_RETRY_COUNT : retryCount;
        // Like autoConnect, null means enabled; only an explicit false disables the request.
        this.enabled = enabled == null || enabled;
        // Without a state argument the field keeps its int default of 0, and no connection is told
        // about it.
        if (state != null) {
            this.state = state;
        }
        if (silent != null) {
            this.silent = silent;
        }
    }

    public static Builder builder(@NonNull byte[] packet) {
        return new Builder(packet);
    }

    public static Builder builder(@NonNull PacketWrapperEntry packet) {
        return new Builder(packet);
    }

    public static Builder builder(@NonNull PacketWrapper packet) {
        return new Builder(packet);
    }

    public static Builder builder(@NonNull Packet packet) {
        return new Builder(packet);
    }

    public void setCallback(ListenerAdapter callback) {
        this.callback = callback;
    }

    public boolean acceptPacket(@NonNull Packet packet) {
        // The request's own packet decides whether an incoming reply belongs to this request.
        return this.packet.accept(packet);
    }

    public void notifyListener(BtConnection connection) {
        Callback callback = this.callback;
        if (callback != null) {
            // true once the sequence has been advanced since the last reset
            callback.onRetry(connection, this, sequence != 0);
        }
    }

    public void notifyEvent(BtConnection connection) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onEvent(connection, this);
        }
    }

    public void notifyPacket(BtConnection connection, Packet packet) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onPacket(connection, this, packet);
        }
    }

    public void notifyPackets(BtConnection connection) {
        Callback callback = this.callback;
        if (callback != null) {
            // Passes the live list that addPacket appends to and reset clears, so a callback that
            // keeps it will see later changes.
            callback.onPackets(connection, this, packets);
        }
    }

    /**
     * The connection may be null here; ListenerAdapter.onError still forwards that case.
     */
    public void notifyError(@Nullable BtConnection connection, Throwable error) {
        Callback callback = this.callback;
        if (callback != null) {
            callback.onError(connection, this, error);
        }
    }

    public void setPendingPacket(@NonNull Packet packet) {
        pendingPacket = packet;
    }

    public Callback getCallback() {
        return this.callback;
    }

    public BtConnection getConnection() {
        synchronized (this) {
            return this.connection;
        }
    }

    public Packet getPendingPacket() {
        return pendingPacket;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getState() {
        synchronized (this) {
            return this.state;
        }
    }

    @NonNull
    public byte[] getBytes() {
        return packet.getBytes();
    }

    @NonNull
    public Packet getPacket() {
        return packet;
    }

    @NonNull
    public List<Packet> getPackets() {
        return packets;
    }

    public long getStartTime() {
        return startTime;
    }

    public Runnable getTimeoutTask() {
        return timeoutTask;
    }

    public int nextSequence() {
        // Pre-increment, so after a reset the first call returns 1 and notifyListener starts
        // reporting a retry.
        return ++this.sequence;
    }

    public boolean isSilent() {
        return silent;
    }

    /**
     * For an auto-connect request with a fragmented packet, the fragment flag decides: for
     * example, after addPacket receives a packet whose isLast() is false, it returns true, and
     * after the last one it returns false. Every other case needs a status past the first declared
     * Status constant.
     */
    public boolean canSend() {
        if (this.autoConnect) {
            if (packet.isFragmented()) {
                return !finalFragment;
            } else {
                return status.ordinal() >= 1;
            }
        } else {
            return status.ordinal() >= 1;
        }

    }

    /**
     * Clears the collected replies and returns status to INIT, but leaves sequence, finalFragment,
     * connection and state unchanged.
     */
    public void reset() {
        status = Status.INIT;
        pendingPacket = null;
        packets.clear();
    }

    public void resetSequence() {
        sequence = 0;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setTimeoutTask(Runnable timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void execute() {
        // Does nothing if no connection has been attached through setConnection.
        BtConnection connection = getConnection();
        if (connection != null) connection.submit(this);
    }

    public boolean hasPendingPackets() {
        return pendingPacket != null || !packets.isEmpty();
    }

    public void addPacket(@NonNull Packet packet) {
        // Receiving a reply clears any pending packet, so hasPendingPackets then depends only on
        // the collected list.
        pendingPacket = null;
        finalFragment = packet.isLast();
        packets.add(packet);
    }

    public void setConnection(BtConnection connection) {
        synchronized (this) {
            this.connection = connection;
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Notifies the connection only when the value really changes. For example, setState(2) twice
     * in a row triggers one onStateChanged call. The call is made after leaving the synchronized
     * block, so the connection's handler runs without holding this request's lock.
     */
    @Override
    public void setState(int state) {
        BtConnection connection  = null;
        synchronized (this) {
            if (state != this.state) {
                this.state = state;
                // The connection is captured inside the lock, so a concurrent setConnection cannot
                // swap it between the change and the notification.
                connection = this.connection;
            }
        }
        if (connection != null) {
            connection.onStateChanged(this);
        }
    }

    /**
     * Every field starts null, and a null field gets the same default the full constructor
     * applies.
     */
    public static class Builder {
        private Packet packet;
        private Boolean autoConnect;
        private Long timeout;
        private Callback callback;
        private Integer retryCount;
        private Integer state;
        private Boolean silent;
        private Boolean enabled;

        public Builder(byte[] packet) {
            // Parsing happens when the builder is created, not at build(), so invalid bytes fail
            // at this point.
            this(Packet.parser.parse(packet));
        }

        public Builder(PacketWrapperEntry packet) {
            this(packet.getPacket());
        }

        /**
         * The wrapper is stored as a plain Packet, the same way the PacketWrapper constructor of
         * BtRequest treats it.
         */
        public Builder(PacketWrapper packet) {
            this.packet = packet;
        }

        public Builder(Packet packet) {
            this.packet = packet;
        }

        public Builder setAutoConnect(Boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Builder setTimeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Stores into the same field as the Callback overload; only the static type accepted
         * differs.
         */
        public Builder setCallback(ListenerAdapter callback) {
            this.callback = callback;
            return this;
        }

        public Builder setRetryCount(Integer retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setSilent(Boolean silent) {
            this.silent = silent;
            return this;
        }

        public Builder setState(Integer state) {
            this.state = state;
            return this;
        }

        public Builder setEnabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * Can be called more than once; each call creates an independent request from the current
         * settings.
         */
        public BtRequest build() {
            return new BtRequest(packet, autoConnect, timeout, retryCount, enabled, state, callback, silent);
        }
    }

    /**
     * Each base callback is forwarded to the matching typed no-op method only when both connection
     * and request are the Bt types; anything else is dropped without notice. Subclasses override
     * only the typed methods they need.
     */
    public static abstract class ListenerAdapter implements Callback {
        @Override
        public void onEvent(BaseConnection connection, BaseRequest request) {
            if (connection instanceof BtConnection && request instanceof BtRequest) {
                onEvent((BtConnection) connection, (BtRequest) request);
            }
        }

        @Override
        public void onRetry(BaseConnection connection, BaseRequest request, boolean retried) {
            if (connection instanceof BtConnection && request instanceof BtRequest) {
                onRetry((BtConnection) connection, (BtRequest) request, retried);
            }
        }

        @Override
        public void onPacket(BaseConnection connection, BaseRequest request, Packet packet) {
            if (connection instanceof BtConnection && request instanceof BtRequest) {
                onPacket((BtConnection) connection, (BtRequest) request, packet);
            }
        }

        @Override
        public void onPackets(BaseConnection connection, BaseRequest request, List<Packet> packet) {
            if (connection instanceof BtConnection && request instanceof BtRequest) {
                onPackets((BtConnection) connection, (BtRequest) request, packet);
            }
        }

        @Override
        public void onError(@Nullable BaseConnection connection, BaseRequest request, Throwable error) {
            // Unlike the other forwards, a null connection is also allowed through, matching
            // notifyError's nullable connection.
            if ((connection instanceof BtConnection || connection == null) && request instanceof BtRequest) {
                onError((BtConnection) connection, (BtRequest) request, error);
            }
        }

        /**
         * These empty defaults let a subclass override only the callbacks it cares about.
         */
        public void onEvent(BtConnection connection, BtRequest request) {}

        public void onRetry(BtConnection connection, BtRequest request, boolean retried) {}

        public void onPacket(BtConnection connection, BtRequest request, Packet packet) {}

        public void onPackets(BtConnection connection, BtRequest request, List<Packet> packets) {}

        public void onError(@Nullable BtConnection connection, BtRequest request, Throwable error) {}
    }
}
