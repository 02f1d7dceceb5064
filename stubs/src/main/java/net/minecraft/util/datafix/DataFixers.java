// Stand-in for Minecraft's DataFixers.
package net.minecraft.util.datafix;

import com.mojang.datafixers.*;
import net.minecraft.util.datafix.schemas.NamespacedSchema;

public class DataFixers {
    public static final int CURRENT_VERSION = 4903;
    private static DataFixer fixer;

    public static synchronized DataFixer getDataFixer() {
        if (fixer == null) {
            DataFixerBuilder builder = new DataFixerBuilder();
            addFixers(builder);
            fixer = builder.build();
        }
        return fixer;
    }

    /**
     * Only one schema is registered here, unlike Minecraft's full fixer chain.
     */
    private static void addFixers(DataFixerBuilder builder) { builder.addSchema(99, NamespacedSchema::new); }
}
