// Stand-in for Minecraft's Cat and its taming.
package net.minecraft.world.entity.animal.feline;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Cat extends TamableAnimal {
    public Cat(EntityType<? extends Cat> type, Level level) { super(type, level); }
    public void tryToTame() { if (random.nextInt(3) == 0) setTame(true); }
}
