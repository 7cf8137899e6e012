package app.notify;

import oe.r_2;

import te.c_2;

public interface NotificationTracker {

    /**
     * Both calls declare s5.a_2 and finish through the passed continuation when they suspend.
     */
    Object updateNotificationAsOpened(String appId, String notificationId, String subscriptionId, e6.a_2 type, c_2<? super r_2> continuation) throws s5.a_2;

    Object updateNotificationAsReceived(String appId, String notificationId, String subscriptionId, e6.a_2 type, c_2<? super r_2> continuation) throws s5.a_2;
}
