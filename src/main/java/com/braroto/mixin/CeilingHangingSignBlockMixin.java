/*
 * Makes the survival check of ceiling hanging signs answer true at its start, so what is above
 * them is never examined.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ceiling hanging signs always survive, so they can be hung from any block.
 */
@Mixin(CeilingHangingSignBlock.class)
public abstract class CeilingHangingSignBlockMixin {

    /**
     * Cancellable HEAD injection: the callback runs before the method's own checks and can return
     * early.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurvive(BlockState state, LevelReader level, BlockPos pos,
                                     CallbackInfoReturnable<Boolean> cir) {
        // Setting the value cancels the call at once; state, level and pos are never read.
        cir.setReturnValue(true);
    }
}
