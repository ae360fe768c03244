/*
 * Basic turret logic that, on each server tick, drops its lock when the target is no longer alive
 * or is beyond 120 blocks, scans every tenth tick for the nearest moving missile while idle, and
 * after 45 charging ticks removes the target with an explosion. Locks are shared between turrets
 * of this kind through an "aa_locked" tag placed on the missile, which makes any other basic
 * turret skip it; the tag is cleared when a lock is dropped or the block entity is removed. There
 * is no cooldown, line-of-sight or altitude check.
 */
package com.example.ballisticmissile.block;

import com.example.ballisticmissile.entity.HeavyMissileEntity;
import com.example.ballisticmissile.entity.MissileEntity;
import com.example.ballisticmissile.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class AntiAirBlockEntity extends BlockEntity {

    /**
     * While set, its "aa_locked" tag keeps other basic turrets from choosing it.
     */
    private Entity currentTarget = null;
    private int aimProgress = 0;
    
    /**
     * No cooldown follows a kill, so the turret may lock a new target on the next scan tick.
     */
    private static final int MAX_AIM_TIME = 45;
    /**
     * A lock is kept out to 120 blocks, so a missile found near the 100-block edge can drift 20
     * blocks farther before it is released.
     */
    private static final double RANGE = 100.0; 
    private static final double HOLD_RANGE_BUFFER = 20.0; // Buffer for basic AA

    public AntiAirBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockInit.ANTI_AIR_BLOCK_ENTITY.get(), pPos, pBlockState);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AntiAirBlockEntity entity) {
        if (level.f_46443_) return;
        ServerLevel serverLevel = (ServerLevel) level;

        if (entity.currentTarget != null) {
            double distanceToTargetSqr = entity.currentTarget.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            double maxAllowedRange = RANGE + HOLD_RANGE_BUFFER;

            if (!entity.currentTarget.m_6084_() || distanceToTargetSqr > (maxAllowedRange * maxAllowedRange)) {
                // Removing the tag before clearing the field lets other turrets pick the missile
                // up again.
                entity.currentTarget.m_20137_("aa_locked"); 
                entity.currentTarget = null;
                entity.aimProgress = 0;
            }
        }

        // Scans only on every tenth game tick, so a turret can idle for up to nine ticks after
        // losing its target.
        if (entity.currentTarget == null && level.m_46467_() % 10 == 0) {
            AABB searchArea = new AABB(pos).m_82400_(RANGE);
            Entity closestTarget = null;
            double closestDistSqr = Double.MAX_VALUE;

            var heavyMissiles = level.m_45976_(HeavyMissileEntity.class, searchArea);
            for (HeavyMissileEntity heavy : heavyMissiles) {
                if (!heavy.m_19880_().contains("aa_locked") && heavy.m_20184_().m_82556_() > 0.05) {
                    double distSqr = heavy.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    if (distSqr < closestDistSqr) {
                        closestDistSqr = distSqr;
                        closestTarget = heavy;
                    }
                }
            }

            // Both loops share one running minimum, so the nearest missile wins regardless of
            // type; on a tie the heavy one is kept, because the test is strict.
            var normalMissiles = level.m_45976_(MissileEntity.class, searchArea);
            for (MissileEntity normal : normalMissiles) {
                if (!normal.m_19880_().contains("aa_locked") && normal.m_20184_().m_82556_() > 0.05) {
                    double distSqr = normal.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    if (distSqr < closestDistSqr) {
                        closestDistSqr = distSqr;
                        closestTarget = normal;
                    }
                }
            }

            if (closestTarget != null) {
                // Tagging at lock time, not at firing, reserves the missile for this turret for
                // the whole charge.
                closestTarget.m_20049_("aa_locked"); 
                entity.currentTarget = closestTarget;
                entity.aimProgress = 0;
            }
        }

        if (entity.currentTarget != null) {
            // Charging counts the lock tick itself, so the shot lands 44 ticks after the lock.
            entity.aimProgress++;
            double startX = pos.m_123341_() + 0.5, startY = pos.m_123342_() + 1.0, startZ = pos.m_123343_() + 0.5;
            double targetX = entity.currentTarget.m_20185_(), targetY = entity.currentTarget.m_20186_() + (entity.currentTarget.m_20206_() / 2.0), targetZ = entity.currentTarget.m_20189_();
            double dX = targetX - startX, dY = targetY - startY, dZ = targetZ - startZ;
            double distance = Math.sqrt(dX * dX + dY * dY + dZ * dZ);

            // The beam thickens from 0.5 to 2 particles per block for aimProgress 36 to 45, e.g.
            // 100 blocks gives 51 and then 201 particles.
            int particleCount = entity.aimProgress > 35 ? (int)(distance * 2.0) : (int)(distance * 0.5);
            for (int i = 0; i <= particleCount; i++) {
                double fraction = (double)i / (particleCount == 0 ? 1 : particleCount);
                serverLevel.m_8767_(ParticleTypes.f_123797_, startX + (dX * fraction), startY + (dY * fraction), startZ + (dZ * fraction), 1, 0, 0, 0, 0);
            }

            if (entity.aimProgress >= MAX_AIM_TIME) {
                for (int i = 0; i <= distance * 4.0; i++) {
                    double fraction = i / (distance * 4.0);
                    serverLevel.m_8767_(ParticleTypes.f_123810_, startX + (dX * fraction), startY + (dY * fraction), startZ + (dZ * fraction), 1, 0, 0, 0, 0.05);
                }
                // The target is removed rather than damaged, so heavy missiles also fall to a
                // single shot here.
                entity.currentTarget.m_142467_(Entity.RemovalReason.KILLED);
                entity.currentTarget.m_146870_(); 
                level.m_254849_(null, targetX, targetY, targetZ, 4.0F, Level.ExplosionInteraction.NONE); // NO GRIEFING
                entity.currentTarget = null;
                entity.aimProgress = 0;
            }
        }
    }

    @Override
    public void m_7651_() {
        // Clearing the tag when the turret is removed mid-charge lets other turrets target the
        // missile again.
        if (currentTarget != null) currentTarget.m_20137_("aa_locked");
        super.m_7651_();
    }
}
