package app.today.callbacks;

import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

/**
 * Clears the flag that ShareClickListener set, so the share button works again.
 */
public final class ClearShareFlagTask implements Runnable {

    @NotNull
    public final Ref.BooleanRef shareFlag;

    @Override
    public final void run() {
        Ref.BooleanRef $isShare = shareFlag;
        $isShare.element = false;
    }

    /**
     * Takes the same BooleanRef instance as ShareClickListener so both see one flag.
     */
    public ClearShareFlagTask(@NotNull Ref.BooleanRef $isShare) {
        super();
        this.shareFlag = $isShare;
    }
}
