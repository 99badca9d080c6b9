// Stand-in for the game's block item.
package net.minecraft.world.item;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record BlockItem(Block block) {

    public Block getBlock() { return block; }

    public boolean place(BlockPlaceContext context) {
        BlockState state = context.canPlace() ? getPlacementState(context) : null;
        if (state != null) {
            context.level().setBlock(context.clickedPos(), state);
        }
        return state != null;
    }

    BlockState getPlacementState(BlockPlaceContext context) {
        BlockState state = block.getStateForPlacement(context);
        return state != null && canPlace(context, state) ? state : null;
    }

    /**
     * Survival alone decides here; the game's canPlace also needs the space free of colliding
     * entities.
     */
    public boolean canPlace(BlockPlaceContext context, BlockState state) {
        return state.block().canSurvive(state, context.level(), context.clickedPos());
    }
}
