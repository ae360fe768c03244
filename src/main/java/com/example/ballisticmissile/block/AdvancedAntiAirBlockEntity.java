/*
 * Server-side turret logic that, on each tick, keeps or drops a locked missile, scans for the
 * nearest visible moving missile while idle, then charges an aim counter and destroys or damages
 * the target once the counter fills. Three instance fields carry state across ticks: the locked
 * entity, the aim counter, and a cooldown that blocks both scanning and charging after each shot.
 * The static tick runs validation, scan and tracking in that order, so a target dropped in
 * validation can be replaced in the same tick, and a fresh lock starts charging at once. When both
 * kinds qualify, a heavy missile is chosen over an ordinary one.
 */
package com.example.ballisticmissile.block;

import com.example.ballisticmissile.entity.HeavyMissileEntity;
import com.example.ballisticmissile.entity.MissileEntity;
import com.example.ballisticmissile.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class AdvancedAntiAirBlockEntity extends BlockEntity {

    /**
     * Tracked missile; null means idle, which lets a scan run on ticks when the cooldown is zero.
     */
    private Entity currentTarget = null;
    /**
     * Charging ticks spent on the current target; it advances only while cooldown is zero and
     * resets on every lock, drop or shot.
     */
    private int aimProgress = 0;
    /**
     * Ticks left before the turret may scan or charge again; it is set to COOLDOWN_TIME after each
     * shot and decremented at the start of each tick.
     */
    private int cooldown = 0;

    private static final int MAX_AIM_TIME = 15;
    private static final int COOLDOWN_TIME = 20; // 1 second
    /**
     * Half-width of the cubic search box, while a held lock is checked against RANGE plus
     * HOLD_RANGE_BUFFER as a true distance, e.g. 700 blocks.
     */
    private static final double RANGE = 600.0; 
    private static final double HOLD_RANGE_BUFFER = 100.0; // Allows 100 blocks of drift before unlocking

    public AdvancedAntiAirBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(BlockInit.ADVANCED_ANTI_AIR_BLOCK_ENTITY.get(), pPos, pBlockState);
    }
    
    // True if no solid block lies between the two points
    private static boolean hasLineOfSight(Level level, Vec3 start, Vec3 end) {
        // Traces against block collision shapes only, ignoring fluids, with no entity passed to
        // the context.
        HitResult result = level.m_45547_(new ClipContext(
            start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null
        ));
        return result.m_6662_() == HitResult.Type.MISS;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, AdvancedAntiAirBlockEntity entity) {
        // Client copies return at once, so targeting and particles are decided only on the server,
        // which is what makes the ServerLevel cast valid.
        if (level.f_46443_) return;
        ServerLevel serverLevel = (ServerLevel) level;

        // Decrementing first means a cooldown of 20 set by a shot lets scanning and charging
        // resume on the 20th following tick.
        if (entity.cooldown > 0) {
            entity.cooldown--;
        }

        // Muzzle point at the top centre of the block; every beam and line-of-sight ray starts
        // here.
        Vec3 aaPos = new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5);
        // Targets whose centre is less than 10 blocks above the muzzle are ignored both when
        // scanning and when holding, e.g. a block at y=64 has its muzzle at 65 and a horizon at
        // 75.
        double radarHorizon = aaPos.f_82480_ + 10.0;

        // --- Target Validation ---
        // 1. Does it exist and is it alive?
        // 2. Is it within safe tracking range (RANGE + HOLD_RANGE_BUFFER)?
        // 3. Is it still in line of sight?
        // 4. Is it strictly staying above our radar horizon?
        if (entity.currentTarget != null) {
            // Measured from the block's corner coordinates rather than the muzzle, and compared as
            // a square to avoid a square root.
            double distanceToTargetSqr = entity.currentTarget.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            double maxAllowedRange = RANGE + HOLD_RANGE_BUFFER;
            
            // Uses half the entity height so the ray and horizon tests aim at its middle.
            Vec3 targetPos = new Vec3(entity.currentTarget.m_20185_(), entity.currentTarget.m_20186_() + (entity.currentTarget.m_20206_() / 2.0), entity.currentTarget.m_20189_());

            if (!entity.currentTarget.m_6084_() 
                || distanceToTargetSqr > (maxAllowedRange * maxAllowedRange) 
                || !hasLineOfSight(level, aaPos, targetPos) 
                || targetPos.f_82480_ < radarHorizon) {
                
                // Drop them! Target is dead, out of buffer range, hidden behind terrain, or below the radar horizon.
                entity.currentTarget = null;
                // Resetting here means a lock found by the scan below starts charging from zero.
                entity.aimProgress = 0;
            }
        }

        // --- SCAN FOR NEW TARGETS (Runs only if we have no target and are off cooldown) ---
        if (entity.currentTarget == null && entity.cooldown == 0 && level.m_46467_() % 5 == 0) {
            AABB searchArea = new AABB(pos).m_82400_(RANGE);
            Entity closestTarget = null;
            double closestDistSqr = Double.MAX_VALUE;

            var heavyMissiles = level.m_45976_(HeavyMissileEntity.class, searchArea);
            for (HeavyMissileEntity heavy : heavyMissiles) {
                // Only entities whose vector here has a squared length above 0.05 qualify, e.g. a
                // length of 0.2 gives 0.04 and is skipped.
                if (heavy.m_20184_().m_82556_() > 0.05) {
                    double distSqr = heavy.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                    Vec3 targetPos = new Vec3(heavy.m_20185_(), heavy.m_20186_() + (heavy.m_20206_() / 2.0), heavy.m_20189_());
                    
                    // The horizon and distance tests come before the ray trace, so the trace runs
                    // only for candidates that could become the new closest.
                    if (targetPos.f_82480_ >= radarHorizon && distSqr < closestDistSqr && hasLineOfSight(level, aaPos, targetPos)) {
                        closestDistSqr = distSqr;
                        closestTarget = heavy;
                    }
                }
            }

            // Ordinary missiles are searched only when no heavy missile qualified, so a distant
            // heavy missile wins over a nearby ordinary one.
            if (closestTarget == null) {
                var normalMissiles = level.m_45976_(MissileEntity.class, searchArea);
                for (MissileEntity normal : normalMissiles) {
                    if (normal.m_20184_().m_82556_() > 0.05) {
                        double distSqr = normal.m_20275_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                        Vec3 targetPos = new Vec3(normal.m_20185_(), normal.m_20186_() + (normal.m_20206_() / 2.0), normal.m_20189_());
                        
                        if (targetPos.f_82480_ >= radarHorizon && distSqr < closestDistSqr && hasLineOfSight(level, aaPos, targetPos)) {
                            closestDistSqr = distSqr;
                            closestTarget = normal;
                        }
                    }
                }
            }

            // Nothing is marked on the target, so several advanced turrets can lock the same
            // missile.
            if (closestTarget != null) {
                // Lock on! (No tags needed)
                entity.currentTarget = closestTarget;
                entity.aimProgress = 0;
            }
        }

        // --- TRACKING, AIMING, AND FIRING ---
        if (entity.currentTarget != null) {
            double targetX = entity.currentTarget.m_20185_();
            double targetY = entity.currentTarget.m_20186_() + (entity.currentTarget.m_20206_() / 2.0);
            double targetZ = entity.currentTarget.m_20189_();

            double dX = targetX - aaPos.f_82479_;
            double dY = targetY - aaPos.f_82480_;
            double dZ = targetZ - aaPos.f_82481_;
            double distance = Math.sqrt(dX * dX + dY * dY + dZ * dZ);

            // During cooldown the beam is still drawn, at 0.3 particles per block, but aim does
            // not advance; a target 100 blocks away gets 31 particles.
            if (entity.cooldown > 0) {
                int particleCount = (int)(distance * 0.3);
                for (int i = 0; i <= particleCount; i++) {
                    // When the count is zero, the divisor becomes 1 and the single particle is
                    // drawn at the muzzle.
                    double fraction = (double)i / (particleCount == 0 ? 1 : particleCount);
                    serverLevel.m_8767_(ParticleTypes.f_123797_, aaPos.f_82479_ + (dX * fraction), aaPos.f_82480_ + (dY * fraction), aaPos.f_82481_ + (dZ * fraction), 1, 0, 0, 0, 0);
                }
            } 
            else {
                entity.aimProgress++;
                // The beam thickens from 0.5 to 3 particles per block once aimProgress passes 10,
                // that is, on charging ticks 11 through 15.
                int particleCount = entity.aimProgress > 10 ? (int)(distance * 3.0) : (int)(distance * 0.5);
                for (int i = 0; i <= particleCount; i++) {
                    double fraction = (double)i / (particleCount == 0 ? 1 : particleCount);
                    serverLevel.m_8767_(ParticleTypes.f_123745_, aaPos.f_82479_ + (dX * fraction), aaPos.f_82480_ + (dY * fraction), aaPos.f_82481_ + (dZ * fraction), 1, 0, 0, 0, 0);
                }

                if (entity.aimProgress >= MAX_AIM_TIME) {
                    // The bound is a double, so a 50-block shot runs i from 0 to 200 and draws 201
                    // particles, with fraction reaching exactly 1 at the target.
                    for (int i = 0; i <= distance * 4.0; i++) {
                        double fraction = i / (distance * 4.0);
                        serverLevel.m_8767_(ParticleTypes.f_123810_, aaPos.f_82479_ + (dX * fraction), aaPos.f_82480_ + (dY * fraction), aaPos.f_82481_ + (dZ * fraction), 1, 0, 0, 0, 0.05);
                    }
                    serverLevel.m_8767_(ParticleTypes.f_235902_, targetX, targetY, targetZ, 1, 0, 0, 0, 0);

                    // A heavy missile takes 10 damage per shot and stays locked while alive, so
                    // later shots can finish it without a new scan unless validation drops it.
                    if (entity.currentTarget instanceof HeavyMissileEntity heavy) {
                        heavy.m_6469_(serverLevel.m_269111_().m_269264_(), 10.0F); 
                        if (!heavy.m_6084_()) entity.currentTarget = null;
                    } else {
                        // Any other target is removed in one shot, with the explosion at its
                        // centre as the visible result.
                        entity.currentTarget.m_146870_(); 
                        level.m_254849_(null, targetX, targetY, targetZ, 5.0F, Level.ExplosionInteraction.NONE); // NO GRIEFING
                        entity.currentTarget = null;
                    }

                    // The cooldown starts even when a heavy missile survives; a shot at tick 0 is
                    // followed by one at tick 34, because cooldown reaches zero on tick 20 and
                    // that tick is the first of 15 charging ticks.
                    entity.cooldown = COOLDOWN_TIME;
                    entity.aimProgress = 0;
                }
            }
        }
    }
}
