// Stand-in for the maker's library.
package net.obvatra.abstractedutilities.mixin;

import com.mojang.datafixers.DataFixerBuilder;
import net.minecraft.util.datafix.DataFixers;
import net.obvatra.abstractedutilities.event.DataFixersEvent;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DataFixers.class)
abstract class DataFixersMixin {
    @Inject(method = "addFixers", at = @At("TAIL"))
    private static void abstractedutilities$afterFixers(DataFixerBuilder builder, CallbackInfo ci) {
        DataFixersEvent.AFTER.invoker().afterDataFixers(builder, DataFixers.CURRENT_VERSION);
    }
}
