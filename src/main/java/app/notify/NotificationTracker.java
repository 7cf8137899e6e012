/*
 * Kotlin suspend-form calls that mark a notification as opened or as received, keyed by app,
 * notification and subscription ids, each ending with a Continuation.
 */
package app.notify;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationTracker {

    Object updateNotificationAsOpened(String appId, String notificationId, String subscriptionId, e6.a_2 type, Continuation<? super Unit> continuation) throws s5.a_2;

    Object updateNotificationAsReceived(String appId, String notificationId, String subscriptionId, e6.a_2 type, Continuation<? super Unit> continuation) throws s5.a_2;
}
