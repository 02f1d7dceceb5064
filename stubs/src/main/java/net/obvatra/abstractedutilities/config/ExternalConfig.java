// Stand-in for the maker's library: a config file read and written with its codec.
package net.obvatra.abstractedutilities.config;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.nio.file.*;
import net.minecraft.resources.Identifier;
import org.slf4j.LoggerFactory;

public interface ExternalConfig<T extends ExternalConfig<T>> {
    Codec<T> getCodec();
    Identifier getPath();
    T getSelf();

    default T refresh() {
        Path file = Path.of("config", getPath().getNamespace(), getPath().getPath() + ".json");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(getCodec().encode(JsonOps.INSTANCE, getSelf())));
                return getSelf();
            }
            return getCodec().decode(JsonOps.INSTANCE, JsonParser.parseString(Files.readString(file)));
        } catch (Exception e) {
            LoggerFactory.getLogger("abstractedutilities").error("Could not read {}, keeping the current values: {}", file, e.toString());
            return getSelf();
        }
    }
}
