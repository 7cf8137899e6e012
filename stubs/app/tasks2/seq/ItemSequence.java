// Stand-in for an unidentified sequence library's sequence: clone = a copy for one subscriber, next = the next item, isExhausted = no items left.
package app.tasks2.seq;

public interface ItemSequence extends SequenceCopy {
    SequenceCopy clone();

    Item next();

    boolean isExhausted();
}
