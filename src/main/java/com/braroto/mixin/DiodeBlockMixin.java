/*
 * Makes the diode support check return true before its own logic runs, so any block below counts
 * as support.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.DiodeBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Diode blocks (repeaters, comparators) can survive on any block.
 */
@Mixin(DiodeBlock.class)
public abstract class DiodeBlockMixin {

    /**
     * The target here is canSurviveOn, whose parameter order (level, pos, state) differs from
     * canSurvive's.
     */
    @Inject(method = "canSurviveOn", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurviveOn(LevelReader level, BlockPos pos, BlockState state,
                                       CallbackInfoReturnable<Boolean> cir) {
        // Returning true cancels the call before any of the given arguments are examined.
        cir.setReturnValue(true);
    }
}
