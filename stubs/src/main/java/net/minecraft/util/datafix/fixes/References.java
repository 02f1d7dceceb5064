// Stand-in for Minecraft's data fixer type references.
package net.minecraft.util.datafix.fixes;

import com.mojang.datafixers.DSL;

public final class References {
    public static final DSL.TypeReference LEVEL = () -> "level";
    public static final DSL.TypeReference SAVED_DATA_GAME_RULES = () -> "saved_data/game_rules";
}
