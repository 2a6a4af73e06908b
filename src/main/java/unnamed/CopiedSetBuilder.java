package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CopiedSetBuilder {
    private final Set<Integer> elements;

    public CopiedSetBuilder(int expectedSize) {
        elements = new LinkedHashSet<>(expectedSize);
    }

    public CopiedSetBuilder add(int element) {
        elements.add(element);
        return this;
    }

    public CopiedSet build() {
        return CopiedSet.copyOf(elements);
    }
}
