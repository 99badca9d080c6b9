package com.braroto;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * AnyBlock - Place any block on any block.
 *
 * Mixin-only approach: no event handling required.
 * Mixins on BlockItem and on individual block classes bypass the
 * placement and survival checks.
 */
@Mod(AnyBlock.MOD_ID)
public final class AnyBlock {

    public static final String MOD_ID = "anyblock";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The event bus goes unused; nothing is registered here, since all behaviour comes from the
     * mixins.
     */
    public AnyBlock(IEventBus modEventBus) {
        LOGGER.info("[AnyBlock] Loaded. You can now place any block on any block!");
    }
}
