/*
 * Each test builds a fresh level with one turret at TURRET using place, spawns missiles with
 * launch and steps time with ticksTo. It then checks the aa_locked tag, whether each missile is
 * still alive and the recorded explosions. The static initializer constructs the mod once so the
 * RegistryObjects can be read.
 */
package com.example.ballisticmissile;

import static com.example.ballisticmissile.init.BlockInit.*;
import static com.example.ballisticmissile.init.EntityInit.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.ballisticmissile.entity.MissileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class AntiAirTest {

    static final BlockPos TURRET = new BlockPos(0, 64, 0);
    ServerLevel level;

    static { new BallisticMissileMod(); }

    void place(RegistryObject<Block> pTurret) {
        level = new ServerLevel();
        level.m_46597_(TURRET, pTurret.get().m_49966_());
    }

    /**
     * z stays 0, so all motion lies in the x-y plane through the turret.
     */
    MissileEntity launch(RegistryObject<? extends EntityType<? extends MissileEntity>> pType, double pX, double pY, double pDx, double pDy) {
        MissileEntity missile = pType.get().m_20615_(level);
        missile.m_6034_(pX, pY, 0);
        missile.m_20256_(new Vec3(pDx, pDy, 0));
        level.m_7967_(missile);
        return missile;
    }

    /**
     * Leaves the level with exactly pTick ticks run, since each tick adds one; if the target is
     * already reached, no tick runs.
     */
    void ticksTo(int pTick) { while (level.m_46467_() < pTick) level.tick(); }

    static boolean locked(MissileEntity pMissile) { return pMissile.m_19880_().contains("aa_locked"); }

    /**
     * Expects the missile alive at pTick - 1 and gone at pTick, with a single explosion at its
     * last x, 0.25 above its y, at z 0 and with radius pRadius.
     */
    void assertShotAt(int pTick, MissileEntity pMissile, double pRadius) {
        ticksTo(pTick - 1);
        assertTrue(pMissile.m_6084_());
        ticksTo(pTick);
        assertFalse(pMissile.m_6084_());
        assertArrayEquals(new double[] {pMissile.m_20185_(), pMissile.m_20186_() + 0.25, 0, pRadius}, level.explosions.get(0));
        assertEquals(1, level.explosions.size());
    }

    @Test
    void basicClaimsAndDestroysAMissile() {
        place(ANTI_AIR_BLOCK);
        MissileEntity missile = launch(MISSILE, 50, 80, 0.3, 0);
        ticksTo(9);
        assertFalse(locked(missile));
        ticksTo(10);
        assertTrue(locked(missile));
        assertShotAt(54, missile, 4);
    }

    @Test
    void basicSkipsClaimedAndStillMissilesAndTakesTheNearest() {
        // Runs twice with the roles swapped; the heavy and plain missiles sit at 20 and 30, then
        // at 40 and 30, and only the nearer one is tagged.
        for (boolean heavyNearer : new boolean[] {true, false}) {
            place(ANTI_AIR_BLOCK);
            launch(heavyNearer ? HEAVY_MISSILE : MISSILE, 5, 64, 0.3, 0).m_20049_("aa_locked");
            MissileEntity still = launch(heavyNearer ? MISSILE : HEAVY_MISSILE, 10, 64, 0.2, 0);
            MissileEntity heavy = launch(HEAVY_MISSILE, heavyNearer ? 20 : 40, 64, 0.3, 0);
            MissileEntity normal = launch(MISSILE, 30, 64, 0.3, 0);
            ticksTo(10);
            assertFalse(locked(still));
            assertEquals(heavyNearer, locked(heavy));
            assertEquals(!heavyNearer, locked(normal));
        }
    }

    @Test
    void basicReleasesItsClaim() {
        place(ANTI_AIR_BLOCK);
        MissileEntity fleeing = launch(MISSILE, 80, 64, 1, 0);
        ticksTo(10);
        assertTrue(locked(fleeing));
        ticksTo(60);
        assertFalse(locked(fleeing));
        assertTrue(fleeing.m_6084_() && level.explosions.isEmpty());
        MissileEntity held = launch(MISSILE, 10, 64, 0.3, 0);
        ticksTo(70);
        assertTrue(locked(held));
        // m_20258_ copies held's tags, then MissileEntity's m_7378_ removes aa_locked.
        MissileEntity reloaded = MISSILE.get().m_20615_(level);
        reloaded.m_20258_(held.m_20240_(new CompoundTag()));
        assertFalse(locked(reloaded));
        level.m_7471_(TURRET, false);
        assertFalse(locked(held));
    }

    @Test
    void advancedShootsAClaimedMissileOnTheHorizon() {
        place(ADVANCED_ANTI_AIR_BLOCK);
        MissileEntity missile = launch(MISSILE, 20, 74.75, 0.3, 0);
        missile.m_20049_("aa_locked");
        assertShotAt(19, missile, 5);
    }

    /**
     * HeavyMissileEntity's damage override removes it without an explosion, so none may be
     * recorded, and the nearer plain missile must stay unshot through tick 87.
     */
    @Test
    void advancedPrefersAHeavyMissileAndNeedsThreeShots() {
        place(ADVANCED_ANTI_AIR_BLOCK);
        launch(MISSILE, 20, 100, 0.3, 0);
        MissileEntity heavy = launch(HEAVY_MISSILE, 50, 100, 0.3, 0);
        ticksTo(86);
        assertTrue(heavy.m_6084_());
        ticksTo(87);
        assertFalse(heavy.m_6084_());
        assertTrue(level.explosions.isEmpty());
    }

    @Test
    void advancedNeedsHorizonAndSight() {
        place(ADVANCED_ANTI_AIR_BLOCK);
        BlockPos wall = new BlockPos(0, 80, 0);
        level.m_46597_(wall, new Block(BlockBehaviour.Properties.m_284310_()).m_49966_());
        launch(MISSILE, 10, 74.7, 0.3, 0);
        MissileEntity hidden = launch(MISSILE, 0, 100, 0, 0.3);
        assertShotAt(19, launch(MISSILE, -40, 100, -0.3, 0), 5);
        level.m_7471_(wall, false);
        ticksTo(40);
        level.m_46597_(wall, new Block(BlockBehaviour.Properties.m_284310_()).m_49966_());
        ticksTo(80);
        assertTrue(hidden.m_6084_());
        assertEquals(1, level.explosions.size());
    }
}
