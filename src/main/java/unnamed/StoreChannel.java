/*
 * Holds the growing list of recorded lines; LoginStateStore shares one instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StoreChannel {
    public final List<String> records = new ArrayList<>();
}
