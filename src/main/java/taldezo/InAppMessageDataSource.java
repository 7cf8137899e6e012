/*
 * Declares three operations on a_2 messages (listing, saving one, and cleaning a cache), each
 * taking a Kotlin Continuation that receives its result and returning Object.
 */
package taldezo;

import java.util.List;

import com.onesignal.inAppMessages.internal.a_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface InAppMessageDataSource {
  Object listTaldeZo(Continuation<? super List<a_2>> continuation);

  Object saveInAppMessage(a_2 message, Continuation<? super Unit> continuation);

  Object cleanCachedTaldeZo(Continuation<? super Unit> continuation);
}
