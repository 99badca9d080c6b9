package com.braroto.mixin;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts BlockItem.canPlace() at the HEAD and answers with
 * context.canPlace() alone, skipping the rest of the vanilla check.
 *
 * getPlacementState is also intercepted so that a null placement state
 * falls back to the block's default state.
 */
@Mixin(BlockItem.class)
public abstract class BlockItemMixin {

    @Inject(method = "canPlace", at = @At("HEAD"), cancellable = true)
    private void anyblock$canPlace(BlockPlaceContext context, BlockState state,
                                   CallbackInfoReturnable<Boolean> cir) {
        // Only the placement context decides; the state itself is not checked.
        cir.setReturnValue(context.canPlace());
    }

    /**
     * Prevents getStateForPlacement() from returning null and cancelling the
     * place. Falls back to defaultBlockState() when the context allows placing.
     */
    @Inject(method = "getPlacementState", at = @At("HEAD"), cancellable = true)
    private void anyblock$getPlacementState(BlockPlaceContext context,
                                            CallbackInfoReturnable<BlockState> cir) {
        // A mixin is not a BlockItem at compile time; casting through Object reaches the instance
        // this is woven into.
        BlockItem self = (BlockItem)(Object) this;
        BlockState state = self.getBlock().getStateForPlacement(context);
        if (state == null) {
            state = self.getBlock().defaultBlockState();
        }
        // If the context refuses placement no value is set, so vanilla getPlacementState runs and
        // calls getStateForPlacement a second time.
        if (state != null && context.canPlace()) {
            cir.setReturnValue(state);
        }
    }
}
