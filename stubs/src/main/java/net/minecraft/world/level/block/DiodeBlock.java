// Stand-in for the game's repeaters and comparators.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class DiodeBlock extends Block {
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        return canSurviveOn(level, pos.below(), level.getBlockState(pos.below()));
    }

    protected boolean canSurviveOn(LevelReader level, BlockPos pos, BlockState state) {
        // Any non-air block suffices; the game needs a rigid sturdy top face.
        return !state.isAir();
    }
}
