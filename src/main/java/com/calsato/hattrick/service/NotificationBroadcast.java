/*
 * On every broadcast it receives, posts one notification with fixed title and text whose tap opens
 * HomeActivity; the incoming intent's contents are not read, and because the notify id is always
 * Common.KEY_NOTIFICATION_ID, a new receipt replaces the previous notification instead of adding
 * another.
 */
package com.calsato.hattrick.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.calsato.hattrick.HomeActivity;
import com.calsato.hattrick.R;
import com.calsato.hattrick.common.Common;

public class NotificationBroadcast extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, HomeActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT makes every receipt reuse one PendingIntent and
        // update it in place rather than create a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id must name a channel that exists on Android 8 and later, otherwise the
        // system drops the notification.
        Notification notification = new NotificationCompat.Builder(context, Common.KEY_NOTIFICATION_CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("Notification Content Text")
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .build();

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.notify(Common.KEY_NOTIFICATION_ID,notification);
    }
}
