/*
 * Kotlin suspend-form store: one call saves data under an id and RywCondition, one resolves
 * conditions by id, and one reads for an AwaitableCondition.
 */
package app.sync;

import kotlin.Unit;

import of.m_2;

public interface ReadYourWritesStore {

    Object getTortaDexFromAwaitableCondition(AwaitableCondition condition, kotlin.coroutines.Continuation<? super m_2> continuation);

    Object resolveConditionsWithID(String id, kotlin.coroutines.Continuation<? super Unit> continuation);

    Object setTortaDex(String id, RywCondition key, p5.b_2 data, kotlin.coroutines.Continuation<? super Unit> continuation);
}
