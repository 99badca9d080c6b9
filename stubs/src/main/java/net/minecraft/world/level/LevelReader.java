// Stand-in for the game's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelReader {

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    /**
     * Rechecks just above and below; the game updates all six neighbours.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        for (BlockPos next : List.of(pos.above(), pos.below())) {
            BlockState there = getBlockState(next);
            if (!there.block().canSurvive(there, this, next)) {
                setBlock(next, BlockState.AIR);
            }
        }
    }
}
