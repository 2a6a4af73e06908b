/*
 * Takes a timed payload; consuming turns its unread bytes into samples.
 */
package unnamed;

public interface PayloadConsumer {
    void consume(long timeUs, ParsableBytes data);
}
