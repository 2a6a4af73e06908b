package unnamed;

import java.util.List;

public interface ValueSequence extends List<Object> {
}
