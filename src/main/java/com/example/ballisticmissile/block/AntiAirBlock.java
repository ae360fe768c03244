/*
 * One block class serves both turret kinds, and a constructor flag picks which. When the block is
 * set, the level asks m_142194_ for its block entity. m_142354_ supplies the ticker, which
 * forwards each tick to the static tick method of the matching block entity class.
 */
package com.example.ballisticmissile.block;

import com.example.ballisticmissile.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The turret block, basic or advanced. It makes the matching block entity and hands the server its tick.
 */
public class AntiAirBlock extends Block implements EntityBlock {

    /**
     * BlockInit builds one instance with false and one with true.
     */
    private final boolean advanced;

    public AntiAirBlock(Properties pProperties, boolean pAdvanced) {
        super(pProperties);
        this.advanced = pAdvanced;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return advanced ? new AdvancedAntiAirBlockEntity(pPos, pState) : new AntiAirBlockEntity(pPos, pState);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pType) {
        // Checking identity against the registered types keeps each cast matching the entity
        // passed in, and an unknown type gets null and is not ticked.
        if (pType == BlockInit.ANTI_AIR_BLOCK_ENTITY.get()) {
            return (level, pos, state, entity) -> AntiAirBlockEntity.tick(level, pos, state, (AntiAirBlockEntity) entity);
        }
        if (pType == BlockInit.ADVANCED_ANTI_AIR_BLOCK_ENTITY.get()) {
            return (level, pos, state, entity) -> AdvancedAntiAirBlockEntity.tick(level, pos, state, (AdvancedAntiAirBlockEntity) entity);
        }
        return null;
    }
}
