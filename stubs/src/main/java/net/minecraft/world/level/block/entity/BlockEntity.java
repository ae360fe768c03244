// Stand-in for Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockEntityType<?> type;

    /**
     * The position and state are dropped here.
     */
    public BlockEntity(BlockEntityType<?> pType, BlockPos pPos, BlockState pBlockState) { type = pType; }

    public BlockEntityType<?> getType() { return type; }

    public void m_7651_() {}
}
