// Stand-in for the maker's library.
package net.obvatra.abstractedutilities.util;

import java.util.Optional;
import java.util.function.*;

public interface Arrayholder<T> {
    Optional<T> getRandomFiltered(Predicate<T> filter);
    void forEachFiltered(Predicate<T> filter, Consumer<T> action);
}
