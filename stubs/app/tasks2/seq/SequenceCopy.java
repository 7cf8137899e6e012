// Stand-in for the per-subscriber copy of an unidentified sequence library's sequence: what ItemSequence.clone gives.
package app.tasks2.seq;

public interface SequenceCopy {
}
