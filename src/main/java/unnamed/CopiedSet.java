package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Immutable copy of a set of ints, equal to any set with the same elements.
 */
public final class CopiedSet extends AbstractSet<Integer> {
    private final Set<Integer> elements;

    private CopiedSet(Set<Integer> elements) {
        this.elements = Collections.unmodifiableSet(new LinkedHashSet<>(elements));
    }

    public static CopiedSet copyOf(Set<Integer> elements) {
        return new CopiedSet(elements);
    }

    public Iterator<Integer> elementIterator() {
        return elements.iterator();
    }

    @Override
    public Iterator<Integer> iterator() {
        return elementIterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
