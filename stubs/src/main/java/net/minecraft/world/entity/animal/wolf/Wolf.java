// Stand-in for Minecraft's Wolf and its taming.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }
    public void tryToTame() { if (random.nextInt(3) == 0) setTame(true); }
}
