// Stand-in for Firebase In-App Messaging (com.google.firebase.inappmessaging): no campaigns, only the suppression flag.
package com.google.firebase.inappmessaging;

/** Keeps whether in-app messages are suppressed; there are no campaigns here, so nothing is ever shown. */
public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();
    private volatile boolean messagesSuppressed;

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(Boolean suppressed) {
        messagesSuppressed = Boolean.TRUE.equals(suppressed);
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }
}
