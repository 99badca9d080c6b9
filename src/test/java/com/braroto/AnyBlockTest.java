/*
 * Runs scenarios through StandInLoader, which reads the mod's metadata from target/classes,
 * applies its mixins and then calls the named class's main. Each scenario, and the game classes it
 * touches, therefore loads already mixed. An assertion that fails inside main comes back wrapped
 * by the reflective call and still fails the test.
 */
package com.braroto;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class AnyBlockTest {

    static final BlockPos POS = new BlockPos(0, 0, 0);

    /**
     * Returns the constructed mod, or null when no class carries the first mod's id.
     */
    static Object run(Class<?> game) throws Throwable {
        return StandInLoader.load(Path.of("target/classes"), game.getName());
    }

    @Test
    void loaderConstructsTheModFromItsMetadata() throws Throwable {
        // Compared by name, since the loader defines the mod's class in its own class loader.
        assertEquals("com.braroto.AnyBlock", run(example.Example.class).getClass().getName());
    }

    @Test
    void placesWhereTheContextAllowsWhatTheBlockSays() throws Throwable {
        run(Placing.class);
    }

    @Test
    void theSixStayWithoutSupportWhereAPlainBlockFalls() throws Throwable {
        run(Survive.class);
    }

    static class Picky extends Block {
        public BlockState getStateForPlacement(BlockPlaceContext context) {
            return null;
        }

        public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
            return !level.getBlockState(pos.below()).isAir();
        }
    }

    public static class Placing {
        public static void main(String[] args) {
            LevelReader level = new LevelReader();
            BlockItem item = new BlockItem(new Picky());
            BlockState state = item.getBlock().defaultBlockState();
            // With air below, Picky's canSurvive is false and its placement state is null, so
            // BlockItem's own code would fail both checks; the mod is expected to place it anyway.
            assertTrue(item.canPlace(new BlockPlaceContext(level, POS), state));
            assertTrue(item.place(new BlockPlaceContext(level, POS)));
            assertEquals(state, level.getBlockState(POS));
            // Now that POS is taken, the same air support gives false, and a plain block cannot
            // replace Picky.
            assertFalse(item.canPlace(new BlockPlaceContext(level, POS), state));
            assertFalse(new BlockItem(new Block()).place(new BlockPlaceContext(level, POS)));
            assertEquals(state, level.getBlockState(POS));
        }
    }

    public static class Survive {
        public static void main(String[] args) {
            for (Block block : List.of(new BaseCoralPlantTypeBlock(), new BaseTorchBlock(), new CeilingHangingSignBlock(),
                    new DiodeBlock(), new FrogspawnBlock(), new HangingRootsBlock(), new Picky())) {
                LevelReader level = new LevelReader();
                new BlockItem(block).place(new BlockPlaceContext(level, POS));
                // Putting a block on each side and then taking it away makes LevelReader recheck
                // POS each time.
                for (BlockPos support : List.of(POS.below(), POS.above())) {
                    level.setBlock(support, new Block().defaultBlockState());
                    level.setBlock(support, BlockState.AIR);
                }
                // Only Picky should drop to air; the message names any block that behaved
                // otherwise.
                assertEquals(block instanceof Picky, level.getBlockState(POS).isAir(), block.toString());
            }
        }
    }
}
