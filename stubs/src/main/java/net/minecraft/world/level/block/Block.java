// Stand-in for the game's block.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block {

    /**
     * One state per block here; game blocks may have several.
     */
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() { return defaultState; }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultState; }

    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
}
