/*
 * Hands the block, entity and block entity registers to the mod event bus when constructed. None
 * of their RegistryObjects can be read before that, so this must run before any turret or missile
 * is made.
 */
package com.example.ballisticmissile;

import com.example.ballisticmissile.init.BlockInit;
import com.example.ballisticmissile.init.EntityInit;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(BallisticMissileMod.MODID)
public class BallisticMissileMod {

    public static final String MODID = "ballisticmissile";

    public BallisticMissileMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        BlockInit.BLOCKS.register(modEventBus);
        EntityInit.ENTITIES.register(modEventBus);
        BlockInit.BLOCK_ENTITIES.register(modEventBus);
    }
}
