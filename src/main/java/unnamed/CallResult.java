/*
 * Empty base type for call replies; ChannelResult adds the actual answers.
 */
package unnamed;

public interface CallResult {
}
