// Stand-in for the game's ceiling hanging signs.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class CeilingHangingSignBlock extends Block {
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Any non-air block above suffices; the game checks for sturdy support.
        return !level.getBlockState(pos.above()).isAir();
    }
}
