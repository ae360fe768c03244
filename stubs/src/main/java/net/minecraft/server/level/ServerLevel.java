// Stand-in for Minecraft's ServerLevel, ticked by hand with tick().
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    /**
     * Spawns nothing and returns pCount, whereas the game returns how many players the particles
     * were sent to.
     */
    public int m_8767_(ParticleOptions pType, double pX, double pY, double pZ, int pCount, double pDx, double pDy, double pDz, double pSpeed) {
        return pCount;
    }

    public void tick() {
        gameTime++;
        for (Entity entity : entities) if (entity.m_6084_()) entity.m_8119_();
        blockEntities.forEach(this::tickBlockEntity);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(BlockPos pPos, T pBlockEntity) {
        BlockState state = blocks.get(pPos);
        BlockEntityTicker<T> ticker = ((EntityBlock) state.block()).m_142354_(this, state, (BlockEntityType<T>) pBlockEntity.getType());
        if (ticker != null) ticker.tick(this, pPos, state, pBlockEntity);
    }
}
