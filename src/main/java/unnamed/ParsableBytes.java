/*
 * Byte array with a read cursor; the bytes from position onward are the unread part.
 */
package unnamed;

public final class ParsableBytes {
    public final byte[] data;
    public int position;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }
}
