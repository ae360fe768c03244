/*
 * Declares the basic and advanced turret blocks, plus one block entity type for each, in deferred
 * registers. Every entry is built from its supplier on its first get(). Each type's supplier reads
 * its block's RegistryObject, so the type is tied to the very block instance registered beside it.
 */
package com.example.ballisticmissile.init;

import com.example.ballisticmissile.BallisticMissileMod;
import com.example.ballisticmissile.block.AdvancedAntiAirBlockEntity;
import com.example.ballisticmissile.block.AntiAirBlock;
import com.example.ballisticmissile.block.AntiAirBlockEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, BallisticMissileMod.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, BallisticMissileMod.MODID);

    /**
     * Uses the same class as the advanced block below; only the flag differs, and it chooses which
     * block entity class m_142194_ creates.
     */
    public static final RegistryObject<Block> ANTI_AIR_BLOCK = BLOCKS.register("anti_air", () -> new AntiAirBlock(BlockBehaviour.Properties.m_284310_(), false));
    public static final RegistryObject<Block> ADVANCED_ANTI_AIR_BLOCK = BLOCKS.register("advanced_anti_air", () -> new AntiAirBlock(BlockBehaviour.Properties.m_284310_(), true));

    /**
     * This type accepts only ANTI_AIR_BLOCK, and reusing the name anti_air is allowed because
     * blocks and block entity types are separate registries.
     */
    public static final RegistryObject<BlockEntityType<AntiAirBlockEntity>> ANTI_AIR_BLOCK_ENTITY = BLOCK_ENTITIES.register("anti_air",
            () -> BlockEntityType.Builder.m_155273_(AntiAirBlockEntity::new, ANTI_AIR_BLOCK.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<AdvancedAntiAirBlockEntity>> ADVANCED_ANTI_AIR_BLOCK_ENTITY = BLOCK_ENTITIES.register("advanced_anti_air",
            () -> BlockEntityType.Builder.m_155273_(AdvancedAntiAirBlockEntity::new, ADVANCED_ANTI_AIR_BLOCK.get()).m_58966_(null));
}
