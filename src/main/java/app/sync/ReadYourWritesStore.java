package app.sync;

import oe.r_2;

import of.m_2;

/**
 * These are suspend-style calls: each returns its result, or suspends and later resumes the
 * continuation.
 */
public interface ReadYourWritesStore {

    Object getTortaDexFromAwaitableCondition(AwaitableCondition condition, te.c_2<? super m_2> continuation);

    Object resolveConditionsWithID(String id, te.c_2<? super r_2> continuation);

    Object setTortaDex(String id, RywCondition key, p5.b_2 data, te.c_2<? super r_2> continuation);
}
