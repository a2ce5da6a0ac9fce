/*
 * Click handler for the back button on the notification manager screen. It holds the activity
 * passed in at construction and finishes that activity on each click, which closes the screen.
 */
package app.notification;

import android.view.View;

import com.dradanor.orunningplus.function.notification.NotifiManagerActivity;

public final class NotifiBackClickListener implements View.OnClickListener {

    public final NotifiManagerActivity activity;

    public NotifiBackClickListener(NotifiManagerActivity notifiManagerActivity) {
        this.activity = notifiManagerActivity;
    }

    @Override
    public final void onClick(View it) {
        NotifiManagerActivity activity = this.activity;
        int i = NotifiManagerActivity.notifiId;
        activity.finish();
    }
}
