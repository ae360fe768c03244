// Stand-in for Minecraft's Level: blocks, block entities and entities in memory.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

public abstract class Level {
    public enum ExplosionInteraction { NONE }

    public boolean f_46443_;
    protected long gameTime;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    /** Every explosion as {x, y, z, radius}, in order. */
    public final List<double[]> explosions = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public long m_46467_() { return gameTime; }

    public boolean m_46597_(BlockPos pPos, BlockState pState) {
        blocks.put(pPos, pState);
        if (pState.block() instanceof EntityBlock block) blockEntities.put(pPos, block.m_142194_(pPos, pState));
        return true;
    }

    public boolean m_7471_(BlockPos pPos, boolean pIsMoving) {
        BlockEntity blockEntity = blockEntities.remove(pPos);
        if (blockEntity != null) blockEntity.m_7651_();
        return blocks.remove(pPos) != null;
    }

    public boolean m_7967_(Entity pEntity) { return entities.add(pEntity); }

    public <T extends Entity> List<T> m_45976_(Class<T> pClass, AABB pArea) {
        // Tests the entity's position point, whereas the game tests whether its bounding box
        // overlaps the area.
        return entities.stream().filter(e -> e.m_6084_() && pClass.isInstance(e) && pArea.contains(e.m_20182_())).map(pClass::cast).toList();
    }

    public HitResult m_45547_(ClipContext pContext) {
        // Treats every stored block as a full cube and ignores the context's modes.
        boolean hit = blocks.keySet().stream().anyMatch(pos -> new AABB(pos).clips(pContext.from(), pContext.to()));
        return new HitResult(hit ? HitResult.Type.BLOCK : HitResult.Type.MISS);
    }

    /**
     * Only records the explosion; nothing is damaged or broken.
     */
    public void m_254849_(Entity pSource, double pX, double pY, double pZ, float pRadius, ExplosionInteraction pInteraction) {
        explosions.add(new double[] {pX, pY, pZ, pRadius});
    }

    public DamageSources m_269111_() { return damageSources; }
}
