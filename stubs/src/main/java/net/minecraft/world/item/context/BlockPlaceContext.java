// Stand-in for the game's placement context.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public record BlockPlaceContext(LevelReader level, BlockPos clickedPos) {

    public boolean canPlace() { return level.getBlockState(clickedPos).isAir(); }
}
