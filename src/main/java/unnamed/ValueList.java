package unnamed;

import java.util.AbstractList;

/**
 * Immutable list; made by {@link ValueListBuilder}.
 */
public final class ValueList extends AbstractList<Object> implements ValueSequence {
    private final Object[] values;

    ValueList(Object[] values) {
        this.values = values;
    }

    public static ValueListBuilder builder() {
        return new ValueListBuilder();
    }

    @Override
    public Object get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
