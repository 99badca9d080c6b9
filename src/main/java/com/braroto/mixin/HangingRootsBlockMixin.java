/*
 * Makes the survival check of hanging roots answer true before their own logic runs, so their
 * support is never examined.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.HangingRootsBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hanging roots always survive, so they can hang from any block.
 */
@Mixin(HangingRootsBlock.class)
public abstract class HangingRootsBlockMixin {

    /**
     * Cancellable HEAD injection: runs ahead of the method's own checks and may end the call.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurvive(BlockState state, LevelReader level, BlockPos pos,
                                     CallbackInfoReturnable<Boolean> cir) {
        // Setting true returns at once, so none of the arguments are read.
        cir.setReturnValue(true);
    }
}
