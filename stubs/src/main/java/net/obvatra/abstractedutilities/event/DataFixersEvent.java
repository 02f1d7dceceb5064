// Stand-in for the maker's library.
package net.obvatra.abstractedutilities.event;

import com.mojang.datafixers.DataFixerBuilder;
import net.fabricmc.fabric.api.event.Event;

public final class DataFixersEvent {
    public static final Event<After> AFTER = new Event<>(listeners -> (builder, version) -> listeners.forEach(l -> l.afterDataFixers(builder, version)));

    public interface After {
        void afterDataFixers(DataFixerBuilder builder, int version);
    }
}
