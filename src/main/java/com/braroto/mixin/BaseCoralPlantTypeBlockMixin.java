/*
 * Makes the survival check of coral plant type blocks answer true before any of its own logic
 * runs.
 */
package com.braroto.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseCoralPlantTypeBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Coral plant type blocks always survive, whatever they are placed on.
 */
@Mixin(BaseCoralPlantTypeBlock.class)
public abstract class BaseCoralPlantTypeBlockMixin {

    /**
     * HEAD with cancellable set lets the callback end the call before the method's own support
     * check is reached.
     */
    @Inject(method = "canSurvive", at = @At("HEAD"), cancellable = true)
    private void anyblock$canSurvive(BlockState state, LevelReader level, BlockPos pos,
                                     CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value cancels the call, so state, level and pos are never read.
        cir.setReturnValue(true);
    }
}
