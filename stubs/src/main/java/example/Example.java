// Stand-in for the game's part of the run: a torch placed in mid-air.
package example;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public final class Example {

    public static void main(String[] args) {
        LevelReader level = new LevelReader();
        new BlockItem(new BaseTorchBlock()).place(new BlockPlaceContext(level, new BlockPos(0, 64, 0)));
        System.out.println("In mid-air stands " + level.getBlockState(new BlockPos(0, 64, 0)).block());
    }
}
