/*
 * Makes the frogspawn survival check return true at its start, so the block beneath is never
 * examined.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.FrogspawnBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Frogspawn always survives, so it can sit on any block.
 */
@Mixin(FrogspawnBlock.class)
public abstract class FrogspawnBlockMixin {

    /**
     * HEAD with cancellable set makes this callback run first and allows it to return early.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurvive(BlockState state, LevelReader level, BlockPos pos,
                                     CallbackInfoReturnable<Boolean> cir) {
        // The fixed result cancels the method, so nothing about state, level or pos is read.
        cir.setReturnValue(true);
    }
}
