/*
 * Makes the survival check of torch blocks answer true before the method body runs, whatever lies
 * around them.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseTorchBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Torches always survive, whatever they are placed on.
 */
@Mixin(BaseTorchBlock.class)
public abstract class BaseTorchBlockMixin {

    /**
     * Injected at HEAD and cancellable, so this runs first and can cut the method short.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurvive(BlockState state, LevelReader level, BlockPos pos,
                                     CallbackInfoReturnable<Boolean> cir) {
        // Returning true here skips every check in the method, so the arguments go unused.
        cir.setReturnValue(true);
    }
}
