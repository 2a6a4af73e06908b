package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueListBuilder {
    private final List<Object> values = new ArrayList<>();

    public ValueListBuilder add(Object value) {
        values.add(value);
        return this;
    }

    public ValueList build() {
        return new ValueList(values.toArray());
    }
}
