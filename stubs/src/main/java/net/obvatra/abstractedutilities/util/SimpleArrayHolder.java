// Stand-in for the maker's library: an Arrayholder over an array.
package net.obvatra.abstractedutilities.util;

import java.util.*;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.*;

public class SimpleArrayHolder<T> implements Arrayholder<T> {
    private final T[] array;
    public SimpleArrayHolder(T[] array) { this.array = array; }

    @Override
    public Optional<T> getRandomFiltered(Predicate<T> filter) {
        List<T> accepted = Arrays.stream(array).filter(filter).toList();
        return accepted.isEmpty() ? Optional.empty() : Optional.of(accepted.get(ThreadLocalRandom.current().nextInt(accepted.size())));
    }

    @Override public void forEachFiltered(Predicate<T> filter, Consumer<T> action) { Arrays.stream(array).filter(filter).forEach(action); }
}
